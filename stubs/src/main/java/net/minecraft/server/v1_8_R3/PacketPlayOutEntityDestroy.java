/** Stand-in for the NMS packet that removes entities from a player's view. */
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {
	public final int[] ids;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.ids = ids;
	}

	@Override
	public String toString() {
		return "EntityDestroy ids=" + Arrays.toString(ids);
	}
}
