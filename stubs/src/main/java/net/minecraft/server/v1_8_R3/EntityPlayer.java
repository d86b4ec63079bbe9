// Server stand-in: a player's entity, whose connection prints each packet.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public final PlayerConnection playerConnection = new PlayerConnection();
	private final String name;

	public EntityPlayer(String name) {
		this.name = name;
	}

	public class PlayerConnection {

		public void sendPacket(Packet packet) {
			System.out.println("[" + name + "] " + packet);
		}
	}
}
