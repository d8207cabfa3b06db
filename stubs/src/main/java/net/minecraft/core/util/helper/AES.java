/*
 * Stand-in for the host game's chat encryption: the secret key of each connected player, by
 * username. The server stand-in puts a generated key here when a player joins.
 */
package net.minecraft.core.util.helper;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

public class AES {

	public static final Map<String, SecretKey> keyChain = new HashMap<>();
}
