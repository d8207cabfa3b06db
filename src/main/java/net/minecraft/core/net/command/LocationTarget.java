/*
 * A place a command acts on, read from its arguments. It starts at the sender's player's position
 * in the sender's world; parse can move it onto a named player or to three numbers x y z. A sender
 * with no player that names no location has no position.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class LocationTarget {

	private final CommandHandler handler;
	private World world;
	private Double x;
	private Double y;
	private Double z;

	public LocationTarget(CommandHandler handler, CommandSender sender) {
		this.handler = handler;
		this.world = sender.getWorld();
		Player player = sender.getPlayer();
		if (player != null) {
			x = player.x;
			y = player.y;
			z = player.z;
		}
	}

	/**
	 * Reads a location at offset and returns how many arguments it used: 1 for a player's name,
	 * 3 for x y z, 0 when neither is there, keeping the default.
	 */
	public int parse(String[] args, int offset) {
		if (args.length <= offset) {
			return 0;
		}
		Player player = handler.getPlayer(args[offset]);
		if (player != null) {
			x = player.x;
			y = player.y;
			z = player.z;
			world = handler.getWorld(player);
			return 1;
		}
		if (args.length < offset + 3) {
			return 0;
		}
		x = parseDouble(args[offset]);
		y = parseDouble(args[offset + 1]);
		z = parseDouble(args[offset + 2]);
		return 3;
	}

	private static double parseDouble(String str) {
		try {
			return Double.parseDouble(str);
		} catch (NumberFormatException e) {
			throw new CommandError("Not a number: \"" + str + "\"");
		}
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return position(x);
	}

	public double getY() {
		return position(y);
	}

	public double getZ() {
		return position(z);
	}

	private static double position(Double value) {
		if (value == null) {
			throw new CommandError("A position is needed: give a player or <x> <y> <z>");
		}
		return value;
	}

	@Override
	public String toString() {
		return "x: " + getX() + " y: " + getY() + " z: " + getZ();
	}
}
