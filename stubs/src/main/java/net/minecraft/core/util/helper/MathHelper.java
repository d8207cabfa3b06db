/*
 * Stand-in for the host game's math helpers.
 */
package net.minecraft.core.util.helper;

public class MathHelper {

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
