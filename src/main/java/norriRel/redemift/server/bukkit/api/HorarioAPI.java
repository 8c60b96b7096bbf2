package norriRel.redemift.server.bukkit.api;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates and times as shown to players.
 */
public class HorarioAPI {

	public static String getHorario() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
	}

	/**
	 * The time left until the given epoch-ms expiry, as MySql.setGroup stores it. An expiry already
	 * past gives zero.
	 */
	public static String formatDifference(long time) {
		long segundos = Math.max(0, (time - System.currentTimeMillis()) / 1000);
		return segundos / 86400 + " dias, " + segundos / 3600 % 24 + " horas, " + segundos / 60 % 60 + " minutos e "
				+ segundos % 60 + " segundos";
	}

}
