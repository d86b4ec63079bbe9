// Server stand-in: an online player, standing at 0, 64, 0 in its world.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	final Set<String> permissions = new HashSet<>();
	private final String name;
	private final World world;
	private final EntityPlayer handle;

	CraftPlayer(String name, String world) {
		this.name = name;
		this.world = new World(world);
		this.handle = new EntityPlayer(name);
	}

	public String getName() {
		return name;
	}

	/** The offline-mode id, the same for a name across restarts. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(0, 64, 0);
	}

	public boolean hasPermission(String permission) {
		// Only names added by perm count; the server also applies permission defaults.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		// Prints with colours stripped instead of sending to the client.
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
