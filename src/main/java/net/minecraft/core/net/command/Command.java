/*
 * Base of every command: its name and aliases, which the dispatcher in Commands matches ignoring
 * case, and the three calls the dispatcher makes on it.
 */
package net.minecraft.core.net.command;

public abstract class Command {

	private final String[] names;

	public Command(String name, String... names) {
		this.names = new String[names.length + 1];
		this.names[0] = name;
		System.arraycopy(names, 0, this.names, 1, names.length);
	}

	public boolean matches(String name) {
		for (String n : names) {
			if (n.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs the command. Returning false asks the dispatcher to show the command's syntax.
	 */
	public abstract boolean execute(CommandHandler handler, CommandSender sender, String[] args);

	public abstract boolean opRequired(String[] args);

	public abstract void sendCommandSyntax(CommandHandler handler, CommandSender sender);
}
