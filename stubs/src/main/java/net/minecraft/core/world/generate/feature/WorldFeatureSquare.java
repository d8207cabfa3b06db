/*
 * Stand-in for one of the host game's features: a flat square of stone around a point.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Block;
import net.minecraft.core.world.World;

public class WorldFeatureSquare extends WorldFeature {

	private final int radius;

	public WorldFeatureSquare(int radius) {
		this.radius = radius;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		if (y < 0 || y > 255) {
			return false;
		}
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				world.setBlock(x + dx, y, z + dz, Block.STONE.id);
			}
		}
		return true;
	}
}
