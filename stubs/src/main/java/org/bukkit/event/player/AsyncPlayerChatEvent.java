/** Stand-in for Bukkit's AsyncPlayerChatEvent. */
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {
	private final Player player;
	private final String message;
	private final Set<Player> recipients;
	private String format = "<%1$s> %2$s";

	/**
	 * The async flag is dropped, unlike Bukkit's Event, which keeps it.
	 */
	public AsyncPlayerChatEvent(boolean async, Player player, String message, Set<Player> recipients) {
		this.player = player;
		this.message = message;
		this.recipients = recipients;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Takes any format unchecked; Bukkit tries it with String.format and throws on a bad one.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
