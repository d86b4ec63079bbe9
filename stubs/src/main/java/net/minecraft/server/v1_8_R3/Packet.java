// Server stand-in: a packet sent to a player.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
