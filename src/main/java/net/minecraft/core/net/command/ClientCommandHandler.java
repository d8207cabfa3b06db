/*
 * Directs command output and lookups to the single local client. Messages go to the in-game HUD
 * chat, the only player found is the local one, and one loaded world serves every dimension. Each
 * method synchronizes on the handler instance.
 */
package net.minecraft.core.net.command;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.Nullable;

public class ClientCommandHandler implements CommandHandler {

	public final Minecraft minecraft;

	public ClientCommandHandler(Minecraft minecraft) {
		this.minecraft = minecraft;
		// Building the handler also registers the client command set against this Minecraft
		// instance.
		Commands.initClientCommands(minecraft);
	}

	@Override
	public synchronized void sendMessageToAdmins(String msg) {
		// Admin messages are shown only while the current world has cheats enabled.
		if (minecraft.theWorld.getLevelData().getCheatsEnabled()) {
			minecraft.ingameHud.addChatMessage(msg);
		}
	}

	@Override
	public synchronized void sendMessageToAllPlayers(String msg) {
		minecraft.ingameHud.addChatMessage(msg);
	}

	@Override
	@Nullable
	public synchronized Player getPlayer(String name) {
		if (minecraft.thePlayer.username.equalsIgnoreCase(name)) {
			return minecraft.thePlayer;
		}
		return null;
	}

	@Override
	public synchronized void sendMessageToPlayer(Player player, String msg) {
		// Messages meant for any player other than the local one are dropped.
		if (player == minecraft.thePlayer) {
			minecraft.ingameHud.addChatMessage(msg);
		}
	}

	@Override
	public synchronized boolean playerExists(String name) {
		return name.equalsIgnoreCase(minecraft.thePlayer.username);
	}

	@Override
	public synchronized void sendCommandFeedback(CommandSender sender, String message) {
		sender.sendMessage(message);
	}

	@Override
	public synchronized World getWorld(int dimension) {
		// The dimension argument is ignored, so any value returns the loaded world.
		return minecraft.theWorld;
	}
}
