/*
 * Stand-in for one of the host game's entity kinds.
 */
package net.minecraft.core.entity.animal;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

public class EntityCow extends Entity {

	public EntityCow(World world) {
		super(world);
	}
}
