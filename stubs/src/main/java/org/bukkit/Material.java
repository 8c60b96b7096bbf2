/** Stand-in for Bukkit's Material, with the materials that rmGroups uses. */
package org.bukkit;

public enum Material {
	PAPER, SKULL_ITEM
}
