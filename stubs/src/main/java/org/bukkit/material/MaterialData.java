package org.bukkit.material;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit API: an item type's data value.
 */
public class MaterialData {
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
