/** Stand-in for Bukkit's EntityType, with the type that rmGroups spawns. */
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND
}
