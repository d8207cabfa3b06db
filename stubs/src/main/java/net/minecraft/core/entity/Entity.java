/*
 * Stand-in for the host game's entity: a thing in a world with a position and a rotation.
 */
package net.minecraft.core.entity;

import net.minecraft.core.world.World;

public class Entity {

	public World world;
	public double x;
	public double y;
	public double z;
	public float yRot;
	public float xRot;

	public Entity(World world) {
		this.world = world;
	}

	/**
	 * Sets up a newly made entity before it is placed; the stand-in kinds have nothing to set up.
	 */
	public void spawnInit() {
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void absMoveTo(double x, double y, double z, float yRot, float xRot) {
		moveTo(x, y, z, yRot, xRot);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + x + ", " + y + ", " + z;
	}
}
