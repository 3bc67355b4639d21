/*
 * Builds and drives a 27-slot chest menu in which a player picks a name color and toggles bold,
 * italic and underline. showInventory reads the player's CNProperty from the shared
 * CNProperty.properties map and draws the current choices. invClick matches the clicked item's
 * display name against Assets constants, updates that same CNProperty, adds the player to
 * Nameboard.messagePl and redraws the menu. invClose then calls Nameboard.flushPlayerName and
 * sends a confirmation to players found in messagePl. join stores a default CNProperty for players
 * who have none.
 */
package com.valsaza.namecolor.events;

import com.valsaza.namecolor.Assets;
import com.valsaza.namecolor.CNProperty;
import com.valsaza.namecolor.Core;
import com.valsaza.namecolor.ItemBuilder;
import com.valsaza.namecolor.Nameboard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

/**
 * adding the Listener interface lets us register events for this class
 */
public class CNInvEvent implements Listener {

	/**
	 * Handles clicks inside the name color menu and applies the chosen
	 * style or color to the player's settings
	 */
	@EventHandler
	public void invClick(InventoryClickEvent e) {
		// Clicks outside any inventory give a null clicked inventory, so they are dropped before
		// its name is read.
		if (e.getClickedInventory() == null)
			return;
		// The menu is recognised only by its title, so any inventory titled Assets.GUI_NAME is
		// handled here.
		if (!e.getClickedInventory().getName().equals(Assets.GUI_NAME))
			return;

		// Cancelling comes before every other check, so menu items cannot be taken or moved, even
		// on clicks that are later denied.
		e.setCancelled(true);

		Player p = (Player) e.getWhoClicked();

		// The clicked inventory is the menu, so reading e.getInventory() at the clicked slot gives
		// the menu item.
		ItemStack item = e.getInventory().getItem(e.getSlot());
		CNProperty prop = CNProperty.properties.get(p.getUniqueId());

		if (item == null)
			return;
		// An empty slot has no item or no meta, and either case ends handling here.
		if (item.getItemMeta() == null)
			return;

		// All three style branches need colorname.styled; a denied click closes the menu and
		// returns, leaving the flag unchanged.
		if (item.getItemMeta().getDisplayName().equals(Assets.ITEM_BOLD_NAME)) {
			if (!p.hasPermission("colorname.styled")) {
				p.closeInventory();
				p.sendMessage(Assets.PREFIX + " " + Assets.NOPERM_MSG);
				return;
			}
			// Each click flips the flag: bold false becomes true, and a second click sets it back.
			// Adding to messagePl marks the player for the confirmation on close, and
			// showInventory opens a fresh menu showing the new state.
			prop.setBold(!prop.isBold());
			Nameboard.messagePl.add(p);
			showInventory(p);
		}

		if (item.getItemMeta().getDisplayName().equals(Assets.ITEM_ITALIC_NAME)) {
			if (!p.hasPermission("colorname.styled")) {
				p.closeInventory();
				p.sendMessage(Assets.PREFIX + " " + Assets.NOPERM_MSG);
				return;
			}
			prop.setItalic(!prop.isItalic());
			Nameboard.messagePl.add(p);
			showInventory(p);
		}

		if (item.getItemMeta().getDisplayName().equals(Assets.ITEM_UNDERLINE_NAME)) {
			if (!p.hasPermission("colorname.styled")) {
				p.closeInventory();
				p.sendMessage(Assets.PREFIX + " " + Assets.NOPERM_MSG);
				return;
			}
			prop.setUnderline(!prop.isUnderline());
			Nameboard.messagePl.add(p);
			showInventory(p);
		}

		// Color items are found by the Assets.COLOR prefix that generateColorItem puts before each
		// color name, and Core.getCharOfItem takes the color code from the item itself.
		if (item.getItemMeta().getDisplayName().startsWith(Assets.COLOR)) {
			if (p.hasPermission("colorname.colored")) {
				prop.setColor(Core.getCharOfItem(item));
				Nameboard.messagePl.add(p);
				showInventory(p);
			}
			else {
				p.closeInventory();
				p.sendMessage(Assets.PREFIX + " " + Assets.NOPERM_MSG);
			}
		}

		// The reset item sets the code 'r' and needs no permission.
		if (item.getItemMeta().getDisplayName().equals(Assets.NONE)) {
			prop.setColor('r');
			Nameboard.messagePl.add(p);
			showInventory(p);
		}
	}

	@EventHandler
	public void invClose(InventoryCloseEvent e) {

		if (!e.getInventory().getName().equals(Assets.GUI_NAME))
			return;
		// The name is refreshed on every close of the menu, whether or not anything changed. The
		// message goes only to listed players, who are removed right after, so a player gets it
		// once per change session.
		Nameboard.flushPlayerName((Player) e.getPlayer());

		if (Nameboard.messagePl.contains(e.getPlayer())) {
			e.getPlayer().sendMessage(Assets.PREFIX + " " + Assets.PAINTED_NAME);
			Nameboard.messagePl.remove(e.getPlayer());
		}

	}

