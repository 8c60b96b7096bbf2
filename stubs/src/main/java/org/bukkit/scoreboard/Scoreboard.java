/** Stand-in for Bukkit's Scoreboard: its teams. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Team> teams = new LinkedHashMap<>();

	/**
	 * A null name gives null here, while Bukkit's scoreboard throws for it.
	 */
	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		if (name.length() > 16 || teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is too long or already in use");
		}
		Team team = new Team(this, name);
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
