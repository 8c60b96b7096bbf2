/**
 * Stand-in for the Minecraft server: loads the plugin found on the class path from its plugin.yml,
 * keeps the online players, runs commands and chat, and reads console lines.
 */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

import me.clip.placeholderapi.PlaceholderAPI;

public class Server {
	private final File root;
	private final List<Player> players = new ArrayList<>();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Scoreboard scoreboard = new Scoreboard();
	private final World world = new CraftWorld();
	private PluginManager pluginManager;
	private Messenger messenger;
	private JavaPlugin plugin;

	public Server(File root) {
		this.root = root;
		Bukkit.server = this;
	}

	/** Reads plugin.yml, creates the main class, registers its commands, then onLoad and onEnable. */
	public void load() throws Exception {
		pluginManager = new PluginManager();
		messenger = new Messenger();
		commands.clear();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.init(this, description, new File(root, "plugins/" + description.getName()));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		plugin.onLoad();
		plugin.onEnable();
	}

	public void reload() throws Exception {
		plugin.onDisable();
		load();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** One console line: join, quit, chat, as, papi, list, reload, or a console command. */
	public void console(String line) throws Exception {
		String[] w = line.split(" ", 3);
		switch (w[0]) {
		case "join":
			Player joined = new CraftPlayer(w[1], world);
			players.add(joined);
			pluginManager.callEvent(new PlayerJoinEvent(joined));
			break;
		case "quit":
			// No PlayerQuitEvent is fired here, unlike Bukkit, which fires it when a player
			// leaves.
			players.remove(getPlayer(w[1]));
			break;
		case "chat":
			chat(getPlayer(w[1]), w[2]);
			break;
		case "as":
			dispatchCommand(getPlayer(w[1]), w[2]);
			break;
		case "papi":
			System.out.println(PlaceholderAPI.setPlaceholders(getPlayer(w[1]), w[2]));
			break;
		case "list":
			// The tab list sorts by team name, then by player name.
			Map<String, String> tab = new TreeMap<>();
			for (Player p : players) {
				Team t = scoreboard.getEntryTeam(p.getName());
				tab.put((t == null ? "" : t.getName()) + "\0" + p.getName(),
						t == null ? p.getName() : t.getPrefix() + p.getName() + t.getSuffix());
			}
			System.out.println("Online (" + players.size() + "): " + String.join(", ", tab.values()));
			break;
		case "reload":
			reload();
			break;
		default:
			dispatchCommand(console, line);
		}
	}

	public void chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, new HashSet<>(players));
		pluginManager.callEvent(event);
		// Cancellation is not checked and the event runs on the calling thread, unlike
		// CraftBukkit, which drops a cancelled chat message and fires this event asynchronously.
		String text = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
		for (Player p : event.getRecipients()) {
			p.sendMessage(text);
		}
		console.sendMessage(text);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] args = line.split(" ");
		PluginCommand command = commands.get(args[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.getExecutor().onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			return false;
		}
	}

	public void kick(Player player, String message) {
		// The kick here only removes the player and prints, with no kick or quit event, unlike
		// Bukkit.
		players.remove(player);
		System.out.println(player.getName() + " was kicked: " + message);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	/**
	 * Matches the exact name ignoring case, unlike Bukkit's Server.getPlayer, which also accepts a
	 * prefix of an online name.
	 */
	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public World getWorld() {
		return world;
	}
}
