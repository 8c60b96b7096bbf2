package norriRel.redemift.server.bukkit.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import norriRel.redemift.server.bukkit.api.roles;

/**
 * Shows the player's coloured group before the name in chat.
 */
public class ChatEvent implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// The name and the message stay format arguments, so a % typed in the message is kept.
		e.setFormat(roles.getColoured(roles.getPlayerGroup(e.getPlayer())) + "§f %1$s§7: §f%2$s");
	}

}
