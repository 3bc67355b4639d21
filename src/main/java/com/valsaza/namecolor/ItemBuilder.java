package com.valsaza.namecolor;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the items of the name color menu. Start with material or forkFrom.
 */
public class ItemBuilder {
	private ItemStack item;
	private ItemMeta meta;

	public static ItemBuilder builder() {
		return new ItemBuilder();
	}

	public ItemBuilder material(Material material) {
		return forkFrom(new ItemStack(material));
	}

	/** Starts from a copy of the item, keeping its type and data. */
	public ItemBuilder forkFrom(ItemStack from) {
		item = from.clone();
		meta = item.getItemMeta();
		return this;
	}

	public ItemBuilder data(short data) {
		item.setDurability(data);
		return this;
	}

	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}

	/** Sets a lore of this one line. */
	public ItemBuilder lore(String line) {
		meta.setLore(Collections.singletonList(line));
		return this;
	}

	/** A glow is an enchantment whose line is hidden. */
	public ItemBuilder withGlow(boolean glow) {
		if (glow) {
			meta.addEnchant(Enchantment.DURABILITY, 1, true);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
