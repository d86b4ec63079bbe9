/*
 * Plugin entry point: on enable it stores itself for the static getInstance() and creates the
 * player and particle singletons. It then makes sure a config file matching this plugin's version
 * exists, and registers the command whose name comes from the config.
 */
package me.Lantafen.love;

import java.io.File;

import me.Lantafen.love.commands.LoveCommand;
import me.Lantafen.love.players.PlayerManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Lovey extends JavaPlugin {
	
	private static Lovey main;
	
	private String version = "1.0";
	
	public void onEnable(){
		// This must be set first, because the constructors of both singletons call
		// Lovey.getInstance().
		main = this;

		PlayerManager.getInstance();
		LoveMaker.getInstance();
		
		File f = new File(getDataFolder(), "config.yml");
		if (!f.exists()) saveDefaultConfig();
		else if (!getConfig().getString("Version").equals(version)){
			f.renameTo(new File(getDataFolder(), "config.yml.old" + getNextOld()));
			saveDefaultConfig();
			LoveMaker.getInstance().reload();
		}
		
		String cmd = getConfig().getString("Command");
		new LoveCommand(cmd, "/" + cmd, "Lovey Command");
	}
	
	/**
	 * Returns the smallest n, counting up from 1, for which no config.yml.old<n> file exists.
	 */
	private int getNextOld(){
		for (int x = 1; x < Integer.MAX_VALUE; x++){
			File f = new File(getDataFolder(), "config.yml.old" + x);
			if (!f.exists()) return x;
		}
		return -1;
	}
	
	public static Lovey getInstance(){
		return main;
	}
	
}
