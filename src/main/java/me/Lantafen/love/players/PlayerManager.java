/*
 * Keeps one Players record per online player, matched by UUID string. Records are created for
 * players already online when the singleton is built and for each player who joins. They are
 * dropped when a player quits or is kicked. Lookups scan the list one record at a time.
 */
package me.Lantafen.love.players;

import java.util.ArrayList;
import java.util.List;

import me.Lantafen.love.Lovey;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerManager implements Listener {

	private static PlayerManager manager = new PlayerManager();
	
	private List<Players> players = new ArrayList<Players>();
	
	private PlayerManager(){
		// Registering with Lovey.getInstance() requires the plugin instance to be set before this
		// class is first used.
		Bukkit.getPluginManager().registerEvents(this, Lovey.getInstance());
		addOnlinePlayers();
	}

	private void addOnlinePlayers() {
		for (Player player : Bukkit.getOnlinePlayers()) addPlayer(player);
	}
	
	public static PlayerManager getInstance(){
		return manager;
	}
	
	/**
	 * Returns the existing record for the same UUID, so a repeated join creates no second entry
	 * and no second file read.
	 */
	private Players addPlayer(Player player){
		Players pl = getPlayer(player);
		if (pl != null) return pl;
		pl = new Players(player);
		this.players.add(pl);
		return pl;
	}
	
	private void removePlayer(Player player){
		Players pl = getPlayer(player);
		if (pl != null) players.remove(pl);
	}

	public Players getPlayer(Player player){
		for (Players pl : this.players){
			if (pl.getUUIDString().equals(player.getUniqueId().toString())) return pl;
		}
		// Returns null when no record matches the player's UUID.
		return null;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		addPlayer(event.getPlayer());
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		removePlayer(event.getPlayer());
	}
	
	/**
	 * MONITOR priority with ignoreCancelled means the record is removed only once a kick is final.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerKick(PlayerKickEvent event){
		removePlayer(event.getPlayer());
	}
	
}
