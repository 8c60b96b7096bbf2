package norriRel.redemift.server.bukkit.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /norrirel: the plugin's banner and its commands, for players and the console.
 */
public class norriRelCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage("§armGroups §ev1.0 §f- §bby Kavren.");
		sender.sendMessage("§a/groupset (Jogador) (Grupo) (Tempo - Dias)");
		sender.sendMessage("§a/info [Jogador]");
		return true;
	}

}
