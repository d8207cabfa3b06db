/*
 * Stand-in for the host game's world, one per dimension: its level data, the entities that joined
 * it and the blocks set in it (block id 0 is air).
 */
package net.minecraft.core.world;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.entity.Entity;

import org.slf4j.Logger;

public class World {

	private static final Logger LOGGER = LogUtils.getLogger();

	public final int dimension;
	public final List<Entity> loadedEntityList = new ArrayList<>();
	private final LevelData levelData;
	private final Map<String, Integer> blocks = new HashMap<>();

	public World(int dimension, boolean cheatsEnabled) {
		this.dimension = dimension;
		this.levelData = new LevelData(cheatsEnabled);
	}

	public LevelData getLevelData() {
		return levelData;
	}

	public void entityJoinedWorld(Entity entity) {
		loadedEntityList.add(entity);
		LOGGER.info("{} joined dimension {}", entity, dimension);
	}

	public int getBlockId(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, 0);
	}

	public void setBlock(int x, int y, int z, int id) {
		blocks.put(x + "," + y + "," + z, id);
	}

	public static class LevelData {

		private final boolean cheatsEnabled;

		public LevelData(boolean cheatsEnabled) {
			this.cheatsEnabled = cheatsEnabled;
		}

		public boolean getCheatsEnabled() {
			return cheatsEnabled;
		}
	}
}
