/*
 * Stand-in for the host game's sound table: each known sound path has a numeric id.
 */
package net.minecraft.core.sound;

import java.util.List;

public class SoundTypes {

	private static final List<String> PATHS = List.of("random.click", "random.explode", "mob.pig", "mob.cow", "step.stone");

	/**
	 * Returns the id of a known path, or -1 for an unknown one.
	 */
	public static int getSoundId(String path) {
		return PATHS.indexOf(path);
	}
}
