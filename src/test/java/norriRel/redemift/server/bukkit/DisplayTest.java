/*
 * Checks what players see: the /info menu for oneself and for others with its error cases, the
 * /norrirel banner for players and the console, and the group shown in chat and through the
 * placeholder.
 */
package norriRel.redemift.server.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import me.clip.placeholderapi.PlaceholderAPI;
import norriRel.redemift.server.bukkit.api.PlayerEntryDate;

class DisplayTest extends ServerTest {

	@Test
	void infoShowsOwnMenu() throws Exception {
		Player ana = join("Ana");
		// Two days as VIP give an expiry about 172800 seconds ahead for the menu's countdown.
		server.console("groupset Ana VIP 2");
		server.console("as Ana info");
		Inventory inv = ana.getOpenInventory();
		assertEquals("§6§lINFO", inv.getTitle());
		assertEquals(27, inv.getSize());

		// Slot 11 holds the log paper and slot 13 the player head.
		assertEquals(Material.PAPER, inv.getItem(11).getType());
		ItemMeta log = inv.getItem(11).getItemMeta();
		assertEquals("§6§lLOG", log.getDisplayName());
		assertEquals("§fIP: §alocalhost", log.getLore().get(0));
		// The current time follows the dd/MM/yyyy HH:mm:ss pattern of HorarioAPI.getHorario.
		assertTrue(log.getLore().get(2).matches("§fHora atual: §a\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
		// The entry time is the one stored when onJoin ran for this player.
		assertEquals("§fEntrou em: §a" + PlayerEntryDate.getPlayerEntryDate(ana), log.getLore().get(3));

		SkullMeta head = (SkullMeta) inv.getItem(13).getItemMeta();
		assertEquals("Ana", head.getOwner());
		assertEquals("§6§lGROUP", head.getDisplayName());
		List<String> lore = head.getLore();
		assertEquals("§fNICK: §aAna", lore.get(0));
		assertEquals("§fGrupo: §6§lVIP", lore.get(2));
		// A moment after setgroup the difference is just under 172800 s, e.g. 172799 s:
		// 172799/86400 = 1 day, 172799/3600 % 24 = 23 hours, 172799/60 % 60 = 59 minutes; the
		// seconds vary, so only the prefix is compared.
		assertTrue(lore.get(3).startsWith("§fExpira em: §a1 dias, 23 horas, 59 minutos e "), lore.get(3));
	}

	@Test
	void infoOfOtherPlayerAndErrors() throws Exception {
		Player ana = join("Ana");
		join("Bia");
		join("Caio");
		// Caio stays in the database after quitting, which separates the offline error from the
		// unregistered Zed.
		server.console("quit Caio");
		server.console("as Ana info Bia");
		Inventory inv = ana.getOpenInventory();
		// Viewing another player, the menu reports the IP as unavailable.
		assertEquals("§fIP: §cINDISPONIVEL", inv.getItem(11).getItemMeta().getLore().get(0));
		SkullMeta head = (SkullMeta) inv.getItem(13).getItemMeta();
		assertEquals("Bia", head.getOwner());
		assertEquals("§fGrupo: §7MEMBRO", head.getLore().get(2));
		// A group with no expiry, stored as -1, shows this text instead of a countdown.
		assertEquals("§fExpira em: §aSem data de expiração.", head.getLore().get(3));

		server.console("as Ana info Zed");
		assertEquals("§c§lERRO §fJogador não encontrado em nosso banco de dados.", last(ana));
		server.console("as Ana info Caio");
		assertEquals("§c§lERRO §fJogador offline.", last(ana));
		server.console("info");
		assertEquals("§c§lCOMANDO INDISPONIVEL PARA O CONSOLE.", last(server.getConsoleSender()));
	}

	@Test
	void norrirelShowsBannerAndUsage() throws Exception {
		Player ana = join("Ana");
		server.console("as Ana norrirel");
		server.console("norrirel");
		// Player and console must each receive the same three lines, checked as the last three
		// messages.
		for (List<String> messages : new List[] { ana.getMessages(), server.getConsoleSender().getMessages() }) {
			int n = messages.size();
			assertEquals("§armGroups §ev1.0 §f- §bby Kavren.", messages.get(n - 3));
			assertEquals("§a/groupset (Jogador) (Grupo) (Tempo - Dias)", messages.get(n - 2));
			assertEquals("§a/info [Jogador]", messages.get(n - 1));
		}
	}

	@Test
	void chatAndPlaceholderShowGroup() throws Exception {
		Player ana = join("Ana");
		Player bia = join("Bia");
		server.console("groupset Bia VIP 1");
		server.console("chat Ana oi");
		// The line is the coloured group, then the display name and message filled into the
		// format.
		assertEquals("§7MEMBRO§f Ana§7: §foi", last(bia));
		server.console("chat Bia 100% ok");
		// The % typed in the message must come through unchanged, since it is passed as an
		// argument.
		assertEquals("§6§lVIP§f Bia§7: §f100% ok", last(ana));

		// Only the group parameter is filled; the unknown other parameter stays as typed.
		assertEquals("Rank: §6§lVIP %rmgroups_other%", PlaceholderAPI.setPlaceholders(bia, "Rank: %rmgroups_group% %rmgroups_other%"));
	}
}
