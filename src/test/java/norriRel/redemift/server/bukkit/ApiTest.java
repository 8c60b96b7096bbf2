package norriRel.redemift.server.bukkit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;
import norriRel.redemift.server.bukkit.api.Hologram;
import norriRel.redemift.server.bukkit.api.HologramAPI;
import norriRel.redemift.server.bukkit.api.PluginMessageChannel;

class ApiTest extends ServerTest {

	@Test
	void hologramPacketsForOnePlayer() throws Exception {
		Player ana = join("Ana");
		// This is the connection's live list, so packets sent after this line appear in it by
		// index.
		List<Packet> sent = ((CraftPlayer) ana).getHandle().playerConnection.getSent();
		new HologramAPI().sendHologram(ana, "§aOlá");
		// Index 0 requires that nothing was sent to the connection before sendHologram, including
		// on join.
		PacketPlayOutSpawnEntityLiving spawn = (PacketPlayOutSpawnEntityLiving) sent.get(0);
		assertArrayEquals(new double[] { 10.5, 64, -19.5 }, new double[] { spawn.x, spawn.y, spawn.z });
		assertEquals("§aOlá", spawn.metadata.get(2));

		Hologram hologram = BukkitMain.getInstance().interface1.hologram.Hologram();
		hologram.Hologram(ana.getLocation(), "um");
		hologram.spawn(ana);
		// The entity id from the spawn packet ties the later update and destroy packets to the
		// same hologram.
		int id = ((PacketPlayOutSpawnEntityLiving) sent.get(1)).id;
		hologram.update(ana, "dois");
		PacketPlayOutEntityMetadata metadata = (PacketPlayOutEntityMetadata) sent.get(2);
		assertEquals(id, metadata.id);
		// update sends the whole metadata again, with the new text at the name index.
		assertEquals("dois", metadata.metadata.get(2));
		hologram.destroy(ana);
		// destroy names only this hologram's id.
		assertArrayEquals(new int[] { id }, ((PacketPlayOutEntityDestroy) sent.get(3)).ids);
	}

	@Test
	void hologramArmorStandInWorld() throws Exception {
		Player ana = join("Ana");
		Hologram hologram = BukkitMain.getInstance().interface1.hologram.Hologram();
		hologram.Hologram(ana.getLocation(), "um");
		ItemStack item = new ItemStack(Material.PAPER);
		hologram.spawnStand(item);
		// Index 0 assumes the world held no entity before spawnStand.
		ArmorStand stand = (ArmorStand) server.getWorld().getEntities().get(0);
		assertEquals("um", stand.getCustomName());
		assertEquals(item, stand.getHelmet());
		hologram.updateStand("dois");
		assertEquals("dois", stand.getCustomName());
		Location to = new Location(server.getWorld(), 1, 2, 3);
		hologram.setStandLoc(to);
		assertEquals(to, stand.getLocation());
		hologram.destroyStand();
		// destroyStand must take the stand out of the world, not just hide it.
		assertTrue(server.getWorld().getEntities().isEmpty());
	}

	/**
	 * Decodes a plugin message written as consecutive writeUTF strings, each with its two-byte
	 * length prefix, until no bytes remain.
	 */
	static List<String> read(byte[] message) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		List<String> fields = new ArrayList<>();
		while (in.available() > 0) {
			fields.add(in.readUTF());
		}
		return fields;
	}

	@Test
	void bungeeCordMessages() throws Exception {
		Player ana = join("Ana");
		List<byte[]> sent = ana.getPluginMessages();
		PluginMessageChannel.sendServer(ana, "lobby");
		// A ConnectOther request carries the player name and the target server.
		assertEquals(Arrays.asList("ConnectOther", "Ana", "lobby"), read(sent.get(0)));
		assertEquals("§aConectando...", last(ana));
		PluginMessageChannel.kickPlayer(ana, "saia");
		assertEquals(Arrays.asList("KickPlayer", "Ana", "saia"), read(sent.get(1)));
		PluginMessageChannel.kickPlayer(ana, null);
		// A null reason is replaced by a default kick text, so only its start is compared.
		assertTrue(read(sent.get(2)).get(2).startsWith("§cVocê foi expulso do servidor por segurança"));

		PluginMessageChannel.getServer(ana);
		// The first getServer call sends a GetServer request; its return value is not checked.
		assertEquals(Arrays.asList("GetServer"), read(sent.get(3)));
		ByteArrayDataOutput reply = ByteStreams.newDataOutput();
		reply.writeUTF("GetServer");
		reply.writeUTF("lobby");
		server.getMessenger().dispatchIncomingMessage(ana, "BungeeCord", reply.toByteArray());
		// After the reply arrives on the BungeeCord channel, getServer returns the server name it
		// carried.
		assertEquals("lobby", PluginMessageChannel.getServer(ana));
	}
}
