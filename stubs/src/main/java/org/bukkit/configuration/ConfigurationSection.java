package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Bukkit API: values by dotted path, where each nested map is a section of its own.
 */
public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private ConfigurationSection defaults;

	/** Only this section's own keys: the deep listing is not kept. */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	/** A value missing here comes from the defaults, where they are set. */
	public Object get(String path) {
		int dot = path.indexOf('.');
		Object value = values.get(dot < 0 ? path : path.substring(0, dot));
		if (dot >= 0) {
			value = value instanceof ConfigurationSection ? ((ConfigurationSection) value).get(path.substring(dot + 1)) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** Creates the sections on the path, replacing a plain value that stands in the way. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			values.put(path, value);
			return;
		}
		String key = path.substring(0, dot);
		if (!(values.get(key) instanceof ConfigurationSection)) {
			values.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) values.get(key)).set(path.substring(dot + 1), value);
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}
}
