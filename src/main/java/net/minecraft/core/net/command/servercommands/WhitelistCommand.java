/*
 * Handles the operator-only whitelist command through one switch over the lowercased first
 * argument. on and off flip the white-list server property, while list, add, remove and reload
 * work on the whitelist held by the player list, which stores UUIDs. add and remove take a name,
 * use an online player's uuid when one matches and otherwise resolve the name through UUIDHelper.
 * Unknown subcommands and wrong argument counts return false.
 */
package net.minecraft.core.net.command.servercommands;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.ServerCommand;
import net.minecraft.core.util.helper.UUIDHelper;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.ServerPlayer;

public class WhitelistCommand extends ServerCommand {
    public WhitelistCommand(MinecraftServer server) {
        super(server, "whitelist");
    }

    @Override
    public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
        String senderName = sender.getName();

        if (args.length < 1) {
            return false;
        }

        // Lowercasing makes the subcommand case-insensitive, so "ON" and "On" both match.
        String subCommand = args[0].toLowerCase();
        switch (subCommand) {
            case "on":
                // Operators are notified before the property is written; only the property
                // changes, and the stored list stays as it is.
                sendNoticeToOps(senderName, "Turned on white-listing");
                server.propertyManager.setProperty("white-list", true);
                return true;
            case "off":
                sendNoticeToOps(senderName, "Turned off white-listing");
                server.propertyManager.setProperty("white-list", false);
                return true;
            case "list": {
                Set<UUID> set = server.playerList.getWhitelist();

                StringBuilder builder = new StringBuilder();

                // Each UUID is quoted and followed by ", ", and the trailing separator is cut
                // below, so two entries a and b read "a", "b". An empty whitelist leaves the
                // message empty after the prefix.
                for (UUID uuid : set) {
                    builder.append("\"").append(uuid).append("\"").append(", ");
                }

                String message = builder.toString();
                if (message.endsWith(", ")) {
                    message = message.substring(0, message.length() - 2);
                }

                sender.sendMessage("White-listed players: " + message);

                return true;
            }
            case "add": {
                if (args.length != 2) {
                    return false;
                }

                // The name is lowercased before both the online lookup and the UUID resolution,
                // and the lowercased form appears in the notice.
                String nameToAdd = args[1].toLowerCase();
                ServerPlayer player = server.playerList.getPlayerEntity(nameToAdd);
                if (player != null) {
                    server.playerList.addToWhiteList(player.uuid);
                    sendNoticeToOps(senderName, "Added " + nameToAdd + " to white-list");
                } else {
                    // A failed resolution is reported to the sender through the handler, while
                    // success adds the UUID and notifies operators.
                    UUIDHelper.runConversionAction(nameToAdd, uuid -> {
                        server.playerList.addToWhiteList(uuid);
                        sendNoticeToOps(senderName, "Added " + nameToAdd + " to white-list");
                    }, username -> handler.sendCommandFeedback(sender, "Could not retrieve UUID of player '" + username + "'"));
                }
                return true;
            }
            case "remove": {
                if (args.length != 2) {
                    return false;
                }

                String nameToRemove = args[1].toLowerCase();
                ServerPlayer player = server.playerList.getPlayerEntity(nameToRemove);
                if(player != null) {
                    server.playerList.removeFromWhiteList(player.uuid);
                    sendNoticeToOps(senderName, "Removed " + nameToRemove + " from white-list");
                } else {
                    // Mirrors add: the fallback removes the resolved UUID, or reports to the
                    // sender that none was found.
                    UUIDHelper.runConversionAction(nameToRemove, uuid -> {
                        server.playerList.removeFromWhiteList(uuid);
                        sendNoticeToOps(senderName, "Removed " + nameToRemove + " from white-list");
                    }, username -> handler.sendCommandFeedback(sender, "Could not retrieve UUID of player '" + username + "'"));
                }
                return true;
            }
            case "reload": {
                // reloadWhiteList is followed by an operator notice that names the file as the
                // source.
                server.playerList.reloadWhiteList();

                sendNoticeToOps(senderName, "Reloaded white-list from file");

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean opRequired(String[] args) {
        return true;
    }

    @Override
    public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
        sender.sendMessage("/whitelist on");
        sender.sendMessage("/whitelist off");
        sender.sendMessage("/whitelist list");
        sender.sendMessage("/whitelist add <player>");
        sender.sendMessage("/whitelist remove <player>");
        sender.sendMessage("/whitelist reload");
    }
}
