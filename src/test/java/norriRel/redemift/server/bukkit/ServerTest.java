package norriRel.redemift.server.bukkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import norriRel.mysql.MySql;

/**
 * Runs the plugin in the stand-in server, against the database rmgroups_test, emptied before each test.
 */
abstract class ServerTest {

	CraftServer server;

	@BeforeEach
	void start() throws Exception {
		File config = new File("target/server/plugins/rmGroups/config.yml");
		config.getParentFile().mkdirs();
		String yml = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
		// The replace needs the exact text "database: rmgroups" in config.yml; otherwise the copy
		// keeps its original database.
		Files.write(config.toPath(), yml.replace("database: rmgroups", "database: rmgroups_test").getBytes(StandardCharsets.UTF_8));
		server = new CraftServer(new File("target/server"));
		server.load();
		// Emptying follows load because enabling the plugin is what opens the connection and
		// creates the table.
		MySql.simpleUpdate("DELETE FROM mift_grupos");
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	Player join(String name) throws Exception {
		server.console("join " + name);
		// The lookup matches the whole name, ignoring case.
		return server.getPlayer(name);
	}

	/**
	 * The most recent message; a sender with none throws an IndexOutOfBoundsException.
	 */
	static String last(CommandSender sender) {
		List<String> messages = sender.getMessages();
		return messages.get(messages.size() - 1);
	}
}
