/*
 * Stand-in for the host game's packet that updates a player's profile on every client.
 */
package net.minecraft.core.net.packet;

import java.util.UUID;

public record UpdatePlayerProfilePacket(String username, String nickname, UUID uuid, int score, byte chatColor, boolean hadNicknameSet, boolean isOperator) implements Packet {
}
