/*
 * Whoever sends a command: the console or a player. It tells whether it may use op-only commands,
 * takes the replies and names the world its commands act on.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public interface CommandSender {

	boolean isAdmin();

	Player getPlayer();

	void sendMessage(String string);

	String getName();

	World getWorld();

	default boolean isPlayer() {
		return getPlayer() != null;
	}
}
