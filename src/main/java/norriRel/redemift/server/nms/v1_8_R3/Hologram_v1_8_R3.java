/*
 * Shows one line of text at a location, either as a client-side armor stand sent by packets to one
 * player at a time or as a real armor stand spawned in the world. Hologram(Location, String) must
 * run first, since both paths read loc and line. spawn must run before update, updateLocation or
 * destroy, and spawnStand before setStandLoc, updateStand or destroyStand, because those methods
 * act on the entity or armorStand field it fills.
 */
package norriRel.redemift.server.nms.v1_8_R3;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import norriRel.redemift.server.bukkit.api.Hologram;

public class Hologram_v1_8_R3 implements Hologram {
	

	private Location loc;
	private EntityArmorStand entity;
	
	private String line;
	private ArmorStand armorStand;

	@Override
	public Hologram Hologram() {
		return new Hologram_v1_8_R3();
	}

	@Override
	public void Hologram(Location loc, String line) {
		// Location.add changes the passed object in place, so the caller's location also moves
		// half a block on x and z, e.g. 10, 64, 20 becomes 10.5, 64, 20.5.
		this.loc = loc.add(0.5, 0, 0.5);
		this.line = line;
	}

	@Override
	public void setStandLoc(Location loc) {
		armorStand.teleport(loc);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void spawn(Player p) {
		WorldServer s = ((CraftWorld) loc.getWorld()).getHandle();
		// Each call replaces entity, so update and destroy act only on the stand from the latest
		// spawn.
		entity = new EntityArmorStand(s);
		entity.setPosition(loc.getX(), loc.getY(), loc.getZ());
		entity.setCustomNameVisible(true);
		entity.setCustomName(line);
		entity.setGravity(false);
		entity.setInvisible(true);
		entity.setSmall(true);
		// The stand exists only in the packet to this player, not in the world.
		PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(entity);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

	@Override
	public void update(Player p, String line) {
		// The new name reaches only player p; other viewers keep the old text.
		entity.setCustomName(line);
		PacketPlayOutEntityMetadata packet = new PacketPlayOutEntityMetadata(entity.getId(), entity.getDataWatcher(),
				true);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

	@Override
	public void updateLocation(Location loc) {
		// No packet is sent here, so clients see the move only through a later packet.
		entity.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
	}

	@Override
	public void spawnStand(ItemStack item) {
		// Unlike spawn, this stand is a real world entity that every nearby player can see.
		armorStand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		armorStand.setCustomName(line);
		armorStand.setCustomNameVisible(true);
		armorStand.setVisible(false);
		armorStand.setGravity(false);
		armorStand.setSmall(true);
		armorStand.setHelmet(item);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void updateStand(String line) {
		armorStand.setCustomName(line);
	}

	@Override
	public void destroyStand() {
		armorStand.remove();
	}

	@Override
	public void destroy(Player p) {
		PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[] { entity.getId() });
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public EntityArmorStand getEntity() {
		return entity;
	}

	public void setEntity(EntityArmorStand entity) {
		this.entity = entity;
	}

	@Override
	public Location getLoc() {
		return loc;
	}

	public void setLoc(Location loc) {
		this.loc = loc;
	}
}
