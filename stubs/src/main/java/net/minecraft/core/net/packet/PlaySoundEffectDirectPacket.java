/*
 * Stand-in for the host game's packet that makes a client play a sound at a position.
 */
package net.minecraft.core.net.packet;

import net.minecraft.core.sound.SoundCategory;

public record PlaySoundEffectDirectPacket(int soundId, SoundCategory category, float x, float y, float z, float volume, float pitch) implements Packet {
}
