/** Stand-in for the NMS data watcher: an entity's metadata by index. */
package net.minecraft.server.v1_8_R3;

import java.util.Map;
import java.util.TreeMap;

public class DataWatcher {
	private final Map<Integer, Object> values = new TreeMap<>();

	public void watch(int index, Object value) {
		values.put(index, value);
	}

	/** Sets or clears one bit of a byte value. */
	void flag(int index, int bit, boolean on) {
		byte old = values.containsKey(index) ? (Byte) values.get(index) : 0;
		values.put(index, (byte) (on ? old | bit : old & ~bit));
	}

	public Map<Integer, Object> copy() {
		return new TreeMap<>(values);
	}
}
