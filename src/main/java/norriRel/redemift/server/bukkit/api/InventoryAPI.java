/*
 * Helpers for menus: createInventory forwards to Bukkit, and the two createItem overloads build a
 * named item with lore, either of a given material or, from an owner's name, that player's head
 * made through SkullAPI.
 */
package norriRel.redemift.server.bukkit.api;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds menus and their items.
 */
public class InventoryAPI {

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return Bukkit.createInventory(holder, size, title);
	}

	public static ItemStack createItem(Material material, String name, List<String> lore) {
		ItemStack item = new ItemStack(material);
		// Changes to the meta reach the item only once setItemMeta stores it back on the next
		// steps.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The head of the given player.
	 */
	public static ItemStack createItem(String owner, String name, List<String> lore) {
		// The owner string selects whose head is shown, while name and lore are applied as in the
		// material overload.
		return new SkullAPI(owner).CreateSkull(name, lore);
	}

}
