/*
 * Stand-in for the host game's sound categories.
 */
package net.minecraft.core.sound;

public enum SoundCategory {
	MUSIC,
	WORLD,
	ENTITY,
	UI
}
