/*
 * Directs command output through the server's player list. Admin messages go to operators, while
 * broadcasts and direct messages go out as chat encrypted for each recipient. Command feedback is
 * echoed to the other operators and to the log. Every method synchronizes on the handler.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.net.packet.ChatPacket;
import net.minecraft.core.util.helper.AES;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class ServerCommandHandler implements CommandHandler {

	public final MinecraftServer minecraftServer;

	public ServerCommandHandler(MinecraftServer minecraftServer) {
		this.minecraftServer = minecraftServer;
	}

	@Override
	public synchronized void sendMessageToAdmins(String msg) {
		minecraftServer.playerList.sendChatMessageToAllOps(msg);
	}

	@Override
	@Nullable
	public synchronized Player getPlayer(String name) {
		return minecraftServer.playerList.getPlayerEntity(name);
	}

	@Override
	public synchronized void sendMessageToAllPlayers(String msg) {
		minecraftServer.playerList.sendEncryptedChatToAllPlayers(msg);
	}

	@Override
	public synchronized void sendMessageToPlayer(Player player, String message) {
		// Each chat packet is built with the recipient's own key, looked up in the key chain by
		// username.
		minecraftServer.playerList.sendPacketToPlayer(player.username, new ChatPacket(message, AES.keyChain.get(player.username)));
	}

	@Override
	public synchronized boolean playerExists(String name) {
		return minecraftServer.playerList.getPlayerEntity(name) != null;
	}

	@Override
	public synchronized void sendCommandFeedback(CommandSender sender, String message) {
		// The sender always gets the plain message, and operators get a prefixed copy that names
		// the sender.
		sender.sendMessage(message);

		String prefixedMessage = TextFormatting.LIGHT_GRAY + sender.getName() + ": " + message;
		for (Player p : minecraftServer.playerList.playerEntities) {
			// This skips the op who issued the command so they do not get it twice. A console
			// sender has no player, so every op gets the copy. Example: op A runs a command while
			// ops A and B are online, so A sees "message" once and B sees "A: message".
			if (minecraftServer.playerList.isOp(p.uuid) && (sender.getPlayer() == null || sender.getPlayer() != p)) {
				sendMessageToPlayer(p, prefixedMessage);
			}
		}

		// The prefixed copy is also written to the server log.
		minecraftServer.logInfo(prefixedMessage);
	}

	@Override
	public synchronized World getWorld(int dimension) {
		return minecraftServer.getDimensionWorld(dimension);
	}

}
