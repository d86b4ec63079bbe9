// Server stand-in: an online player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Far fewer methods than Bukkit's Player.
 */
public interface Player extends CommandSender {

	String getName();

	UUID getUniqueId();

	World getWorld();

	Location getLocation();
}
