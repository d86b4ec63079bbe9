// Server stand-in: a plug-in's main class, and the loader that enables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/** Keys missing from the data folder's config.yml fall back to the jar's. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.setDefaults(YamlConfiguration.loadConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml")));
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try {
			Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), file.toPath());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	/** Enables the plug-in that the loader's plugin.yml names. */
	public static void load(ClassLoader loader) throws ReflectiveOperationException {
		FileConfiguration description = YamlConfiguration.loadConfiguration(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
		plugin.dataFolder = new File("plugins", description.getString("name"));
		// Enables straight after construction, with no onLoad call or dependency ordering, unlike
		// Bukkit's loader.
		plugin.onEnable();
		System.out.println("Enabled " + description.getString("name") + " " + description.getString("version"));
	}
}
