/*
 * Stores each player's group and its expiry in the mift_grupos table through one shared static
 * JDBC connection. abrirConexao must set con before criarTabela or any query runs, and
 * fecharConexao clears it. Every method catches its own exceptions, logs them and falls back
 * (false, the default group or -1) instead of throwing. Names are lower-cased on both write and
 * read, so lookups ignore case. Time holds -1 for a permanent group, or an epoch-millisecond
 * expiry stored as text.
 */
package norriRel.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

import norriRel.redemift.server.bukkit.BukkitMain;
import norriRel.redemift.server.bukkit.api.roles;

public class MySql {
	/**
	 * Reads the boolean "mysql" config key, which Bukkit treats as false when it is absent.
	 */
	public static boolean isMysql() {
		if (BukkitMain.getInstance().getConfig().getBoolean("mysql")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shared by every method here and null until abrirConexao succeeds; any call made before then
	 * fails inside its own catch block.
	 */
	public static Connection con = null;

	public static void criarTabela() {
		try {
			Statement st = con.createStatement();
			st.executeUpdate(
					"CREATE TABLE IF NOT EXISTS mift_grupos (NICK VARCHAR(16), Grupo VARCHAR(16), Time VARCHAR(100))");
			st.close();
			System.out.println("Tabela GRUPOS criada/carregada com sucesso.");

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Não foi possivel criar a tabela GRUPOS.");
		}
	}

	/**
	 * Inserts the default group with Time -1, meaning permanent. Nothing here checks for an
	 * existing row, so a second call for the same name adds a second row.
	 */
	public static void newPlayer(OfflinePlayer p) {
		try {
			PreparedStatement ps = con.prepareStatement("INSERT INTO mift_grupos (NICK, Grupo, Time) VALUES (?, ?, ?)");
			ps.setString(1, p.getName().toLowerCase());
			ps.setString(2, roles.getDefaultGroup());
			ps.setString(3, "-1");
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			Bukkit.getConsoleSender()
					.sendMessage("§cAn error ocurried while trying to save " + p.getName() + " data!");
			e.printStackTrace();
		}

	}

	public static boolean isRegistered(String name) {
		try {
			PreparedStatement ps = con.prepareStatement("SELECT * FROM mift_grupos WHERE NICK= ?");
			ps.setString(1, name.toLowerCase());
			ResultSet rs = ps.executeQuery();
			// The name counts as registered when at least one matching row exists.
			boolean registered = rs.next();
			rs.close();
			ps.close();
			return registered;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void setGroup(OfflinePlayer player, String group, long tempo) {
		String name = player.getName().toLowerCase();
		String grupo = group.toUpperCase();
		Long tempoc = null;
		// tempo is given in days; -1 means a permanent group
		if (tempo != -1) {
			// Example: tempo 30 gives now + 30 × 86400000 = now + 2592000000 ms. The product is
			// computed in long because tempo is long.
			tempoc = System.currentTimeMillis() + (tempo * 86400000);
		} else {
			tempoc = (long) -1;
		}
		try {
			// This only changes an existing row; for a name with no row, nothing is written.
			PreparedStatement ps = con.prepareStatement("UPDATE mift_grupos SET Grupo= ?, Time= ? WHERE NICK= ?");
			ps.setString(1, grupo);
			ps.setString(2, String.valueOf(tempoc));
			ps.setString(3, name);
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage("&c&lMYSQL &fNão foi possivel executar a ação ´setgroup´");
		}
	}

	public static String getGroup(OfflinePlayer player) {
		String name = player.getName().toLowerCase();
		String group = roles.getDefaultGroup();
		try {
			PreparedStatement st = con.prepareStatement("SELECT * FROM mift_grupos WHERE NICK = ?");
			st.setString(1, name);
			ResultSet rs = st.executeQuery();
			// With no matching row, the result stays the default group from the config.
			if (rs.next()) {
				group = rs.getString("Grupo");
			}
			st.close();
			return group;
		} catch (Exception e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage("&c&lMYSQL &fNão foi possivel executar a ação ´getGroup´");
			return group;
		}
	}

	public static long getTempGroup(OfflinePlayer player) {
		String name = player.getName().toLowerCase();
		long tempo = -1;
		try {
			PreparedStatement st = con.prepareStatement("SELECT * FROM mift_grupos WHERE NICK = ?");
			st.setString(1, name);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				// getLong reads the text stored in Time, such as -1 or an epoch-millisecond value.
				// When no row matches or the query fails, -1 comes back.
				tempo = rs.getLong("Time");
			}
			st.close();
			return tempo;
		} catch (Exception e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage("&c&lMYSQL &fNão foi possivel executar a ação ´getTempGroup´");
			return tempo;
		}
	}

	public static Connection abrirConexao() {
		try {
			String password = BukkitMain.getInstance().getConfig().getString("password");
			String username = BukkitMain.getInstance().getConfig().getString("username");
			String host = BukkitMain.getInstance().getConfig().getString("host");
			String database = BukkitMain.getInstance().getConfig().getString("database");
			String type = "jdbc:mysql://";
			String url = type + host + "/" + database;
			con = DriverManager.getConnection(url, username, password);
			System.out.println("Conexão com o banco de dados aberta com sucesso.");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Não foi possivel abrir conexão com o banco de dados");
		}
		// On failure con keeps its earlier value, which is null on the first call.
		return con;
	}

	public static void fecharConexao() {
		if (con != null) {
			try {
				con.close();
				// Resetting con lets a later abrirConexao start fresh, and the null check stops a
				// second close.
				con = null;
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Runs the given SQL text as an update with no parameters; errors are only printed.
	 */
	public static void simpleUpdate(String command) {
		try {
			PreparedStatement st = con.prepareStatement(command);
			st.executeUpdate();
			st.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
