// Server stand-in: the console program; it loads the jars in plugins/ and reads console lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CraftServer implements Server {

	private final CommandMap commandMap = new CommandMap();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(ChatColor.stripColor(message));
		}

		// Grants every name; the server's console, an operator, still lacks permissions whose
		// default is false.
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public CraftServer() {
		Bukkit.setServer(this);
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		// A live, removable view in join order; the server's own list is unmodifiable.
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar")))
			JavaPlugin.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) server.command(line);
	}

	public void command(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		String name = words.length > 1 ? words[1] : null;
		switch (words[0]) {
			case "join":
				CraftPlayer player = new CraftPlayer(name, words.length > 2 ? words[2] : "world");
				players.put(name, player);
				System.out.println(name + " joined the game");
				pluginManager.callEvent(new PlayerJoinEvent(player));
				return;
			case "kick":
				pluginManager.callEvent(new PlayerKickEvent(players.get(name)));
				// a kicked player then quits
			case "quit":
				System.out.println(name + " left the game");
				pluginManager.callEvent(new PlayerQuitEvent(players.remove(name)));
				return;
			case "perm":
				players.get(name).permissions.add(words[2]);
				return;
			case "tick":
				for (int n = name == null ? 1 : Integer.parseInt(name); n > 0; n--) BukkitRunnable.tick();
				return;
		}
		boolean typed = words[0].endsWith(":");
		CommandSender sender = typed ? players.get(words[0].substring(0, words[0].length() - 1)) : console;
		if (!commandMap.dispatch(sender, typed ? line.substring(words[0].length() + 2) : line)) sender.sendMessage("Unknown command");
	}
}
