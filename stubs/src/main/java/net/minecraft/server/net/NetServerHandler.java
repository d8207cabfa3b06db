/*
 * Stand-in for the host game's connection to one player: every packet sent is printed on standard
 * output with the player's name, so a run shows what the client would receive.
 */
package net.minecraft.server.net;

import net.minecraft.core.net.packet.Packet;
import net.minecraft.server.entity.player.ServerPlayer;

public class NetServerHandler {

	private final ServerPlayer player;

	public NetServerHandler(ServerPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		System.out.println("[" + player.username + "] " + packet);
	}

	public void kickPlayer(String reason) {
		player.mcServer.playerList.playerEntities.remove(player);
		System.out.println("[" + player.username + "] disconnected: " + reason);
	}

	public void teleportAndRotate(double x, double y, double z, float yRot, float xRot) {
		player.absMoveTo(x, y, z, yRot, xRot);
	}
}
