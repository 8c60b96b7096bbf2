/*
 * Answers PlaceholderAPI requests for the rmgroups identifier. Only the group parameter is filled,
 * with the player's coloured group read through roles; author and version come from the plugin's
 * description.
 */
package norriRel.redemift.server.bukkit.api;

import org.bukkit.entity.Player;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import norriRel.redemift.server.bukkit.BukkitMain;

/**
 * %rmgroups_group% gives the player's coloured group.
 */
public class GroupsPlaceholderExpansion extends PlaceholderExpansion {

	@Override
	public String getIdentifier() {
		return "rmgroups";
	}

	@Override
	public String getAuthor() {
		// This is the authors list's toString, so the result keeps the brackets and separating
		// commas.
		return BukkitMain.getInstance().getDescription().getAuthors().toString();
	}

	@Override
	public String getVersion() {
		return BukkitMain.getInstance().getDescription().getVersion();
	}

	@Override
	public String onPlaceholderRequest(Player player, String identifier) {
		// A null answer leaves the placeholder as typed, which is how a request with no player, or
		// an unknown parameter such as other, is passed over.
		if (player == null || !identifier.equals("group")) {
			return null;
		}
		return roles.getColoured(roles.getPlayerGroup(player));
	}

}
