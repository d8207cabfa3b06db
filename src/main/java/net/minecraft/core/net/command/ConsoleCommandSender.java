/*
 * Acts as the server console when it sends a command. It is always admin and never bound to a
 * player, its replies go to the log, and its commands act on dimension 0's world.
 */
package net.minecraft.core.net.command;

import com.mojang.logging.LogUtils;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.LoggedPrintStream;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;

public class ConsoleCommandSender implements CommandSender {

	public final MinecraftServer minecraftServer;
	private static final Logger LOGGER = LogUtils.getLogger();

	public ConsoleCommandSender(MinecraftServer minecraftServer) {
		this.minecraftServer = minecraftServer;
	}

	@Override
	public boolean isAdmin() {
		return true;
	}

	@Override
	public Player getPlayer() {
		// Commands that need a player must handle this null.
		return null;
	}

	@Override
	public void sendMessage(String string) {
		// Color codes are removed before the text is written to the log at info level.
		LOGGER.info(LoggedPrintStream.removeColorCodes(string));
	}

	@Override
	public String getName() {
		return "Console";
	}

	@Override
	public World getWorld() {
		return minecraftServer.getDimensionWorld(0);
	}

}
