/*
 * Stand-in for the host game's network packet: whatever a server sends to a client.
 */
package net.minecraft.core.net.packet;

public interface Packet {
}
