/*
 * Checks the plugin's lifecycle: enabling creates the mift_grupos table and sets an executor for
 * every command, reload kicks the online players, and stopping closes the database.
 */
package norriRel.redemift.server.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import norriRel.mysql.MySql;

class LifecycleTest extends ServerTest {

	@Test
	void enableReloadDisable() throws Exception {
		assertTrue(MySql.con.getMetaData().getTables(null, null, "mift_grupos", null).next());
		for (String name : new String[] { "info", "setgroup", "groupset", "setargrupo", "norrirel" }) {
			// Each name listed in plugin.yml, aliases included, must have an executor set on
			// enable.
			assertNotNull(server.getPluginCommand(name).getExecutor(), name);
		}

		Player ana = join("Ana");
		server.console("reload");
		// Reload kicks every online player with this message.
		assertEquals("§c§lO servidor está sendo reiniciado", ana.getKickMessage());
		assertTrue(server.getOnlinePlayers().isEmpty());

		server.stop();
		// Disabling the plugin leaves MySql.con null.
		assertNull(MySql.con);
	}
}
