package norriRel.redemift.server.bukkit.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import norriRel.mysql.MySql;
import norriRel.redemift.server.bukkit.api.HorarioAPI;
import norriRel.redemift.server.bukkit.api.PermissionSetter;
import norriRel.redemift.server.bukkit.api.PlayerEntryDate;
import norriRel.redemift.server.bukkit.api.roles;

/**
 * Registers new players, ends expired groups and gives the group's permissions and tag on join.
 */
public class PlayerEvents implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (!MySql.isRegistered(p.getName())) {
			MySql.newPlayer(p);
		}
		// The expired group must be reset before setupPermissions reads the group.
		roles.updateRoles(p);
		PermissionSetter.setupPermissions(p);
		PlayerEntryDate.playerEntry.put(p, HorarioAPI.getHorario());
	}

}
