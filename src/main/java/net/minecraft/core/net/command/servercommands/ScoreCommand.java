/*
 * Gives operators get, set and reset subcommands for a player's score. The target is looked up by
 * name through the handler. Any change is written to the player, broadcast to every client in an
 * UpdatePlayerProfilePacket and reported both to the sender and to the target player.
 */
package net.minecraft.core.net.command.servercommands;

import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.ServerCommand;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.packet.UpdatePlayerProfilePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.ServerPlayer;

public class ScoreCommand extends ServerCommand {

    public ScoreCommand(MinecraftServer server) {
        super(server, "score");
    }

    @Override
    public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
        // At least a name and a subcommand are needed; an unknown player or subcommand also ends
        // with false.
        if (args.length < 2) {
            return false;
        }

        ServerPlayer player = (ServerPlayer) handler.getPlayer(args[0]);

        if (player == null) {
            return false;
        }

        // /score <username> set <score>
        if (args[1].equalsIgnoreCase("set")) {
            // set needs the value as exactly one third argument, while get and reset ignore any
            // arguments after the subcommand.
            if (args.length != 3) {
                return false;
            }
            // A value that is not a whole number, such as "ten", ends with false.
            int newScore;
            try {
                newScore = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                return false;
            }

            player.score = newScore;
            // The packet carries the full profile with the new score, so every connected client
            // receives it.
            server.playerList.sendPacketToAllPlayers(new UpdatePlayerProfilePacket(player.username, player.nickname, player.uuid, player.score, player.chatColor, true, player.isOperator()));
            sender.sendMessage("Set " + player.getDisplayName() + TextFormatting.WHITE + "'s score to " + player.score);
            handler.sendMessageToPlayer(player, "Your score was set to " + player.score);

            return true;
        }

        // /score <username> get
        if (args[1].equalsIgnoreCase("get")) {
            sender.sendMessage(player.getDisplayName() + TextFormatting.WHITE + "'s score is " + player.score);
            return true;
        }

        // /score <username> reset
        if (args[1].equalsIgnoreCase("reset")) {
            // Reset follows the same broadcast and messaging steps as set, with the score fixed at
            // 0.
            player.score = 0;

            server.playerList.sendPacketToAllPlayers(new UpdatePlayerProfilePacket(player.username, player.nickname, player.uuid, player.score, player.chatColor, true, player.isOperator()));
            sender.sendMessage("Set " + player.getDisplayName() + TextFormatting.WHITE + "'s score to " + player.score);
            handler.sendMessageToPlayer(player, "Your score was set to " + player.score);

            return true;
        }

        return false;
    }

    @Override
    public boolean opRequired(String[] args) {
        return true;
    }

    @Override
    public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
        sender.sendMessage("/score <username> get");
        sender.sendMessage("/score <username> set <value>");
        sender.sendMessage("/score <username> reset");
    }
}
