/*
 * Stand-in for the host game's server properties: keeps each value set.
 */
package net.minecraft.server;

import java.util.Properties;

public class PropertyManager {

	public final Properties properties = new Properties();

	public void setProperty(String key, boolean value) {
		properties.setProperty(key, String.valueOf(value));
	}
}
