// Server stand-in: the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Only two methods, unlike Bukkit's Server.
 */
public interface Server {

	Collection<? extends Player> getOnlinePlayers();

	PluginManager getPluginManager();
}
