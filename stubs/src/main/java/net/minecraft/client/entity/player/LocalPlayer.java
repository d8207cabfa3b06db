/*
 * Stand-in for the host game's player on the client.
 */
package net.minecraft.client.entity.player;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class LocalPlayer extends Player {

	public LocalPlayer(World world, String username) {
		super(world, username);
	}
}
