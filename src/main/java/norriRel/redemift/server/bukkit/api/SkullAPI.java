/*
 * Builds a single player-head ItemStack whose skin follows the stored owner name, with the given
 * display name and lore.
 */
package norriRel.redemift.server.bukkit.api;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullAPI {
	String owner;

	public SkullAPI(String owner) {
		this.owner = owner;
	}

	public ItemStack CreateSkull(String display, List<String> lore) {
		// Data value 3 of SKULL_ITEM selects the player head, the variant that shows an owner's
		// skin.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta imeta = (SkullMeta) item.getItemMeta();
		imeta.setOwner(owner);
		imeta.setDisplayName(display);
		imeta.setLore(lore);
		item.setItemMeta(imeta);
		return item;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

}
