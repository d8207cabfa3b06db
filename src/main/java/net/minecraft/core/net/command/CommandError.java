/*
 * Thrown by a command to stop it; the dispatcher shows the message to the sender in red.
 */
package net.minecraft.core.net.command;

public class CommandError extends RuntimeException {

	public CommandError(String message) {
		super(message);
	}
}
