/** Stand-in for Bukkit's ArmorStand. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	private boolean visible = true, gravity = true, small;
	private ItemStack helmet;

	public ArmorStand(World world, Location location) {
		super(world, location);
	}

	/**
	 * Only stores the flag, where Bukkit's setter changes the entity players see.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getHelmet() {
		return helmet;
	}
}
