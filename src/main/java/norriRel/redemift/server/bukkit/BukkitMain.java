/*
 * Plugin entry point. onEnable stores the singleton that other classes reach through getInstance
 * and writes the default config. It opens the database and table when the mysql flag is set, then
 * registers the placeholder expansion, the BungeeCord channels, the listeners and the commands.
 * onDisable closes the connection.
 */
package norriRel.redemift.server.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import norriRel.mysql.MySql;
import norriRel.redemift.server.bukkit.api.GroupsPlaceholderExpansion;
import norriRel.redemift.server.bukkit.api.PluginMessageChannel;
import norriRel.redemift.server.bukkit.commands.GroupsetCommand;
import norriRel.redemift.server.bukkit.commands.InfoCommand;
import norriRel.redemift.server.bukkit.commands.norriRelCommand;
import norriRel.redemift.server.bukkit.listeners.ChatEvent;
import norriRel.redemift.server.bukkit.listeners.PlayerEvents;
import norriRel.redemift.server.nms.Interface;

public class BukkitMain extends JavaPlugin {

	/**
	 * Holds the object through which hologram instances are obtained.
	 */
	public Interface interface1;
	/**
	 * Null until onEnable runs, so getInstance returns null if called earlier, including from
	 * onLoad.
	 */
	private static BukkitMain instance;

	public static BukkitMain getInstance() {
		return instance;
	}

	/**
	 * Kicks every online player while the plugin loads, for example on a reload; with nobody
	 * online it does nothing.
	 */
	public void onLoad() {
		if (!(Bukkit.getServer().getOnlinePlayers().isEmpty())) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.kickPlayer("§c§lO servidor está sendo reiniciado");
			}
		} else {
			return;
		}
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		interface1 = new Interface(this);

		// The connection is opened first because criarTabela uses it.
		if (MySql.isMysql()) {
			MySql.abrirConexao();
			MySql.criarTabela();
		}

		new GroupsPlaceholderExpansion().register();
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", new PluginMessageChannel());

		Bukkit.getPluginManager().registerEvents(new PlayerEvents(), this);
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);

		// Three command names share the same executor class, each with its own instance.
		getCommand("info").setExecutor(new InfoCommand());
		getCommand("setgroup").setExecutor(new GroupsetCommand());
		getCommand("groupset").setExecutor(new GroupsetCommand());
		getCommand("setargrupo").setExecutor(new GroupsetCommand());
		getCommand("norrirel").setExecutor(new norriRelCommand());

		Bukkit.getConsoleSender().sendMessage("§armGroups v1.0 has loaded successfully §f- §bby Nerin.");
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§armGroups v1.0 has turned off successfully §f- §bby Nerin.");
		MySql.fecharConexao();
	}

}
