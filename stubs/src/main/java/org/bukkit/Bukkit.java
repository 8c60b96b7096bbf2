/** Stand-in for Bukkit's static facade: hands each call to the one running stand-in server. */
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/** As in Bukkit: the exact name, else the shortest online name that starts with it. */
	public static Player getPlayer(String name) {
		Player found = server.getPlayer(name);
		for (Player p : server.getOnlinePlayers()) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || p.getName().length() < found.getName().length())) {
				found = p;
			}
		}
		return found;
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayer(name);
	}

	/** The online player of that name, else an offline one that has only the name. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player online = server.getPlayer(name);
		return online != null ? online : () -> name;
	}

	public static Player getPlayer(UUID id) {
		for (Player p : server.getOnlinePlayers()) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}
}
