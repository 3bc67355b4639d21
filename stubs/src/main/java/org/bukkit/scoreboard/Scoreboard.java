package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API: a scoreboard's teams by name.
 */
public class Scoreboard {
	private final Map<String, Team> teams = new HashMap<>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		Team team = new Team();
		// Replaces a same-named team, unlike Bukkit, which throws.
		teams.put(name, team);
		return team;
	}

	public Team getEntryTeam(String entry) {
		for (Team team : teams.values()) {
			if (team.hasEntry(entry)) {
				return team;
			}
		}
		return null;
	}
}
