/*
 * Stand-in for the host game's chat packet: a message and the recipient's key to encrypt it with.
 */
package net.minecraft.core.net.packet;

import javax.crypto.SecretKey;

public record ChatPacket(String message, SecretKey key) implements Packet {

	@Override
	public String toString() {
		return "ChatPacket[message=" + message + "]";
	}
}
