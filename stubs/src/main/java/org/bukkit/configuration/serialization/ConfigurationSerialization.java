package org.bukkit.configuration.serialization;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API: the classes that saved maps may be turned back into.
 */
public class ConfigurationSerialization {
	public static final String SERIALIZED_TYPE_KEY = "==";
	private static final Map<String, Class<? extends ConfigurationSerializable>> classes = new HashMap<>();

	public static void registerClass(Class<? extends ConfigurationSerializable> type) {
		classes.put(type.getName(), type);
	}

	/** Rebuilds the object through its registered class's static deserialize(Map). */
	public static ConfigurationSerializable deserializeObject(Map<?, ?> map) {
		Class<? extends ConfigurationSerializable> type = classes.get(map.get(SERIALIZED_TYPE_KEY));
		try {
			return (ConfigurationSerializable) type.getMethod("deserialize", Map.class).invoke(null, map);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
