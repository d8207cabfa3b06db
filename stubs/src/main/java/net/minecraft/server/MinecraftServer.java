/*
 * Stand-in for the host game's server, and the server console's start. It holds a world for
 * dimensions 0 and 1, the player list, the server properties and its files in a folder; it
 * registers the server commands and runs console lines through them.
 *
 * Start: MinecraftServer [+]Name ... joins one player per argument (a leading '+' makes an
 * operator), then reads standard input: "Name: /command" runs as that player, any other line as
 * the console.
 */
package net.minecraft.server;

import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.core.net.command.Commands;
import net.minecraft.core.net.command.ConsoleCommandSender;
import net.minecraft.core.net.command.ServerCommandHandler;
import net.minecraft.core.net.command.ServerPlayerCommandSender;
import net.minecraft.core.world.World;
import net.minecraft.server.entity.player.ServerPlayer;

import org.slf4j.Logger;

public class MinecraftServer {

	public static final Logger LOGGER = LogUtils.getLogger();

	public final PropertyManager propertyManager = new PropertyManager();
	public final PlayerList playerList;
	public int summonLimit = 100;
	public final ServerCommandHandler commandHandler;
	public final ConsoleCommandSender consoleSender;
	private final World[] worlds = {new World(0, false), new World(1, false)};

	public MinecraftServer(File folder) {
		playerList = new PlayerList(this, folder);
		Commands.initServerCommands(this);
		commandHandler = new ServerCommandHandler(this);
		consoleSender = new ConsoleCommandSender(this);
	}

	public void logInfo(String message) {
		LOGGER.info(message);
	}

	public World getDimensionWorld(int dimension) {
		return worlds[dimension];
	}

	/**
	 * Runs a console line: "Name: text" runs text as that connected player, any other line as the
	 * console.
	 */
	public void handleLine(String line) {
		int colon = line.indexOf(": ");
		ServerPlayer player = colon > 0 ? playerList.getPlayerEntity(line.substring(0, colon)) : null;
		if (player != null) {
			Commands.execute(commandHandler, new ServerPlayerCommandSender(this, player), line.substring(colon + 2));
		} else {
			Commands.execute(commandHandler, consoleSender, line);
		}
	}

	public static void main(String[] args) throws IOException {
		MinecraftServer server = new MinecraftServer(new File("."));
		for (String arg : args) {
			server.playerList.join(arg.replaceFirst("^\\+", ""), arg.startsWith("+"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.isBlank()) {
				server.handleLine(line);
			}
		}
	}
}
