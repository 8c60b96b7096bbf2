/*
 * Gives each player a permission attachment filled from the config list
 * Groups.<GROUP>.Permissions, and copies the player's stored group and expiry into the maps in
 * roles. setupPermissions must run first, because setPermissions and unsetPermissions read the
 * attachment from playerPermission; unsetupPermissions reverses it. A permission entry equal to
 * "*" also makes the player an operator.
 */
package norriRel.redemift.server.bukkit.api;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

import norriRel.mysql.MySql;
import norriRel.redemift.admin.CustomTag;
import norriRel.redemift.server.bukkit.BukkitMain;

public class PermissionSetter {
	
	/**
	 * Keyed by UUID. unsetupPermissions leaves the entry in place, and the next setupPermissions
	 * overwrites it.
	 */
	public static HashMap<UUID, PermissionAttachment> playerPermission = new HashMap<UUID, PermissionAttachment>();


	public static void setupPermissions(Player player) {
		PermissionAttachment attachment = player.addAttachment(BukkitMain.getInstance());
		playerPermission.put(player.getUniqueId(), attachment);
		setPermissions(player.getUniqueId());
		// The group is read from the database here; the name tag below reads it back through
		// roles.getPlayerGroup.
		roles.PlayersGroup.put(player, MySql.getGroup(player));
		roles.tempPlayersGroup.put(player, MySql.getTempGroup(player));

		if (BukkitMain.getInstance().getConfig().getBoolean("tab")) {
			
			// The tag prefix is the group's coloured Prefix plus a space, and the group's order
			// value from the config is passed along.
			CustomTag.sendNameTag(player,
					roles.getColoured(roles.getPlayerGroup(player)) + "§f " , "", BukkitMain
							.getInstance().getConfig().getString("Groups." + roles.getPlayerGroup(player) + ".order"));
		}
	}

	public static void unsetupPermissions(Player player) {
		// The attachment from setupPermissions loses the group's permissions and is dropped,
		// so the next setupPermissions leaves the player with one attachment.
		PermissionAttachment attachment = playerPermission.get(player.getUniqueId());
		unsetPermissions(player.getUniqueId());
		player.removeAttachment(attachment);
	}
	
	public static void setPermissions(UUID uuid) {
		PermissionAttachment attachment = playerPermission.get(uuid);
		String group = "";
		if (MySql.isMysql()) {
			// Upper-casing matches the config section keys; for example, vip looks up
			// Groups.VIP.Permissions.
			group = MySql.getGroup(Bukkit.getPlayer(uuid)).toUpperCase();
		} else {
			group = null;
		}
		for (String permission : BukkitMain.getInstance().getConfig()
				.getStringList("Groups." + group + ".Permissions")) {
			attachment.setPermission(permission, true);
			if (permission.equalsIgnoreCase("*")) {
				Bukkit.getPlayer(uuid).setOp(true);
			}
		}
	}
	
	public static void unsetPermissions(UUID uuid) {
		PermissionAttachment attachment = playerPermission.get(uuid);
		String group = "";
		if (MySql.isMysql()) {
			group = MySql.getGroup(Bukkit.getPlayer(uuid)).toUpperCase();
		} else {
			group = null;
		}
		for (String permission : BukkitMain.getInstance().getConfig()
				.getStringList("Groups." + group + ".Permissions")) {
			attachment.setPermission(permission, false);
			// Operator status is cleared as soon as the group lists any permission at all,
			// whatever that entry is.
			if (Bukkit.getPlayer(uuid).isOp()) {
				Bukkit.getPlayer(uuid).setOp(false);
			}
		}
	}

}
