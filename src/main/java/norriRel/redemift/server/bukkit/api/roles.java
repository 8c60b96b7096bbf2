/*
 * Caches each online player's group name and expiry in two maps keyed by Player, which
 * PermissionSetter fills. Group questions are answered from the config's Groups section and from
 * the database. updateRoles moves a player to the default group once the stored expiry has passed.
 */
package norriRel.redemift.server.bukkit.api;

import java.util.HashMap;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norriRel.mysql.MySql;
import norriRel.redemift.server.bukkit.BukkitMain;

public class roles {

	/*
	 * Essa classe é responsável por guardar o grupo de um player na HashMap
	 * PlayersGroup
	 */
	public static HashMap<Player, Long> tempPlayersGroup = new HashMap<Player, Long>();
	public static HashMap<Player, String> PlayersGroup = new HashMap<Player, String>();

	public static Long getPlayerTempGroup(Player player) {
		return tempPlayersGroup.get(player);
	}

	public static String getPlayerGroup(Player player) {
		return PlayersGroup.get(player);
	}

	/**
	 * Compares case-insensitively against the top-level keys under Groups.
	 */
	public static boolean existRole(String role) {
		for (String group : BukkitMain.getInstance().getConfig().getConfigurationSection("Groups").getKeys(false)) {
			if (group.toUpperCase().equals(role.toUpperCase())) {
				return true;
			}
		}
		return false;
	}

	public static String getDefaultGroup() {
		return BukkitMain.getInstance().getConfig().getString("defaultgroup").toUpperCase();
	}

	public static void updateRoles(Player p) {
		// Example: an expiry of 1000 ms while the clock reads 2000 sets the default group with -1
		// (permanent). Only the database changes here, not the cached maps.
		if (isTempGroup(p)) {
			long tempoagora = System.currentTimeMillis();
			long tempocargo = MySql.getTempGroup(p);
			if (tempoagora > tempocargo) {
				MySql.setGroup(p, roles.getDefaultGroup(), -1);
				p.sendMessage("§c§lAVISO §fO seu cargo anterior expirou.");
				p.sendMessage("§c§lAVISO §fAcesse nossa loja para adquirir outros ranks.");

			}
		}
	}

	public static String getColoured(String role) {
		// Config prefixes use & for colours; replacing it with § gives the game's colour codes.
		return BukkitMain.getInstance().getConfig().getString("Groups." + role.toUpperCase() + ".Prefix")
				.replace('&', '§');
	}

	public static boolean isTempGroup(OfflinePlayer player) {
		// -1 also comes back when no row exists or the query fails, so those players count as
		// permanent.
		if (MySql.getTempGroup(player) == -1) {
			return false;
		} else {
			return true;
		}
	}
}
