/** Stand-in for Bukkit's Entity: a named entity at a location in a world. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final World world;
	private Location location;
	private String customName;
	private boolean customNameVisible;

	public Entity(World world, Location location) {
		this.world = world;
		this.location = location;
	}

	/**
	 * Always succeeds in this stub; in Bukkit a dead entity, or one carrying a passenger, is not
	 * teleported and gives false.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public Location getLocation() {
		return location;
	}

	public void remove() {
		world.getEntities().remove(this);
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}
}
