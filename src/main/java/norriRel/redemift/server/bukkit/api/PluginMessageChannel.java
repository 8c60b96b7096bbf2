/*
 * Talks to a BungeeCord proxy over the BungeeCord plugin channel. The static senders write a
 * subchannel name and its arguments with writeUTF and send them through the given player. The
 * listener reads replies in the same order. Only GetServer replies carry data kept here, in a
 * static field shared by all instances.
 */
package norriRel.redemift.server.bukkit.api;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

import norriRel.redemift.server.bukkit.BukkitMain;

public class PluginMessageChannel implements PluginMessageListener {

	private static String servername;

	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
		// Messages on any other channel are ignored.
		if (!channel.equals("BungeeCord")) {
			return;
		}
		ByteArrayDataInput in = ByteStreams.newDataInput(message);
		String subchannel = in.readUTF();
		// Connect and KickPlayer replies are dropped, and any unlisted subchannel also ends
		// without effect.
		if (subchannel.equals("Connect")) {
			return;
		}

		if (subchannel.equals("KickPlayer")) {
			return;
		}

		if (subchannel.equals("GetServer")) {
			servername = in.readUTF();
			return;
		}
	}

	public static void sendServer(Player player, String server) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		// ConnectOther names the player explicitly, so the proxy moves that player to the target
		// server.
		out.writeUTF("ConnectOther");
		out.writeUTF(player.getName());
		out.writeUTF(server);
		player.sendMessage("§aConectando...");
		player.sendPluginMessage(BukkitMain.getInstance(), "BungeeCord", out.toByteArray());
	}

	public static void kickPlayer(Player player, String reason) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		// A null reason uses the built-in message; the first two fields are the same in both
		// branches.
		if (reason != null) {
			out.writeUTF("KickPlayer");
			out.writeUTF(player.getName());
			out.writeUTF(reason);
		} else {
			out.writeUTF("KickPlayer");
			out.writeUTF(player.getName());
			out.writeUTF("§cVocê foi expulso do servidor por segurança devido a um dos "
					+ "seguintes motivos: a) Erro ao encontrar seus dados em nossa database b) "
					+ "Você cometeu alguma infração c) Servidor detectou algo suspeito em sua conexão.");
		}

		player.sendPluginMessage(BukkitMain.getInstance(), "BungeeCord", out.toByteArray());
	}

	public static String getServer(Player player) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("GetServer");
		player.sendPluginMessage(BukkitMain.getInstance(), "BungeeCord", out.toByteArray());
		// The proxy answers later, so this is the name from the last GetServer reply (null before one).
		return servername;
	}

}
