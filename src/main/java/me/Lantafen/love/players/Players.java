/*
 * Holds one player's name, UUID and particle on/off choice, saved in a per-UUID YAML file under
 * players/. The file is read once at construction. A missing Enabled entry defaults to true and is
 * written straight away. Later changes go through setEnabled so the value in memory and the file
 * stay in step, while writing the public enabled field directly skips the save.
 */
package me.Lantafen.love.players;

import java.util.UUID;

import me.Lantafen.love.Configuration;
import me.Lantafen.love.Lovey;

import org.bukkit.entity.Player;

public class Players {

	private Configuration config;
	private String name, uuid;
	public boolean enabled;
	
	public Players(Player player){
		this.name = player.getName();
		this.uuid = player.getUniqueId().toString();
		this.config = new Configuration(Lovey.getInstance(), "/players/" + uuid + ".yml");
		if (this.config.GetConfig().isSet("Enabled")) this.enabled = this.config.GetConfig().getBoolean("Enabled");
		else {
			this.enabled = true;
			this.config.GetConfig().set("Enabled", enabled);
			this.config.SaveConfig();
		}
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getUUIDString(){
		return this.uuid;
	}
	
	public UUID getUUID(){
		// Parses the stored string on each call.
		return UUID.fromString(this.uuid);
	}
	
	public Configuration getConfig(){
		return this.config;
	}
	
	public void setEnabled(boolean b){
		// Returns early when the value is unchanged, so nothing is written; for example,
		// setEnabled(true) on an enabled player does nothing.
		if (b == enabled) return;
		this.enabled = b;
		this.config.GetConfig().set("Enabled", enabled);
		this.config.SaveConfig();
	}
	
	public void toggle(){
		this.setEnabled(!this.enabled);
	}
	
	public boolean isEnabled(){
		return this.enabled;
	}
	
}
