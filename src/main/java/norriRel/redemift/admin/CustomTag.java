package norriRel.redemift.admin;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Shows a prefix and suffix around the player's name in the tab list, through one team of the
 * main scoreboard per order and prefix. The tab list sorts teams by name, so the name starts with
 * the order.
 */
public class CustomTag {

	public static void sendNameTag(Player player, String prefix, String suffix, String order) {
		Scoreboard board = player.getScoreboard();
		String name = order + prefix;
		// A 1.8 team name holds at most 16 characters.
		if (name.length() > 16) {
			name = name.substring(0, 16);
		}
		Team team = board.getTeam(name);
		if (team == null) {
			team = board.registerNewTeam(name);
			team.setPrefix(prefix);
			team.setSuffix(suffix);
		}
		// Joining a team leaves the one the player was in before.
		team.addEntry(player.getName());
	}

}
