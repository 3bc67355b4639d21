package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API: what an item hides from its tooltip.
 */
public enum ItemFlag {
	HIDE_ENCHANTS
}
