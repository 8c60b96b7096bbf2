/** Stand-in for Bukkit's ItemStack: meta is copied in and out, as on a server. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		// A null meta throws here; Bukkit's setItemMeta takes null to clear the meta.
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return amount + "x " + type + ":" + damage + (meta == null ? "" : " " + meta);
	}
}
