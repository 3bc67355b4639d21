package org.bukkit;

/**
 * Stand-in for the Bukkit API: the item types the plug-in uses.
 */
public enum Material {
	INK_SACK, REDSTONE, PRISMARINE_SHARD, BARRIER, SKULL_ITEM
}
