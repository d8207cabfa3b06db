/*
 * Plays a sound at a position. With a server handler it sends the sound to nearby players, and
 * with a client handler it plays it locally. The position defaults to the sending player's, so
 * senders without a player must give coordinates.
 */
package net.minecraft.core.net.command.commands;

import java.util.Locale;

import net.minecraft.core.net.command.ClientCommandHandler;
import net.minecraft.core.net.command.Command;
import net.minecraft.core.net.command.CommandError;
import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.ServerCommandHandler;
import net.minecraft.core.net.packet.PlaySoundEffectDirectPacket;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.sound.SoundTypes;

public class PlaySoundCommand extends Command {

	public PlaySoundCommand() {
		super("playsound", "play");
	}

	@Override
	public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
		String soundPath = null;
		SoundCategory soundCategory = null;
		// Boxed so that null can mark "no position" for senders without a player.
		Float x = null;
		Float y = null;
		Float z = null;
		// The dimension stays 0 for senders without a player, even when they give coordinates.
		int dimension = 0;
		
		if (sender.getPlayer() != null) {
			x = (float) sender.getPlayer().x;
			y = (float) sender.getPlayer().y;
			z = (float) sender.getPlayer().z;
			dimension = sender.getPlayer().dimension;
		}
		
		float volume = 1.0f;
		float pitch = 1.0f;
		
		// parse whichever optional values have been passed
		if (args.length >= 2) {
			// With at least 2 arguments, the first two give path and category, 5 arguments add x y
			// z, and 7 add volume and pitch. Counts of 3, 4 or 6 ignore the extra values, so
			// "click ui 1 2" keeps the player's position.
			soundPath = args[0];
			// Category names are matched upper-cased, and an unknown name makes valueOf throw
			// IllegalArgumentException.
			soundCategory = SoundCategory.valueOf(args[1].toUpperCase(Locale.ROOT));
			
			if (args.length >= 5) {
				x = Float.parseFloat(args[2]);
				y = Float.parseFloat(args[3]);
				z = Float.parseFloat(args[4]);
				
				if (args.length >= 7) {
					volume = Float.parseFloat(args[5]);
					pitch = Float.parseFloat(args[6]);
				}
			}
		}
		
		// Returns false for fewer than 2 arguments, or for a sender with no player and no
		// coordinates.
		if (soundPath == null || x == null) {
			return false;
		}
		
		if (handler instanceof ServerCommandHandler serverCommandHandler) {
			
			// The server resolves the path to a numeric id, and a negative id means the path is
			// unknown.
			int soundId = SoundTypes.getSoundId(soundPath);

			if (soundId < 0) {
				throw new CommandError("Invalid Sound: '"+soundPath+"'!");
			}
			
			// The packet reaches players within 128 blocks of the point in the sender's dimension.
			serverCommandHandler.minecraftServer.playerList.sendPacketToPlayersAroundPoint(x, y, z, 128.0D, dimension, new PlaySoundEffectDirectPacket(soundId, soundCategory, x, y, z, volume, pitch));
		}
		else if (handler instanceof ClientCommandHandler clientCommandHandler) {
			// The client plays the path directly, with no id check.
			clientCommandHandler.minecraft.sndManager.playSoundAt(soundPath, soundCategory, x, y, z, volume, pitch);
		}

		return true;
	}

	@Override
	public boolean opRequired(String[] args) {
		return true;
	}

	@Override
	public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
		if (sender.getPlayer() != null) {
			sender.sendMessage("/playsound <SoundPath> <SoundType>");
		}

		sender.sendMessage("/playsound <SoundPath> <SoundType> <x> <y> <z>");
		sender.sendMessage("/playsound <SoundPath> <SoundType> <x> <y> <z> <Volume> <Pitch>");
	}
}
