/*
 * Checks group changes end to end: the group and expiry stored by MySql, the permissions and op
 * state given by PermissionSetter, and the tab prefix from the player's scoreboard team. Changes
 * are made with groupset from the console and from players, and on join.
 */
package norriRel.redemift.server.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.junit.jupiter.api.Test;

import norriRel.mysql.MySql;
import norriRel.redemift.server.bukkit.api.PermissionSetter;

class GroupsTest extends ServerTest {

	/**
	 * The prefix of the team holding the player's name, e.g. §7MEMBRO§f for a member; a player in
	 * no team gives a NullPointerException.
	 */
	String tab(Player p) {
		return server.getScoreboard().getEntryTeam(p.getName()).getPrefix();
	}

	@Test
	void joinRegistersNewPlayerWithDefaultGroup() throws Exception {
		Player ana = join("Ana");
		assertEquals("MEMBRO", MySql.getGroup(ana));
		// -1 marks a group without expiry.
		assertEquals(-1, MySql.getTempGroup(ana));
		assertTrue(ana.hasPermission("essentials.spawn"));
		assertFalse(ana.hasPermission("essentials.fly"));
		assertFalse(ana.isOp());
		assertEquals("§7MEMBRO§f ", tab(ana));
	}

	@Test
	void joinEndsExpiredGroup() throws Exception {
		join("Ana");
		// Minus two days stores an expiry about 172800000 ms in the past, so the next join treats
		// the group as expired.
		server.console("groupset Ana VIP -2");
		server.console("quit Ana");
		Player ana = join("Ana");
		assertEquals("MEMBRO", MySql.getGroup(ana));
		assertEquals(-1, MySql.getTempGroup(ana));
		// The expiry warning precedes the shop message, which is the last one sent.
		assertTrue(ana.getMessages().contains("§c§lAVISO §fO seu cargo anterior expirou."));
		assertEquals("§c§lAVISO §fAcesse nossa loja para adquirir outros ranks.", last(ana));
		assertFalse(ana.hasPermission("essentials.fly"));
	}

	@Test
	void playerSetsGroupForDaysThenPermanently() throws Exception {
		Player ana = join("Ana");
		Player bia = join("Bia");
		Player caio = join("Caio");
		server.console("groupset Ana ADMIN");
		// Ana can issue groupset, and Bia, as another admin online, receives the LOG line.
		server.console("groupset Bia ADMIN");

		long before = System.currentTimeMillis();
		server.console("as Ana groupset Caio VIP 3");
		assertEquals("VIP", MySql.getGroup(caio));
		// The expiry should be within a minute of the call time plus 3 × 86400000 = 259200000 ms.
		assertTrue(Math.abs(MySql.getTempGroup(caio) - before - 3 * 86400000L) < 60000);
		assertTrue(caio.hasPermission("essentials.fly"));
		// Group permissions replace each other rather than add up, so VIP loses the member's
		// essentials.spawn.
		assertFalse(caio.hasPermission("essentials.spawn"));
		assertEquals("§6§lVIP§f ", tab(caio));
		assertEquals("§a§lGROUP §fO seu grupo foi alterado para §6§lVIP§f por §a3 §fdias.", last(caio));
		assertEquals("§c§lLOG §fO jogador Ana §fAlterou o cargo de §aCaio §fpara §6§lVIP", last(bia));
		assertEquals("§a§lGROUP §fVocê alterou o grupo de §aCaio§f para §6§lVIP §fpor §a3§f dias.", last(ana));

		// With no days given, the group is permanent and the expiry goes back to -1.
		server.console("as Ana groupset Caio MEMBRO");
		assertEquals(-1, MySql.getTempGroup(caio));
		assertTrue(caio.hasPermission("essentials.spawn"));
		assertFalse(caio.hasPermission("essentials.fly"));
		assertEquals("§7MEMBRO§f ", tab(caio));
		assertEquals("§c§lLOG §fO jogador Ana §fAlterou o cargo de §aCaio §fpara §7MEMBRO", last(bia));
		assertEquals("§a§lGROUP §fVocê alterou o grupo de §aCaio§f para §7MEMBRO §fsem data de expiração.", last(ana));
	}

	@Test
	void consoleSetGroupDropsOldPermissions() throws Exception {
		Player ana = join("Ana");
		// The attachment made on join is kept to check that a later group change switches its old
		// permissions off.
		PermissionAttachment joined = PermissionSetter.playerPermission.get(ana.getUniqueId());
		server.console("groupset Ana ADMIN");
		assertFalse(joined.getPermissions().get("essentials.spawn"));
		// ADMIN makes the player op, and the VIP change below removes op again.
		assertTrue(ana.isOp());
		assertEquals("ADMIN", MySql.getGroup(ana));
		assertEquals("§c§lADMIN§f ", tab(ana));

		server.console("groupset Ana VIP 2");
		assertFalse(ana.isOp());
		assertFalse(ana.hasPermission("norrirel.admin"));
		assertTrue(ana.hasPermission("essentials.fly"));
		assertEquals("§a§lGROUP §fVocê alterou o grupo de §aAna§f para §6§lVIP §fpor §a2§f dias.", last(server.getConsoleSender()));
	}

	@Test
	void groupsetSavesOfflinePlayerByExactName() throws Exception {
		Player bia = join("Bia");
		server.console("quit Bia");
		Player ana = join("Ana");
		server.console("groupset Ana ADMIN");
		server.console("as Ana groupset Bia VIP");
		assertEquals("VIP", MySql.getGroup(bia));
		assertEquals("§a§lGROUP §fVocê alterou o grupo de §aBia§f para §6§lVIP §fsem data de expiração.", last(ana));
		server.console("groupset Bia ADMIN 2");
		assertEquals("ADMIN", MySql.getGroup(bia));

		Player biana = join("Biana");
		server.console("as Ana groupset Bia MEMBRO 2");
		assertEquals("MEMBRO", MySql.getGroup(bia));
		server.console("groupset Bia VIP");
		assertEquals("VIP", MySql.getGroup(bia));
		assertEquals("MEMBRO", MySql.getGroup(biana));
		// Biana keeps her group and is told nothing.
		assertTrue(biana.getMessages().isEmpty());
	}

	@Test
	void groupsetErrors() throws Exception {
		Player ana = join("Ana");
		Player bia = join("Bia");
		server.console("as Bia groupset Ana VIP");
		// A member running groupset gets the banner instead of a change.
		assertEquals("§armGroups §ev1.0 §f- §bby Kavren.", last(bia));
		assertEquals("MEMBRO", MySql.getGroup(ana));

		server.console("groupset Ana ADMIN");
		server.console("as Ana groupset Bia");
		// Without a group argument, the usage line is sent.
		assertEquals("§c§lERRO §fUse /groupset (Jogador) (Grupo) (Tempo - Dias)", last(ana));
		server.console("as Ana groupset Zed VIP");
		assertEquals("§c§lERRO §fJogador não encontrado em nosso banco de dados.", last(ana));
		server.console("as Ana groupset Bia FOO");
		assertEquals("§c§lERRO §fGrupo não encontrado.", last(ana));
		server.console("as Ana groupset Bia VIP dois");
		assertEquals("§c§lERRO §fO tempo deve ser definido em números (DIAS)", last(ana));
		// None of the failed attempts changed Bia's group.
		assertEquals("MEMBRO", MySql.getGroup(bia));
		server.console("groupset Bia FOO 2");
		assertEquals("§c§lERRO §fGrupo não encontrado.", last(server.getConsoleSender()));
	}
}
