/*
 * Assigns a stored group to a registered player, either with no expiry (two arguments, saved with
 * -1) or for a whole number of days (three arguments). The player and console branches check three
 * things in turn: that the player is registered, that the group exists, and that the target is
 * online. For an online target they strip its permissions, save the group and reapply permissions,
 * messaging both sides. Only the player branch can broadcast a log line. Every path returns true,
 * so Bukkit never prints the command's own usage text.
 */
package norriRel.redemift.server.bukkit.commands;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import norriRel.mysql.MySql;
import norriRel.redemift.server.bukkit.BukkitMain;
import norriRel.redemift.server.bukkit.api.PermissionSetter;
import norriRel.redemift.server.bukkit.api.roles;

/**
 * Handles /groupset (player) (group) [days]. Players need norrirel.admin, while the console branch
 * runs the same steps without any permission check.
 */
public class GroupsetCommand implements CommandExecutor {

	/**
	 * Bukkit deprecates getOfflinePlayer(String), and that is the warning this annotation
	 * suppresses.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission("norrirel.admin"))
			{
				// Zero or one argument cannot name both a player and a group, so only the usage is
				// shown.
				if(args.length <= 1)
				{
					p.sendMessage("§c§lERRO §fUse /groupset (Jogador) (Grupo) (Tempo - Dias)");
					return true;
				}else if(args.length == 2)
				{
					// The player name in args[0] is checked before the group, so an unknown player
					// is reported even when the group name is also wrong.
					if(MySql.isRegistered(args[0]))
					{
						if(roles.existRole(args[1]))
						{
							// Old permissions are removed before the group changes and reapplied
							// after it, so the player ends up with only the new group's
							// permissions. A player who is offline only gets the new group saved.
							Player alvo = Bukkit.getPlayerExact(args[0]);
							// getPlayerExact needs the full name and returns null for an offline
							// player. The OfflinePlayer is looked up in every case because
							// setGroup takes it.
							OfflinePlayer jogador = Bukkit.getOfflinePlayer(args[0]);
							if(alvo != null)
							{
								PermissionSetter.unsetupPermissions(alvo);
							}
							// -1 is the value saved here for a group with no expiry, and
							// InfoCommand reads -1 back as that same case.
							MySql.setGroup(jogador, args[1], -1);
							if(alvo != null)
							{
								alvo.sendMessage("§a§lGROUP §fO seu grupo foi alterado para " + roles.getColoured(args[1]) + "§f sem data de expiração.");
							}
							p.sendMessage("§a§lGROUP §fVocê alterou o grupo de §a" + jogador.getName() + "§f para " + roles.getColoured(args[1]) + " §fsem data de expiração.");
							if(alvo != null)
							{
								PermissionSetter.setupPermissions(alvo);
							}
							// The change is broadcast only when config key "log" is true. It goes
							// to every online holder of norrirel.log except the issuer, whose name
							// is compared case-insensitively.
							if(BukkitMain.getInstance().getConfig().getBoolean("log")) {
								for(Player t : Bukkit.getOnlinePlayers())
								{
									if(t.hasPermission("norrirel.log"))
									{
										if(!p.getName().equalsIgnoreCase(t.getName()))
										{
											t.sendMessage("§c§lLOG §fO jogador " + p.getDisplayName() + " §fAlterou o cargo de §a" + jogador.getName() + " §fpara " + roles.getColoured(args[1]));
										}
									}
								}
								// This return runs only when logging is on; otherwise control
								// falls through to the final return true, so the result is the
								// same.
								return true;
							}
						}else
						{
							p.sendMessage("§c§lERRO §fGrupo não encontrado.");
						}
					}else
					{
						p.sendMessage("§c§lERRO §fJogador não encontrado em nosso banco de dados.");
					}
				}else if(args.length == 3)
				{
					if(MySql.isRegistered(args[0]))
					{
						if(roles.existRole(args[1]))
						{
							long tempo;
							try {
								// The days are parsed as a double and then cast, so any fraction
								// is dropped: "2.9" gives 2 and "0.5" gives 0.
								double quantia = Double.parseDouble(args[2]);
								tempo = (long) quantia;
							}catch(NumberFormatException e) {
								p.sendMessage("§c§lERRO §fO tempo deve ser definido em números (DIAS)");
								return true;
							}
							Player alvo = Bukkit.getPlayerExact(args[0]);
							OfflinePlayer jogador = Bukkit.getOfflinePlayer(args[0]);
							// In the timed branch both messages go out before setGroup runs, while
							// permission removal still comes first and the reapply comes last.
							if(alvo != null)
							{
								PermissionSetter.unsetupPermissions(alvo);
								alvo.sendMessage("§a§lGROUP §fO seu grupo foi alterado para " + roles.getColoured(args[1]) + "§f por §a" + tempo + " §fdias.");
							}
							p.sendMessage("§a§lGROUP §fVocê alterou o grupo de §a" + jogador.getName() + "§f para " + roles.getColoured(args[1]) + " §fpor §a" + tempo + "§f dias.");
							MySql.setGroup(jogador, args[1], tempo);
							if(alvo != null)
							{
								PermissionSetter.setupPermissions(alvo);
							}
							if(BukkitMain.getInstance().getConfig().getBoolean("log")) {
								for(Player t : Bukkit.getOnlinePlayers())
								{
									if(t.hasPermission("norrirel.log"))
									{
										if(!p.getName().equalsIgnoreCase(t.getName()))
										{
											t.sendMessage("§c§lLOG §fO jogador " + p.getDisplayName() + " §fAlterou o cargo de §a" + jogador.getName() + " §fpara " + roles.getColoured(args[1]));
										}
									}
								}
								return true;
							}
						}else
						{
							p.sendMessage("§c§lERRO §fGrupo não encontrado.");
						}
					}else
					{
						p.sendMessage("§c§lERRO §fJogador não encontrado em nosso banco de dados.");
					}
				}else
				{
					// Four or more arguments also land here.
					p.sendMessage("§c§lERRO §fUse /groupset (Jogador) (Grupo) (Tempo - Dias)");
				}
			}else
			{
				// A sender without norrirel.admin gets only the plugin banner, not an error.
				p.sendMessage("§armGroups §ev1.0 §f- §bby Kavren.");
			}
		}else
		{
			
			// Mirrors the player branch, but replies through the console sender and never
			// broadcasts a log line.
			if(args.length <= 1)
			{
				Bukkit.getConsoleSender().sendMessage("§c§lERRO §fUse /groupset (Jogador) (Grupo) (Tempo - Dias)");
				return true;
			}else if(args.length == 2)
			{
				if(MySql.isRegistered(args[0]))
				{
					if(roles.existRole(args[1]))
					{
						Player alvo = Bukkit.getPlayerExact(args[0]);
						OfflinePlayer jogador = Bukkit.getOfflinePlayer(args[0]);
						if(alvo != null)
						{
							PermissionSetter.unsetupPermissions(alvo);
						}
						MySql.setGroup(jogador, args[1], -1);
						if(alvo != null)
						{
							alvo.sendMessage("§a§lGROUP §fO seu grupo foi alterado para " + roles.getColoured(args[1]) + "§f sem data de expiração.");
						}
						Bukkit.getConsoleSender().sendMessage("§a§lGROUP §fVocê alterou o grupo de §a" + jogador.getName() + "§f para " + roles.getColoured(args[1]) + " §fsem data de expiração.");
						if(alvo != null)
						{
							PermissionSetter.setupPermissions(alvo);
						}
					}else
					{
						Bukkit.getConsoleSender().sendMessage("§c§lERRO §fGrupo não encontrado.");
					}
				}else
				{
					Bukkit.getConsoleSender().sendMessage("§c§lERRO §fJogador não encontrado em nosso banco de dados.");
				}
			}else if(args.length == 3)
			{
				if(MySql.isRegistered(args[0]))
				{
					if(roles.existRole(args[1]))
					{
						long tempo;
						
						try {
							// Same truncation as the player branch: "7.5" gives 7 days.
							double quantia = Double.parseDouble(args[2]);
							tempo = (long) quantia;
						}catch (NumberFormatException e) {
							Bukkit.getConsoleSender().sendMessage("§c§lERRO §fO tempo deve ser definido em números (DIAS)");
							return true;
						}
						Player alvo = Bukkit.getPlayerExact(args[0]);
						OfflinePlayer jogador = Bukkit.getOfflinePlayer(args[0]);
						if(alvo != null)
						{
							PermissionSetter.unsetupPermissions(alvo);
							alvo.sendMessage("§a§lGROUP §fO seu grupo foi alterado para " + roles.getColoured(args[1]) + "§f por §a" + tempo + " §fdias.");
						}
						Bukkit.getConsoleSender().sendMessage("§a§lGROUP §fVocê alterou o grupo de §a" + jogador.getName() + "§f para " + roles.getColoured(args[1]) + " §fpor §a" + tempo + "§f dias.");
						MySql.setGroup(jogador, args[1], tempo);
						if(alvo != null)
						{
							PermissionSetter.setupPermissions(alvo);
						}
					}else
					{
						Bukkit.getConsoleSender().sendMessage("§c§lERRO §fGrupo não encontrado.");
					}
				}else
				{
					Bukkit.getConsoleSender().sendMessage("§c§lERRO §fJogador não encontrado em nosso banco de dados.");
				}
			}else
			{
				Bukkit.getConsoleSender().sendMessage("§c§lERRO §fUse /groupset (Jogador) (Grupo) (Tempo - Dias)");
			}
		
		}
		
		// Reached by every path that did not return earlier, so the method's result is always
		// true.
		return true;
	}

}
