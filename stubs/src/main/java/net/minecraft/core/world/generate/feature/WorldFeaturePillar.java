/*
 * Stand-in for one of the host game's features: a column of a block, five high unless told.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Block;
import net.minecraft.core.world.World;

public class WorldFeaturePillar extends WorldFeature {

	private final Block block;
	private final int height;

	@MethodParametersAnnotation(names = {"block", "height"})
	public WorldFeaturePillar(Block block, int height) {
		this.block = block;
		this.height = height;
	}

	@MethodParametersAnnotation(names = {"block"})
	public WorldFeaturePillar(Block block) {
		this(block, 5);
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		if (y < 0 || y + height > 256) {
			return false;
		}
		for (int i = 0; i < height; i++) {
			world.setBlock(x, y + i, z, block.id);
		}
		return true;
	}
}
