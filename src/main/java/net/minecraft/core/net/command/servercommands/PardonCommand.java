/*
 * Lifts a ban for a username by pardoning the player's UUID. It takes the UUID from an online
 * player when possible and otherwise resolves the name through UUIDHelper.
 */
package net.minecraft.core.net.command.servercommands;

import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.ServerCommand;
import net.minecraft.core.util.helper.UUIDHelper;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.ServerPlayer;

public class PardonCommand extends ServerCommand {
    public PardonCommand(MinecraftServer server) {
        super(server, "pardon");
    }

    @Override
    public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
        if (args.length != 1) {
            return false;
        }

        String senderName = sender.getName();
        String nameToPardon = args[0];

        // An online player already carries its uuid, so no name lookup is needed.
        ServerPlayer player = server.playerList.getPlayerEntity(nameToPardon);
        if(player != null) {
        	server.playerList.pardonPlayer(player.uuid);
        	sendNoticeToOps(senderName, "Pardoning " + nameToPardon);
        } else {
        	// runConversionAction takes a success callback with the resolved UUID and a failure
        	// callback with the username; only the failure path reports back to the sender, while
        	// success notifies operators.
        	UUIDHelper.runConversionAction(nameToPardon, uuid -> {
        		server.playerList.pardonPlayer(uuid);
    			sendNoticeToOps(senderName, "Pardoning " + nameToPardon);
        	}, username -> handler.sendCommandFeedback(sender, "Could not retrieve UUID of player '" + username + "'"));
        }
        // True is returned on both branches, whether or not a UUID was found.
        return true;
    }

    @Override
    public boolean opRequired(String[] args) {
        return true;
    }

    @Override
    public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
        sender.sendMessage("/pardon <username>");
    }
}
