/*
 * Base for commands that hold the running server, with a helper that reports an action to
 * operators and to the log.
 */
package net.minecraft.core.net.command;

import net.minecraft.server.MinecraftServer;

public abstract class ServerCommand extends Command {
	
	public final MinecraftServer server;
	
	public ServerCommand(MinecraftServer server, String name, String... names) {
		super(name, names);
		
		this.server = server;
	}

    public void sendNoticeToOps(String name, String message) {
    	// Ops receive the text in light gray and wrapped in parentheses, while the log gets it
    	// without the parentheses.
    	String formattedMessage = name + TextFormatting.LIGHT_GRAY + ": " + message;
        server.playerList.sendChatMessageToAllOps(TextFormatting.LIGHT_GRAY + "(" + formattedMessage + ")");
        MinecraftServer.LOGGER.info(formattedMessage);
    }
}
