/** Stand-in for the NMS packet that sends an entity's metadata. */
package net.minecraft.server.v1_8_R3;

import java.util.Map;

public class PacketPlayOutEntityMetadata implements Packet {
	public final int id;
	public final Map<Integer, Object> metadata;

	public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
		this.id = id;
		this.metadata = watcher.copy();
	}

	@Override
	public String toString() {
		return "EntityMetadata id=" + id + " " + metadata;
	}
}
