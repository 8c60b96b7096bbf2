/** Stand-in for Bukkit's Team: an entry is in one team of a scoreboard at a time. */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
	private final Scoreboard scoreboard;
	private final String name;
	private final Set<String> entries = new HashSet<>();
	private String prefix = "", suffix = "";

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		if (prefix.length() > 16) {
			throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than 16 characters");
		}
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		if (suffix.length() > 16) {
			throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than 16 characters");
		}
		this.suffix = suffix;
	}

	/**
	 * A null entry is stored here, while Bukkit's team rejects it with an exception.
	 */
	public void addEntry(String entry) {
		Team old = scoreboard.getEntryTeam(entry);
		if (old != null) {
			old.entries.remove(entry);
		}
		entries.add(entry);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}
}
