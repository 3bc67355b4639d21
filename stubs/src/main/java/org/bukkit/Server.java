/*
 * Unlike Bukkit, where Server is an interface implemented by the server software, this class is
 * itself the server: its constructor loads and enables one plug-in and run takes text lines for
 * joins, permissions, clicks, closes and commands.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * Stand-in for a Minecraft server: runs one plug-in, driven by console lines (see the README).
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final JavaPlugin plugin;

	public Server(File root, ClassLoader loader) throws Exception {
		Bukkit.server = this;
		plugin = JavaPlugin.load(loader, root);
		plugin.onLoad();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void run(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		if (!line.matches("(join|close|inv) \\S+|perm \\S+ \\S+|click \\S+ \\d{1,4}|cmd \\S+ /.*|/.*|list")) {
			System.out.println("Unknown line: " + line);
		} else if (line.startsWith("/")) {
			dispatch(console, line);
		} else if (words[0].equals("list")) {
			for (Player p : players.values()) {
				Team team = scoreboardManager.getMainScoreboard().getEntryTeam(p.getName());
				System.out.println((team == null ? "" : team.getPrefix()) + p.getName());
			}
		} else if (words[0].equals("join")) {
			Player p = new Player(words[1]);
			players.put(p.getName(), p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (!players.containsKey(words[1])) {
			System.out.println("Unknown player: " + words[1]);
		} else {
			player(players.get(words[1]), words, line);
		}
	}

	private void player(Player p, String[] words, String line) {
		Inventory open = p.getOpenInventory();
		if (words[0].equals("perm")) {
			p.permissions.add(words[2]);
		} else if (words[0].equals("cmd")) {
			dispatch(p, line.substring(line.indexOf('/')));
		} else if (words[0].equals("close")) {
			p.closeInventory();
		} else if (words[0].equals("click")) {
			int slot = Integer.parseInt(words[2]);
			// A slot past the open inventory gives a null clicked inventory, while on a real
			// server such a slot lies in the player's own inventory.
			Inventory clicked = open != null && slot < open.getSize() ? open : null;
			pluginManager.callEvent(new InventoryClickEvent(p, open, clicked, slot));
		} else if (open == null) {
			System.out.println(p.getName() + " has no inventory open");
		} else {
			System.out.println(open.getName());
			for (int slot = 0; slot < open.getSize(); slot++) {
				ItemStack item = open.getItem(slot);
				if (item != null) {
					ItemMeta meta = item.getItemMeta();
					System.out.println(slot + " " + item.getType() + ":" + item.getDurability() + " " + meta.getDisplayName()
							+ " " + meta.getLore() + (meta.hasEnchants() ? " glowing" : ""));
				}
			}
		}
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Server server = new Server(new File("."), loader);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.run(line);
		}
		server.stop();
	}
}
