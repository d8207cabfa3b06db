/*
 * Represents a connected player as a command sender. Being admin means the player's UUID is on the
 * operator list. Replies travel as encrypted chat packets over that player's connection, and
 * commands act in whichever world the player is in.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.net.packet.ChatPacket;
import net.minecraft.core.util.helper.AES;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.ServerPlayer;

public class ServerPlayerCommandSender extends PlayerCommandSender {

	public final MinecraftServer server;
	public final ServerPlayer player;

	public ServerPlayerCommandSender(MinecraftServer server, ServerPlayer player) {
		this.player = player;
		this.server = server;
	}

	@Override
	public boolean isAdmin() {
		return server.playerList.isOp(player.uuid);
	}

	@Override
	public void sendMessage(String string) {
		player.playerNetServerHandler.sendPacket(new ChatPacket(string, AES.keyChain.get(player.username)));
	}

	@Override
	public Player getPlayer() {
		return player;
	}

	/**
	 * Returns the same object as getPlayer, typed as ServerPlayer so server-only members can be
	 * reached without a cast.
	 */
	public ServerPlayer getPlayerMP() {
		return player;
	}

	@Override
	public String getName() {
		return player.getDisplayName();
	}

	@Override
	public World getWorld() {
		return player.world;
	}

}
