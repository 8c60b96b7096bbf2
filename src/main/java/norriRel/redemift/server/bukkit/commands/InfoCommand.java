/*
 * Opens a 27-slot info menu for the sender or, given an argument, for another registered player
 * who is online. The menu has a group item in slot 13 (nick, coloured group, expiry) and a log
 * item in slot 11 (IP, current time, entry date). Items are built through InventoryAPI, with
 * values read from roles, HorarioAPI and PlayerEntryDate. A console gets only a refusal message.
 */
package norriRel.redemift.server.bukkit.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import norriRel.mysql.MySql;
import norriRel.redemift.server.bukkit.api.HorarioAPI;
import norriRel.redemift.server.bukkit.api.InventoryAPI;
import norriRel.redemift.server.bukkit.api.PlayerEntryDate;
import norriRel.redemift.server.bukkit.api.roles;

public class InfoCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if(args.length == 0)
			{
				
				Inventory inv = InventoryAPI.createInventory(null, 9*3, "§6§lINFO");
				ArrayList<String> lore = new ArrayList<>();
				ArrayList<String> lore2 = new ArrayList<>();
				lore.add("§fNICK: §a" + p.getName());
				lore.add(" ");
				lore.add("§fGrupo: " + roles.getColoured(roles.getPlayerGroup(p)));
				// -1 marks a group with no expiry, the same value /groupset saves for two
				// arguments. Any other value is passed to HorarioAPI.formatDifference.
				if(roles.getPlayerTempGroup(p) != -1)
				{
					lore.add("§fExpira em: §a" + HorarioAPI.formatDifference(roles.getPlayerTempGroup(p)));
				}else
				{
					lore.add("§fExpira em: §aSem data de expiração.");
				}
				
				lore2.add("§fIP: §a" + p.getAddress().getHostString());
				lore2.add(" ");
				lore2.add("§fHora atual: §a" + HorarioAPI.getHorario());
				lore2.add("§fEntrou em: §a" + PlayerEntryDate.getPlayerEntryDate(p));
				inv.setItem(11, InventoryAPI.createItem(Material.PAPER, "§6§lLOG", lore2));
				// This item uses the createItem overload that takes the player's name rather than
				// a Material.
				inv.setItem(13, InventoryAPI.createItem(p.getName(), "§6§lGROUP", lore));
				
				p.openInventory(inv);
				
			}else
			{
				// Only args[0] is read, and any further arguments are ignored.
				if(MySql.isRegistered(args[0]))
				{
					// Registration alone is not enough: the player must also be online, because
					// every field below is read from the online Player.
					if(Bukkit.getPlayer(args[0]) != null)
					{
						Inventory inv = InventoryAPI.createInventory(null, 9*3, "§6§lINFO");
						ArrayList<String> lore = new ArrayList<>();
						ArrayList<String> lore2 = new ArrayList<>();
						lore.add("§fNICK: §a" + Bukkit.getPlayer(args[0]).getName());
						lore.add(" ");
						lore.add("§fGrupo: " + roles.getColoured(roles.getPlayerGroup(Bukkit.getPlayer(args[0]))));
						if(roles.getPlayerTempGroup(Bukkit.getPlayer(args[0])) != -1)
						{
							lore.add("§fExpira em: §a" + HorarioAPI.formatDifference(roles.getPlayerTempGroup(Bukkit.getPlayer(args[0]))));
						}else
						{
							lore.add("§fExpira em: §aSem data de expiração.");
						}
						
						// Another player's IP is never shown; only the no-argument case shows the
						// sender's own.
						lore2.add("§fIP: §cINDISPONIVEL");
						lore2.add(" ");
						lore2.add("§fHora atual: §a" + HorarioAPI.getHorario());
						lore2.add("§fEntrou em: §a" + PlayerEntryDate.getPlayerEntryDate(Bukkit.getPlayer(args[0])));
						inv.setItem(11, InventoryAPI.createItem(Material.PAPER, "§6§lLOG", lore2));
						inv.setItem(13, InventoryAPI.createItem(Bukkit.getPlayer(args[0]).getName(), "§6§lGROUP", lore));
						
						p.openInventory(inv);
						
						
					}else
					{
						p.sendMessage("§c§lERRO §fJogador offline.");
					}
				}else
				{
					p.sendMessage("§c§lERRO §fJogador não encontrado em nosso banco de dados.");
				}
				
			}
			
			
		}else
		{
			Bukkit.getConsoleSender().sendMessage("§c§lCOMANDO INDISPONIVEL PARA O CONSOLE.");
		}
		
		
		// Every path reaches this false, which makes Bukkit also send the usage message registered
		// for the command after the menu or error.
		return false;
	}

}
