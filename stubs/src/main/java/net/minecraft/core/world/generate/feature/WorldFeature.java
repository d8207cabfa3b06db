/*
 * Stand-in for the host game's world feature: something built into a world at a block position.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.world.World;

public abstract class WorldFeature {

	/**
	 * Builds the feature at x y z and returns false when it can't be placed there.
	 */
	public abstract boolean place(World world, Random random, int x, int y, int z);
}
