// Server stand-in: the 1.8 world-particles packet, printed as what it shows.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet {

	private final String text;

	/**
	 * Drops far and data, which the server's packet sends.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean far, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		text = particle + " at " + x + " " + y + " " + z + " offset " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed + " count " + count;
	}

	@Override
	public String toString() {
		return text;
	}
}
