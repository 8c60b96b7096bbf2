/** Stand-in for the NMS packet type. */
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
