/*
 * Drives the name style menu with clicks through the server and checks its layout, what each slot
 * changes in the player's CNProperty, and which clicks are refused or ignored. Clicks go through
 * server.run, which derives the clicked inventory from the slot, or through click, which sets it
 * directly.
 */
package com.valsaza.namecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class CNInvEventTest extends ServerTest {

	/**
	 * Passing the clicked inventory directly lets a test make a click outside the menu (null) and
	 * read afterwards whether a listener cancelled it.
	 */
	private InventoryClickEvent click(Player p, Inventory clicked, int slot) {
		InventoryClickEvent e = new InventoryClickEvent(p, p.getOpenInventory(), clicked, slot);
		server.getPluginManager().callEvent(e);
		return e;
	}

	private static void assertItem(ItemStack item, Material type, int data, String name, String lore) {
		assertEquals(type, item.getType());
		assertEquals(data, item.getDurability());
		assertEquals(name, item.getItemMeta().getDisplayName());
		assertEquals(Collections.singletonList(lore), item.getItemMeta().getLore());
	}

	@Test
	public void menuLayout() {
		Inventory menu = openMenu(join("Mo", "colorname.use"));
		assertEquals("§8Name style", menu.getName());
		assertEquals(27, menu.getSize());
		assertItem(menu.getItem(0), Material.BARRIER, 0, "§fNo colour", "§aSelected");
		// Slot i + 1 holds colour code i, so slot 13 holds 'c' and slot 5 holds '4', as the later
		// tests rely on.
		for (int i = 0; i < 16; i++) {
			ItemStack item = menu.getItem(i + 1);
			assertEquals("0123456789abcdef".charAt(i), Core.getCharOfItem(item));
			assertEquals("§7Colour: " + Assets.CUSTOM_CNAMES[i], item.getItemMeta().getDisplayName());
			assertEquals(Collections.singletonList("§7Not selected"), item.getItemMeta().getLore());
		}
		assertNull(menu.getItem(17));
		// The heads differ only by data: 1 for bold, 2 for underline, 0 for italic.
		assertItem(menu.getItem(18), Material.SKULL_ITEM, 1, "§fBold", "§cDisabled");
		assertItem(menu.getItem(19), Material.SKULL_ITEM, 2, "§fUnderline", "§cDisabled");
		assertItem(menu.getItem(20), Material.SKULL_ITEM, 0, "§fItalic", "§cDisabled");
	}

	@Test
	public void styleHeadTogglesItsStyle() {
		Player p = join("Sty", "colorname.use", "colorname.styled");
		Inventory menu = openMenu(p);
		assertTrue(click(p, menu, 19).isCancelled());
		assertTrue(CNProperty.properties.get(p.getUniqueId()).isUnderline());
		// The open menu shows the change straight away.
		assertEquals(Collections.singletonList("§aEnabled"), p.getOpenInventory().getItem(19).getItemMeta().getLore());
		// A second click turns the style off.
		server.run("click Sty 19");
		assertFalse(CNProperty.properties.get(p.getUniqueId()).isUnderline());
	}

	@Test
	public void colourItemSetsItsColour() {
		Player p = join("Col", "colorname.use", "colorname.colored");
		openMenu(p);
		server.run("click Col 13");
		assertEquals('c', CNProperty.properties.get(p.getUniqueId()).getColorChar());
		ItemMeta red = p.getOpenInventory().getItem(13).getItemMeta();
		assertEquals(Collections.singletonList("§aSelected"), red.getLore());
		assertTrue(red.hasEnchants() && red.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
		server.run("click Col 5");
		assertEquals('4', CNProperty.properties.get(p.getUniqueId()).getColorChar());
	}

	@Test
	public void barrierResetsWithNoPermission() {
		// Only colorname.use: the barrier clears a colour without the colour permission.
		Player p = join("Res", "colorname.use");
		CNProperty.properties.get(p.getUniqueId()).setColor('c');
		openMenu(p);
		server.run("click Res 0");
		assertNull(CNProperty.properties.get(p.getUniqueId()).getColor());
	}

	@Test
	public void refusedEmptyAndOutsideClicksChangeNothing() {
		Player p = join("Ref", "colorname.use");
		Inventory menu = openMenu(p);
		// An empty slot is cancelled yet changes nothing and sends no message.
		assertTrue(click(p, menu, 17).isCancelled());
		// A null clicked inventory is a click outside, which leaves the menu open.
		click(p, null, 40);
		assertSame(menu, p.getOpenInventory());
		// A refused click closes the menu, so it is reopened before the second one.
		server.run("click Ref 18");
		assertNull(p.getOpenInventory());
		openMenu(p);
		server.run("click Ref 13");
		assertNull(p.getOpenInventory());
		CNProperty prop = CNProperty.properties.get(p.getUniqueId());
		assertFalse(prop.isBold());
		// An unset colour reads as 'r', the reset code.
		assertEquals('r', prop.getColorChar());
		assertEquals(Collections.nCopies(2, NO_PERMISSION), p.messages);
	}
}
