/*
 * Holds one YAML file under the plugin's data folder: it is read once when constructed, and
 * SaveConfig writes the in-memory settings back.
 */
package me.Lantafen.love;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file at a path under the plugin's data folder.
 */
public class Configuration {

	private File file;
	private FileConfiguration config;
	
	public Configuration(JavaPlugin plugin, String path){
		this.file = new File(plugin.getDataFolder(), path);
		this.config = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration GetConfig(){
		return this.config;
	}
	
	public void SaveConfig(){
		// Makes any missing parent folders first, so a path in a subfolder can be saved.
		this.file.getParentFile().mkdirs();
		try {
			this.config.save(file);
		} catch (IOException ex){
			ex.printStackTrace();
		}
	}
	
}
