/*
 * Contract for a per-player hologram and an item stand. HologramAPI gets an instance through
 * Hologram(), sets its location and text with Hologram(Location, String), then calls spawn.
 */
package norriRel.redemift.server.bukkit.api;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface Hologram {

	public void Hologram(Location loc, String text);
	
	public void spawn(Player p);
	
	public void update(Player p, String name);
	
	public void destroy(Player p);
	
	public Hologram Hologram();

	Location getLoc();

	void updateLocation(Location loc);

	public void spawnStand(ItemStack is);

	public void updateStand(String line);

	public void destroyStand();

	void setStandLoc(Location loc);

}
