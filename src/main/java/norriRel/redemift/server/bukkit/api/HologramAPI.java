/*
 * Shows a text hologram to a player at that player's current location and keeps every spawned
 * hologram in a list.
 */
package norriRel.redemift.server.bukkit.api;

import java.util.ArrayList;

import org.bukkit.entity.Player;

import norriRel.redemift.server.bukkit.BukkitMain;

public class HologramAPI {

	private ArrayList<Hologram> hologramas = new ArrayList<>();

	public void sendHologram(Player p, String message) {
		// A new instance comes from Hologram() before it is positioned and spawned.
		Hologram hologram = BukkitMain.getInstance().interface1.hologram.Hologram();
		hologram.Hologram(p.getLocation(), message);
		hologram.spawn(p);
		hologramas.add(hologram);
	}

}
