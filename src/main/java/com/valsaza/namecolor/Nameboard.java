package com.valsaza.namecolor;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Shows each player's name in its style, as the prefix of a team of its own on the main scoreboard.
 */
public class Nameboard {
	/** Players who changed something since their menu last closed. */
	public static Set<Player> messagePl = new HashSet<>();

	public static void flushPlayerName(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
		Team team = board.getTeam(p.getName());
		if (team == null) {
			team = board.registerNewTeam(p.getName());
			team.addEntry(p.getName());
		}
		team.setPrefix(CNProperty.properties.get(p.getUniqueId()).generatePrefix());
	}
}
