/*
 * Implements the operator-only tp command, which moves a player either onto another player or to
 * explicit coordinates. execute picks one of four usages from the argument count, resolves names
 * with getPlayer and numbers with parseDouble, and both of those raise CommandError on bad input.
 * It then calls a static teleport overload. The player-to-player overload feeds the target's
 * dimension and position into the coordinate overload, which changes dimension when needed, moves
 * the player and sends feedback to the sender.
 */
package net.minecraft.core.net.command.commands;

import com.mojang.logging.LogUtils;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.net.command.Command;
import net.minecraft.core.net.command.CommandError;
import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.PlayerCommandSender;
import net.minecraft.core.net.command.ServerCommandHandler;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.server.entity.player.ServerPlayer;

import org.slf4j.Logger;

public class TeleportCommand extends Command {
    private static final Logger LOGGER = LogUtils.getLogger();

    public TeleportCommand() {
        super("tp");
    }

    @Override
    public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
    	LOGGER.info("TP Command");
    	LOGGER.info("handler: {}", handler);
    	LOGGER.info("sender: {}", sender);
        // Only a PlayerCommandSender has a self to move, so the one-name and three-number forms
        // depend on this flag; from a console they return false.
        boolean sentByPlayer = sender instanceof PlayerCommandSender;
        if (args.length > 0) {
            if (args.length <= 2) {
                Player from = null;
                Player to = null;

                if (args.length == 1) { //from the self to the given argument, if the execution was made by a player.
                    if (!sentByPlayer) return false; //this has to be performed by a player and not a console
                    from = sender.getPlayer();
                    to = getPlayer(handler, args[0]);
                }

                if (args.length == 2) { //from the first argument to the second one
                    from = getPlayer(handler, args[0]);
                    to = getPlayer(handler, args[1]);
                }
                // getPlayer throws rather than returning null, so both from and to are set when
                // this line is reached.
                teleport(handler, sender, from, to);
                return true;
            } else { //if the arguments are bigger than 2
                Player player = null;
                double x = 0;
                double y = 0;
                double z = 0;

                // Three numbers from a console, or five or more arguments, leave player null and
                // fall through to the check below.
                if (args.length == 3 && sentByPlayer) { //teleports the self to the given coordinates
                    x = parseDouble(args[0]);
                    y = parseDouble(args[1]);
                    z = parseDouble(args[2]);
                    player = sender.getPlayer();
                }

                if (args.length == 4) { //teleports the given player to the given coordinates
                    player = getPlayer(handler, args[0]);
                    x = parseDouble(args[1]);
                    y = parseDouble(args[2]);
                    z = parseDouble(args[3]);
                }

                if (player == null) { //no usage matched, e.g. coordinates from a console
                    return false;
                }

                // Only x and z are clamped, so 40000000 becomes 32000000; y is passed on
                // unchanged.
                x = MathHelper.clamp(x, -32000000, 32000000);
                z = MathHelper.clamp(z, -32000000, 32000000);
                // A null dimension keeps the player in its current dimension, and a null target
                // makes the feedback list coordinates.
                teleport(handler, sender, player, null, x, y, z, player.yRot, player.xRot, null);
                return true;
            }
        }
        return false;
    }

    public double parseDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) { //if the double couldn't be parsed
            throw new CommandError("Not a number: \"" + str + "\"");
        }
    }

    public Player getPlayer(CommandHandler handler, String name) {
        Player player = handler.getPlayer(name); //the player with the given name

        if (player == null) { //if such a player doesn't exist
            throw new CommandError("Player not found: " + name);
        }
        return player;
    }

    @Override
    public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
        // Name-based forms are listed only under a ServerCommandHandler and self forms only for a
        // player sender; a player on a server sees all four, and a console sees two.
        boolean server = handler instanceof ServerCommandHandler;
        boolean sentByPlayer = sender instanceof PlayerCommandSender;

        //usages
        if (server) sender.sendMessage("/tp <FromPlayer> <ToPlayer>");
        if (sentByPlayer && server) sender.sendMessage("/tp <ToPlayer>");
        if (server) sender.sendMessage("/tp <Player> <x> <y> <z>");
        if (sentByPlayer) sender.sendMessage("/tp <x> <y> <z>");
    }

    @Override
    public boolean opRequired(String[] args) {
        return true;
    }

    public static void teleport(CommandHandler handler, CommandSender sender, Player from, Integer dimension, double x, double y, double z, double yaw, double pitch, Player to) {
        // Neither branch reads the yaw and pitch parameters, so the player keeps its own rotation.
        if (from instanceof ServerPlayer fromServer) {
            // The dimension switch needs a given dimension that differs from the current one and a
            // ServerCommandHandler; the position move below runs either way.
            if(dimension != null && fromServer.dimension != dimension) {
            	if(handler instanceof ServerCommandHandler serverCommandHandler) {
                	serverCommandHandler.minecraftServer.playerList.sendPlayerToOtherDimension(fromServer, dimension, false);
            	}
            }

        	fromServer.playerNetServerHandler.teleportAndRotate(x, y, z, fromServer.yRot, fromServer.xRot);
        } else {
        	from.absMoveTo(x, y, z, from.yRot, from.xRot);
        }

        if (to != null) {
            handler.sendCommandFeedback(sender, "Teleporting " + from.getDisplayName() + TextFormatting.WHITE + " to " + to.getDisplayName());
        } else {
            handler.sendCommandFeedback(sender, "Teleporting " + from.getDisplayName() + TextFormatting.WHITE + " to x: " + floor10(x) + " y: " + floor10(y) + " z: " + floor10(z));
        }
    }

    public static void teleport(CommandHandler handler, CommandSender sender, Player from, Player to) {
        // Passing to again makes the feedback name the target player instead of listing its
        // coordinates.
        teleport(handler, sender, from, to.dimension, to.x, to.y, to.z, to.yRot, to.xRot, to);
    }

    public static double floor10(double a) {
        // Keeps one decimal by truncating toward zero through the int cast: 12.37 gives 12.3 and
        // -12.37 gives -12.3.
        return (int) (a * 10) / 10D;
    }
}
