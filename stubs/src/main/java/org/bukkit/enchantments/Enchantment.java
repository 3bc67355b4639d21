package org.bukkit.enchantments;

/**
 * Stand-in for the Bukkit API: an enchantment.
 */
public class Enchantment {
	public static final Enchantment DURABILITY = new Enchantment();
}
