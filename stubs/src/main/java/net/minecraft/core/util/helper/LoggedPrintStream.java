/*
 * Stand-in for the host game's log stream: only its colour-code remover.
 */
package net.minecraft.core.util.helper;

public class LoggedPrintStream {

	/**
	 * Drops each '§' together with the code character after it.
	 */
	public static String removeColorCodes(String string) {
		return string.replaceAll("\u00A7.?", "");
	}
}
