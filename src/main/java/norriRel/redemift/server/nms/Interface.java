package norriRel.redemift.server.nms;

import norriRel.redemift.server.bukkit.BukkitMain;
import norriRel.redemift.server.bukkit.api.Hologram;
import norriRel.redemift.server.nms.v1_8_R3.Hologram_v1_8_R3;

/**
 * Picks the classes for the server's CraftBukkit version, read from the server's package name
 * (org.bukkit.craftbukkit.v1_8_R3). Only v1_8_R3 exists; on any other version hologram stays null.
 */
public class Interface {

	public Hologram hologram;

	public Interface(BukkitMain main) {
		String version = main.getServer().getClass().getPackage().getName().split("\\.")[3];
		if (version.equals("v1_8_R3")) {
			hologram = new Hologram_v1_8_R3();
		}
	}

}
