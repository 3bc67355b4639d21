package com.valsaza.namecolor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in on the stand-in server in a new folder. Plug-in state is static and outlives a test,
 * so each test has players of its own.
 */
public abstract class ServerTest {
	static final String PREFIX = "§8[§bNameColor§8] ";
	static final String NO_PERMISSION = PREFIX + "§cYou do not have permission to do that.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), getClass().getClassLoader());
	}

	protected Player join(String name, String... permissions) {
		server.run("join " + name);
		for (String node : permissions) {
			server.run("perm " + name + " " + node);
		}
		return server.getPlayer(name);
	}

	protected Inventory openMenu(Player p) {
		server.run("cmd " + p.getName() + " /colorname");
		return p.getOpenInventory();
	}

	protected String shownPrefix(String name) {
		return Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(name).getPrefix();
	}
}
