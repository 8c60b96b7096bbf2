/** Stand-in for the NMS armor stand (flags at 10: 0x01 small, 0x02 no gravity). */
package net.minecraft.server.v1_8_R3;

public class EntityArmorStand extends Entity {

	public EntityArmorStand(WorldServer world) {
		super(world);
	}

	public void setGravity(boolean gravity) {
		getDataWatcher().flag(10, 0x02, !gravity);
	}

	public void setSmall(boolean small) {
		getDataWatcher().flag(10, 0x01, small);
	}
}
