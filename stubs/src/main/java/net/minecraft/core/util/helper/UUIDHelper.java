/*
 * Stand-in for the host game's username lookup. With no network, a valid username (3 to 16
 * letters, digits or '_') resolves to an offline UUID made from its lowercased form, so lookups
 * agree whatever the case.
 */
package net.minecraft.core.util.helper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Consumer;

public class UUIDHelper {

	public static UUID getOfflineUUID(String username) {
		return UUID.nameUUIDFromBytes(username.toLowerCase().getBytes(StandardCharsets.UTF_8));
	}

	public static void runConversionAction(String username, Consumer<UUID> onUuid, Consumer<String> onFailure) {
		if (username.matches("\\w{3,16}")) {
			onUuid.accept(getOfflineUUID(username));
		} else {
			onFailure.accept(username);
		}
	}
}