	public static void showInventory(Player p) {

		CNProperty property = CNProperty.properties.get(p.getUniqueId());

		// Should be unreachable
		if (property == null)
			property = new CNProperty();

		// The null holder ties the menu to no block or entity, and 27 slots give three rows of
		// nine.
		Inventory inv = Bukkit.createInventory(null, 27, Assets.GUI_NAME);

		ItemStack bold = ItemBuilder.builder().material(Material.SKULL_ITEM).data((short) SkullType.WITHER.ordinal())
				.name(Assets.ITEM_BOLD_NAME).lore(boolToString(property.isBold())).build();

		ItemStack underline = ItemBuilder.builder().material(Material.SKULL_ITEM)
				.data((short) SkullType.ZOMBIE.ordinal()).name(Assets.ITEM_UNDERLINE_NAME)
				.lore(boolToString(property.isUnderline())).build();


		ItemStack italic = ItemBuilder.builder().material(Material.SKULL_ITEM)
				.data((short) SkullType.SKELETON.ordinal()).name(Assets.ITEM_ITALIC_NAME)
				.lore(boolToString(property.isItalic())).build();

		// getByChar maps the stored code to a constant, for example 'r' to RESET, which
		// generateColorItem compares with each item to mark the selected one.
		ChatColor color = ChatColor.getByChar(property.getColorChar());

		ItemStack none = generateColorItem(ChatColor.RESET, color);
		ItemStack black = generateColorItem(ChatColor.BLACK, color);
		ItemStack darkblue = generateColorItem(ChatColor.DARK_BLUE, color);
		ItemStack darkgreen = generateColorItem(ChatColor.DARK_GREEN, color);
		ItemStack darkaqua = generateColorItem(ChatColor.DARK_AQUA, color);
		ItemStack darkred = generateColorItem(ChatColor.DARK_RED, color);
		ItemStack darkpurple = generateColorItem(ChatColor.DARK_PURPLE, color);
		ItemStack gold = generateColorItem(ChatColor.GOLD, color);
		ItemStack gray = generateColorItem(ChatColor.GRAY, color);
		ItemStack darkgray = generateColorItem(ChatColor.DARK_GRAY, color);
		ItemStack blue = generateColorItem(ChatColor.BLUE, color);
		ItemStack green = generateColorItem(ChatColor.GREEN, color);
		ItemStack aqua = generateColorItem(ChatColor.AQUA, color);
		ItemStack red = generateColorItem(ChatColor.RED, color);
		ItemStack pink = generateColorItem(ChatColor.LIGHT_PURPLE, color);
		ItemStack yellow = generateColorItem(ChatColor.YELLOW, color);
		ItemStack white = generateColorItem(ChatColor.WHITE, color);

		// invClick matches by display name, not slot, so the slot numbers here set only the
		// layout.
		inv.setItem(18, bold);
		inv.setItem(19, underline);
		inv.setItem(20, italic);

		// The colors fill rows one and two at slots 0..16. The style heads sit on row three.
		inv.setItem(0, none);

		inv.setItem(1, black);
		inv.setItem(2, darkblue);
		inv.setItem(3, darkgreen);
		inv.setItem(4, darkaqua);
		inv.setItem(5, darkred);
		inv.setItem(6, darkpurple);
		inv.setItem(7, gold);
		inv.setItem(8, gray);

		inv.setItem(9, darkgray);

		inv.setItem(10, blue);
		inv.setItem(11, green);
		inv.setItem(12, aqua);
		inv.setItem(13, red);
		inv.setItem(14, pink);
		inv.setItem(15, yellow);
		inv.setItem(16, white);

		p.openInventory(inv);
	}

	/**
	 * Returns a string representation of a boolean value
	 * 
	 * @param b
	 *            bool value
	 * @return enabled text if b is true, disabled text otherwise
	 */
	private static String boolToString(boolean b) {
		return b ? Assets.ENABLED : Assets.DISABLED;
	}

	/**
	 * Helper function for return string depending on selection value
	 * 
	 * @param b
	 *            bool val depicting selected or not
	 * @return selected text if b is true, not selected text otherwise
	 */
	private static String boolToStringSelect(boolean b) {
		return b ? Assets.SELECTED : Assets.NOT_SELECTED;
	}

	/**
	 * Helper function for generating menu items
	 * 
	 * @param color
	 *            The color of the item
	 * @param current
	 *            The current color setting for the current player
	 * @return The generated menu item
	 */
	private static ItemStack generateColorItem(ChatColor color, ChatColor current) {
		boolean selected = current == color;
		ItemStack item = Core.getDyeColor(color);
		String colorname;
		// The reset entry becomes a barrier named Assets.NONE, the name invClick checks for its
		// reset branch.
		if (color == ChatColor.RESET) {
			item.setType(Material.BARRIER);
			item.setData(new MaterialData(Material.BARRIER, (byte) 0));
			colorname = Assets.NONE;
		} else {
			// Names are looked up by enum position, so CUSTOM_CNAMES must follow the ChatColor
			// order; BLACK, ordinal 0, takes the first entry.
			colorname = Assets.COLOR + Assets.CUSTOM_CNAMES[color.ordinal()];
		}
		return ItemBuilder.builder().forkFrom(item).name(colorname).lore(boolToStringSelect(selected))
				.withGlow(selected).build();
	}

	@EventHandler
	public void join(PlayerJoinEvent e) {
		// A property is created only when none is stored, so settings already in the map survive a
		// rejoin. The name is then flushed so the stored style shows at once.
		if (CNProperty.properties.get(e.getPlayer().getUniqueId()) == null)
			CNProperty.properties.put(e.getPlayer().getUniqueId(), new CNProperty());
		Nameboard.flushPlayerName(e.getPlayer());
	}
}
