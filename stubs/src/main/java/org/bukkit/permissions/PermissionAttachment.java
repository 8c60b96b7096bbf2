/** Stand-in for Bukkit's PermissionAttachment. */
package org.bukkit.permissions;

import java.util.HashMap;
import java.util.Map;

public class PermissionAttachment {
	private final Map<String, Boolean> permissions = new HashMap<>();

	public void setPermission(String name, boolean value) {
		permissions.put(name.toLowerCase(), value);
	}

	/**
	 * The live map; Bukkit returns a copy.
	 */
	public Map<String, Boolean> getPermissions() {
		return permissions;
	}
}
