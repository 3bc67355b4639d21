package org.bukkit;

/**
 * Stand-in for the Bukkit API: the first skull types in their real order; the ordinal is the skull's data.
 */
public enum SkullType {
	SKELETON, WITHER, ZOMBIE
}
