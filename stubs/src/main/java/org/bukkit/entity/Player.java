package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit API: a player, with the inventory open on its screen.
 */
public class Player extends CommandSender {
	private final UUID id;
	private Inventory open;

	/** The UUID comes from the name, so it is the same on every start. */
	public Player(String name) {
		super(name);
		id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public UUID getUniqueId() {
		return id;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	/** Shows the inventory in place of any open one. */
	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		if (open != null) {
			Inventory closed = open;
			open = null;
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}
}
