/** Stand-in for Bukkit's Player: permissions from attachments, menus, kicks and plugin messages. */
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender implements OfflinePlayer {
	private final World world;
	private final List<PermissionAttachment> attachments = new ArrayList<>();
	private final List<byte[]> pluginMessages = new ArrayList<>();
	private boolean op;
	private Inventory openInventory;
	private String kickMessage;

	public Player(String name, World world) {
		super(name);
		this.world = world;
	}

	public String getDisplayName() {
		return getName();
	}

	/** The offline-mode UUID, made from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	public PermissionAttachment addAttachment(JavaPlugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment();
		attachments.add(attachment);
		return attachment;
	}

	public void removeAttachment(PermissionAttachment attachment) {
		attachments.remove(attachment);
	}

	/** The attachment added last that sets the permission decides; unset permissions go to ops. */
	public boolean hasPermission(String name) {
		for (int i = attachments.size() - 1; i >= 0; i--) {
			Boolean value = attachments.get(i).getPermissions().get(name.toLowerCase());
			if (value != null) {
				return value;
			}
		}
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		// A fixed point in the player's world, unlike Bukkit, which gives where the player stands.
		return new Location(world, 10, 64, -20);
	}

	/**
	 * A fixed unresolved address, not the player's connection as in Bukkit.
	 */
	public InetSocketAddress getAddress() {
		return InetSocketAddress.createUnresolved("localhost", 25565);
	}

	public Scoreboard getScoreboard() {
		return Bukkit.getServer().getScoreboard();
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + getName() + "] opened " + inventory);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void kickPlayer(String message) {
		kickMessage = message;
		Bukkit.getServer().kick(this, message);
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel not registered: " + channel);
		}
		pluginMessages.add(message);
		// BungeeCord messages are a row of UTF strings.
		StringBuilder text = new StringBuilder();
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				text.append(" ").append(in.readUTF());
			}
		} catch (IOException e) {
			text.append(" (").append(message.length).append(" bytes)");
		}
		System.out.println("[" + getName() + "] plugin message on " + channel + ":" + text);
	}

	public List<byte[]> getPluginMessages() {
		return pluginMessages;
	}
}
