package org.bukkit.configuration.serialization;

import java.util.Map;

/**
 * Stand-in for the Bukkit API: an object saved as a map. Its class also has a static deserialize(Map).
 */
public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}
