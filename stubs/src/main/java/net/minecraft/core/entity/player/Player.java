/*
 * Stand-in for the host game's player: an entity with a username, a UUID and a dimension.
 */
package net.minecraft.core.entity.player;

import java.util.UUID;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.util.helper.UUIDHelper;
import net.minecraft.core.world.World;

public class Player extends Entity {

	public final String username;
	public UUID uuid;
	public int dimension;

	public Player(World world, String username) {
		super(world);
		this.username = username;
		this.uuid = UUIDHelper.getOfflineUUID(username);
		this.dimension = world.dimension;
	}

	public String getDisplayName() {
		return username;
	}
}
