/** Stand-in for the NMS player connection: prints and keeps the packets sent to it. */
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	private final String name;
	private final List<Packet> sent = new ArrayList<>();

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		sent.add(packet);
		System.out.println("[" + name + "] packet " + packet);
	}

	public List<Packet> getSent() {
		return sent;
	}
}
