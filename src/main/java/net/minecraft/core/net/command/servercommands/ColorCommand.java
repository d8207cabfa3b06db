/*
 * Lets a player view or change the color used for their name in chat. With no arguments it reports
 * the current color and lists the sixteen color ids 0 to 15. Otherwise it joins the arguments into
 * a color name, stores that color's id on the player and broadcasts an updated profile packet to
 * every connected player so clients show the change.
 */
package net.minecraft.core.net.command.servercommands;

import net.minecraft.core.net.command.CommandError;
import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.ServerCommand;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.packet.UpdatePlayerProfilePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.ServerPlayer;

public class ColorCommand extends ServerCommand {
    public ColorCommand(MinecraftServer server) {
        super(server, "color", "colour", "c");
    }

    @Override
    public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
        // Only players have a chatColor to change, so console use is rejected with a CommandError
        // before the ServerPlayer cast below.
        if (!sender.isPlayer()) {
            throw new CommandError("Must be used by a player!");
        }

        ServerPlayer player = (ServerPlayer) sender.getPlayer();

        // attempt to list the current color & available colors
        if (args.length == 0) {
            TextFormatting color = TextFormatting.get(player.chatColor);
            sender.sendMessage(TextFormatting.LIGHT_GRAY + "Your color is " + color + color.getNames()[0]);

            StringBuilder builder = new StringBuilder();
            builder.append(TextFormatting.LIGHT_GRAY + "Available colors: ");

            for(int i = 0; i < 16; i++) {
                TextFormatting availableColor = TextFormatting.get(i);
                // The separator goes before every entry except the first.
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(availableColor).append(availableColor.getNames()[0]);
            }

            sender.sendMessage(builder.toString());
            return true;
        }

        // remove set from the args, if possible.
        if (args.length > 0 && args[0].equalsIgnoreCase("set")) {
            // Drops a leading "set" so that "/color set red" and "/color red" resolve the same
            // way.
            String[] argsWithoutSet = new String[args.length - 1];
            for(int i = 1; i < args.length; i++) {
                argsWithoutSet[i - 1] = args[i];
            }

            args = argsWithoutSet;
        }

        // lowercase & join the input
        StringBuilder enteredColorStr = new StringBuilder();
        // Arguments are lowercased and joined with no spaces, so "Light Blue" is looked up as
        // "lightblue".
        for(int i = 0; i < args.length; i++) {
            enteredColorStr.append(args[i].toLowerCase());
        }
        String enteredColor = enteredColorStr.toString();

        TextFormatting color = TextFormatting.getColorFormatting(enteredColor);

        if (color == null) {
            throw new CommandError("Can't find color: \"" + enteredColor + "\"");
        }

        byte newColor = (byte) color.id;

        player.chatColor = newColor;
        player.hadNicknameSet = true;
        // Every player, not just this one, receives the packet, which carries the current
        // username, nickname, uuid, score and operator flag along with the new color.
        player.mcServer.playerList.sendPacketToAllPlayers(new UpdatePlayerProfilePacket(player.username, player.nickname, player.uuid, player.score, newColor, true, player.isOperator())); // update the client

        sender.sendMessage(TextFormatting.LIGHT_GRAY + "You changed your color to " + color + color.getNames()[0]);
        return true;
    }

    @Override
    public boolean opRequired(String[] args) { // anyone can use
        return false;
    }

    @Override
    public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
        sender.sendMessage("/color");
        sender.sendMessage("/color <color>");
    }
}
