/*
 * Stand-in for the host game's client, and the client's start. It holds one world, the local
 * player, the HUD chat and the sound manager, both of which print on standard output, and runs
 * the local player's command lines.
 *
 * Start: Minecraft Name [cheats], then each line of standard input runs as the local player.
 */
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.entity.player.LocalPlayer;
import net.minecraft.core.net.command.ClientCommandHandler;
import net.minecraft.core.net.command.ClientPlayerCommandSender;
import net.minecraft.core.net.command.Commands;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.world.World;

public class Minecraft {

	public final World theWorld;
	public final LocalPlayer thePlayer;
	public final Hud ingameHud = new Hud();
	public final SoundManager sndManager = new SoundManager();
	public final ClientCommandHandler commandHandler;
	public final ClientPlayerCommandSender commandSender;

	public Minecraft(String username, boolean cheats) {
		theWorld = new World(0, cheats);
		thePlayer = new LocalPlayer(theWorld, username);
		thePlayer.moveTo(0, 64, 0, 0, 0);
		commandHandler = new ClientCommandHandler(this);
		commandSender = new ClientPlayerCommandSender(this, thePlayer);
	}

	public void handleLine(String line) {
		Commands.execute(commandHandler, commandSender, line);
	}

	public static void main(String[] args) throws IOException {
		Minecraft minecraft = new Minecraft(args[0], args.length > 1 && args[1].equals("cheats"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.isBlank()) {
				minecraft.handleLine(line);
			}
		}
	}

	public static class Hud {

		public void addChatMessage(String message) {
			System.out.println("[chat] " + message);
		}
	}

	public static class SoundManager {

		public void playSoundAt(String path, SoundCategory category, float x, float y, float z, float volume, float pitch) {
			System.out.println("[sound] " + path + " (" + category + ") at " + x + ", " + y + ", " + z + " volume " + volume + " pitch " + pitch);
		}
	}
}
