/*
 * Stand-in for the host game's blocks: a few blocks in a table indexed by id.
 */
package net.minecraft.core.block;

public class Block {

	public static final Block[] blocksList = new Block[256];

	public static final Block STONE = new Block(1, "stone");
	public static final Block DIRT = new Block(3, "dirt");
	public static final Block PLANKS = new Block(5, "planks");

	public final int id;
	public final String name;

	public Block(int id, String name) {
		this.id = id;
		this.name = name;
		blocksList[id] = this;
	}

	public static Block getBlockByName(String name) {
		for (Block block : blocksList) {
			if (block != null && block.name.equalsIgnoreCase(name)) {
				return block;
			}
		}
		return null;
	}
}
