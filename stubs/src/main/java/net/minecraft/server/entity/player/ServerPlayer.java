/*
 * Stand-in for the host game's connected player on the server: its connection, chat colour,
 * nickname and score.
 */
package net.minecraft.server.entity.player;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.net.NetServerHandler;

/**
 * The display name is the chatColor code followed by the nickname, or by the username when no
 * nickname is set.
 */
public class ServerPlayer extends Player {

	public final MinecraftServer mcServer;
	public final NetServerHandler playerNetServerHandler;
	public byte chatColor = (byte) TextFormatting.WHITE.id;
	public boolean hadNicknameSet;
	public String nickname = "";
	public int score;

	public ServerPlayer(MinecraftServer server, World world, String username) {
		super(world, username);
		this.mcServer = server;
		this.playerNetServerHandler = new NetServerHandler(this);
	}

	public boolean isOperator() {
		return mcServer.playerList.isOp(uuid);
	}

	@Override
	public String getDisplayName() {
		return TextFormatting.get(chatColor) + (nickname.isEmpty() ? username : nickname);
	}
}
