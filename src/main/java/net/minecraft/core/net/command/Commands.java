/*
 * The registered commands and the one dispatcher that runs a typed line. The client set is
 * tp, summon, playsound and generate; the server set adds color, kick, pardon, score and
 * whitelist. Each init replaces what was registered before.
 */
package net.minecraft.core.net.command;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.net.command.commands.GenerateCommand;
import net.minecraft.core.net.command.commands.PlaySoundCommand;
import net.minecraft.core.net.command.commands.SummonCommand;
import net.minecraft.core.net.command.commands.TeleportCommand;
import net.minecraft.core.net.command.servercommands.ColorCommand;
import net.minecraft.core.net.command.servercommands.KickCommand;
import net.minecraft.core.net.command.servercommands.PardonCommand;
import net.minecraft.core.net.command.servercommands.ScoreCommand;
import net.minecraft.core.net.command.servercommands.WhitelistCommand;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;

public class Commands {

	private static final Logger LOGGER = LogUtils.getLogger();

	public static final List<Command> commands = new ArrayList<>();

	public static void initClientCommands(Minecraft minecraft) {
		commands.clear();
		commands.addAll(List.of(new GenerateCommand(), new PlaySoundCommand(), new SummonCommand(), new TeleportCommand()));
	}

	public static void initServerCommands(MinecraftServer server) {
		initClientCommands(null);
		commands.addAll(List.of(new ColorCommand(server), new KickCommand(server), new PardonCommand(server), new ScoreCommand(server), new WhitelistCommand(server)));
	}

	public static Command getCommand(String name) {
		for (Command command : commands) {
			if (command.matches(name)) {
				return command;
			}
		}
		return null;
	}

	/**
	 * Runs a typed line such as "/tp Alice Bob" for the sender. Whatever goes wrong is told to the
	 * sender; nothing is thrown.
	 */
	public static void execute(CommandHandler handler, CommandSender sender, String line) {
		String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = getCommand(words[0]);

		if (command == null) {
			sender.sendMessage(TextFormatting.RED + "Unknown command: " + words[0]);
			return;
		}
		if (command.opRequired(args) && !sender.isAdmin()) {
			sender.sendMessage(TextFormatting.RED + "You are not allowed to use this command!");
			return;
		}
		try {
			if (!command.execute(handler, sender, args)) {
				command.sendCommandSyntax(handler, sender);
			}
		} catch (CommandError e) {
			sender.sendMessage(TextFormatting.RED + e.getMessage());
		} catch (Exception e) {
			LOGGER.error("Command '{}' from {} failed", line, sender.getName(), e);
			sender.sendMessage(TextFormatting.RED + "The command failed: " + e);
		}
	}
}
