/*
 * Stand-in for the host game's player list: the connected players, the operators, and the banned
 * and white-listed UUIDs kept in banned-players.txt and white-list.txt. Every packet goes out
 * through the recipient's connection.
 */
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.crypto.spec.SecretKeySpec;

import net.minecraft.core.net.packet.ChatPacket;
import net.minecraft.core.net.packet.Packet;
import net.minecraft.core.util.helper.AES;
import net.minecraft.server.entity.player.ServerPlayer;

/**
 * Keeps connected players in join order and operators in memory only. The banned and white-list
 * UUID sets are read from their files once, one UUID per non-blank line, and each add or remove
 * rewrites the whole file; reloadWhiteList reads the white list again. Players are found by name,
 * ignoring case, and each chat packet uses the recipient's key, which join stored in AES.keyChain
 * under the username.
 */
public class PlayerList {

	public final List<ServerPlayer> playerEntities = new ArrayList<>();
	private final MinecraftServer server;
	private final Set<UUID> ops = new HashSet<>();
	private final File bannedFile;
	private final File whitelistFile;
	private final Set<UUID> banned;
	private Set<UUID> whitelist;

	public PlayerList(MinecraftServer server, File folder) {
		this.server = server;
		bannedFile = new File(folder, "banned-players.txt");
		whitelistFile = new File(folder, "white-list.txt");
		banned = read(bannedFile);
		whitelist = read(whitelistFile);
	}

	/**
	 * Connects a player in dimension 0, each at its own position, with a new chat key.
	 */
	public ServerPlayer join(String username, boolean op) {
		ServerPlayer player = new ServerPlayer(server, server.getDimensionWorld(0), username);
		player.moveTo(playerEntities.size() * 16, 64, 0, 0, 0);
		byte[] key = new byte[16];
		new SecureRandom().nextBytes(key);
		AES.keyChain.put(username, new SecretKeySpec(key, "AES"));
		if (op) {
			ops.add(player.uuid);
		}
		playerEntities.add(player);
		return player;
	}

	public ServerPlayer getPlayerEntity(String username) {
		for (ServerPlayer player : playerEntities) {
			if (player.username.equalsIgnoreCase(username)) {
				return player;
			}
		}
		return null;
	}

	public boolean isOp(UUID uuid) {
		return ops.contains(uuid);
	}

	public void sendChatMessageToAllOps(String message) {
		for (ServerPlayer player : playerEntities) {
			if (isOp(player.uuid)) {
				player.playerNetServerHandler.sendPacket(new ChatPacket(message, AES.keyChain.get(player.username)));
			}
		}
	}

	public void sendEncryptedChatToAllPlayers(String message) {
		for (ServerPlayer player : playerEntities) {
			player.playerNetServerHandler.sendPacket(new ChatPacket(message, AES.keyChain.get(player.username)));
		}
	}

	public void sendPacketToPlayer(String username, Packet packet) {
		ServerPlayer player = getPlayerEntity(username);
		if (player != null) {
			player.playerNetServerHandler.sendPacket(packet);
		}
	}

	public void sendPacketToAllPlayers(Packet packet) {
		for (ServerPlayer player : playerEntities) {
			player.playerNetServerHandler.sendPacket(packet);
		}
	}

	public void sendPacketToPlayersAroundPoint(double x, double y, double z, double radius, int dimension, Packet packet) {
		for (ServerPlayer player : playerEntities) {
			double dx = player.x - x, dy = player.y - y, dz = player.z - z;
			if (player.dimension == dimension && dx * dx + dy * dy + dz * dz <= radius * radius) {
				player.playerNetServerHandler.sendPacket(packet);
			}
		}
	}

	/**
	 * Moves the player into the world of that dimension. The stand-in builds no portal, whatever
	 * the flag says.
	 */
	public void sendPlayerToOtherDimension(ServerPlayer player, int dimension, boolean makePortal) {
		player.dimension = dimension;
		player.world = server.getDimensionWorld(dimension);
	}

	public void pardonPlayer(UUID uuid) {
		banned.remove(uuid);
		write(bannedFile, banned);
	}

	public Set<UUID> getWhitelist() {
		return whitelist;
	}

	public void addToWhiteList(UUID uuid) {
		whitelist.add(uuid);
		write(whitelistFile, whitelist);
	}

	public void removeFromWhiteList(UUID uuid) {
		whitelist.remove(uuid);
		write(whitelistFile, whitelist);
	}

	public void reloadWhiteList() {
		whitelist = read(whitelistFile);
	}

	private static Set<UUID> read(File file) {
		Set<UUID> uuids = new HashSet<>();
		try {
			if (file.exists()) {
				for (String line : Files.readAllLines(file.toPath())) {
					if (!line.isBlank()) {
						uuids.add(UUID.fromString(line.trim()));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return uuids;
	}

	private static void write(File file, Set<UUID> uuids) {
		try {
			Files.write(file.toPath(), uuids.stream().map(UUID::toString).toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
