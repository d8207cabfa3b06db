/*
 * The side a command runs on, server or client: where its messages go, how players are found by
 * name and which world a dimension has.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public interface CommandHandler {

	void sendMessageToAdmins(String msg);

	void sendMessageToAllPlayers(String msg);

	Player getPlayer(String name);

	void sendMessageToPlayer(Player player, String msg);

	boolean playerExists(String name);

	void sendCommandFeedback(CommandSender sender, String message);

	World getWorld(int dimension);

	default World getWorld(Player player) {
		return getWorld(player.dimension);
	}

	default boolean isServer() {
		return this instanceof ServerCommandHandler;
	}

	default ServerCommandHandler asServer() {
		return (ServerCommandHandler) this;
	}
}
