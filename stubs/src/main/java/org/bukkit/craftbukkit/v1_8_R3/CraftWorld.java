/** Stand-in for CraftBukkit's world, holding its NMS world. */
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.World;

import net.minecraft.server.v1_8_R3.WorldServer;

public class CraftWorld extends World {
	private final WorldServer handle = new WorldServer();

	public WorldServer getHandle() {
		return handle;
	}
}
