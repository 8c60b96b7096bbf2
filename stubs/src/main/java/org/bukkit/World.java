/** Stand-in for Bukkit's World: keeps the entities spawned in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	/** ARMOR_STAND is the only type this stand-in knows. */
	public Entity spawnEntity(Location loc, EntityType type) {
		Entity entity = new ArmorStand(this, loc);
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
