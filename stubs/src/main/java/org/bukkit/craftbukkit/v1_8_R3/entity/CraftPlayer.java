/** Stand-in for CraftBukkit's player, holding its NMS player and connection. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.World;
import org.bukkit.entity.Player;

import net.minecraft.server.v1_8_R3.EntityPlayer;

public class CraftPlayer extends Player {
	private final EntityPlayer handle;

	public CraftPlayer(String name, World world) {
		super(name, world);
		handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
