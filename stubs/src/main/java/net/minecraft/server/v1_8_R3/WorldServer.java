/** Stand-in for the NMS world: packet-only entities need nothing from it here. */
package net.minecraft.server.v1_8_R3;

public class WorldServer {
}
