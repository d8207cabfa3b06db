/*
 * Base of the senders that stand for a player, on the server or on the client, so that commands
 * can tell a player sender from the console.
 */
package net.minecraft.core.net.command;

public abstract class PlayerCommandSender implements CommandSender {
}
