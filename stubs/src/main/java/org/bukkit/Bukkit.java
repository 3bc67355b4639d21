package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Stand-in for the Bukkit API: the static door to the running stand-in server.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/** The owner is not kept. */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
}
