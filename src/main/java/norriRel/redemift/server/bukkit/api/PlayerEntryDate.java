/*
 * Holds an entry-date string for each Player object; getPlayerEntryDate returns null for a player
 * who was never stored.
 */
package norriRel.redemift.server.bukkit.api;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerEntryDate {

	public static HashMap<Player, String> playerEntry = new HashMap<Player, String>();

	public static String getPlayerEntryDate(Player player) {
		return playerEntry.get(player);
	}

}
