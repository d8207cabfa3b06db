/*
 * Disconnects an online player whose username matches the single argument, ignoring case, and
 * tells operators who kicked whom.
 */
package net.minecraft.core.net.command.servercommands;

import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.ServerCommand;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.ServerPlayer;

public class KickCommand extends ServerCommand {
    public KickCommand(MinecraftServer server) {
        super(server, "kick");
    }

    @Override
    public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
        // Any count other than one argument returns false with nothing done.
        if (args.length != 1) {
            return false;
        } else {
            String senderName = sender.getName();
            String nameToKick = args[0];
            ServerPlayer playerToKick = null;

            // The first case-insensitive username match wins; the display name is used only in the
            // operator notice.
            for (ServerPlayer onlinePlayer : server.playerList.playerEntities) {
                if (onlinePlayer.username.equalsIgnoreCase(nameToKick)) {
                    playerToKick = onlinePlayer;
                    break;
                }
            }

            if (playerToKick != null) {
                playerToKick.playerNetServerHandler.kickPlayer("Kicked by admin");

                sendNoticeToOps(senderName, "Kicking " + playerToKick.getDisplayName());
            } else {
                // An unknown name is written to the server log rather than sent to the sender, and
                // execute still returns true.
                server.logInfo("Can't find user " + nameToKick + ". No kick attempted.");
            }

            return true;
        }
    }

    @Override
    public boolean opRequired(String[] args) {
        return true;
    }

    @Override
    public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
        sender.sendMessage("/kick <username>");
    }
}
