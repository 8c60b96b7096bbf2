/** Stand-in for the NMS entity: id, position and metadata (0 flags, 2 name, 3 name shown). */
package net.minecraft.server.v1_8_R3;

public class Entity {
	private static int nextId = 1;
	private final int id = nextId++;
	private final DataWatcher datawatcher = new DataWatcher();
	public double locX, locY, locZ;
	public float yaw, pitch;

	/**
	 * The world is ignored here, unlike NMS, where the entity keeps it.
	 */
	public Entity(WorldServer world) {
	}

	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		setPosition(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public int getId() {
		return id;
	}

	public DataWatcher getDataWatcher() {
		return datawatcher;
	}

	public void setCustomName(String name) {
		datawatcher.watch(2, name);
	}

	public void setCustomNameVisible(boolean visible) {
		datawatcher.watch(3, (byte) (visible ? 1 : 0));
	}

	public void setInvisible(boolean invisible) {
		datawatcher.flag(0, 0x20, invisible);
	}
}
