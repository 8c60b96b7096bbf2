/** Stand-in for the NMS packet that shows a living entity to one player. */
package net.minecraft.server.v1_8_R3;

import java.util.Map;

public class PacketPlayOutSpawnEntityLiving implements Packet {
	public final int id;
	public final double x, y, z;
	public final Map<Integer, Object> metadata;

	public PacketPlayOutSpawnEntityLiving(Entity entity) {
		id = entity.getId();
		x = entity.locX;
		y = entity.locY;
		z = entity.locZ;
		metadata = entity.getDataWatcher().copy();
	}

	@Override
	public String toString() {
		return "SpawnEntityLiving id=" + id + " at (" + x + ", " + y + ", " + z + ") " + metadata;
	}
}
