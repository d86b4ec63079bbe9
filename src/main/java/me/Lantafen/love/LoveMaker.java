/*
 * Periodically sends heart particle packets to every eligible online player at that player's own
 * position, building each packet through reflection so one code path serves two packet layouts.
 * The private constructor detects the layout by whether an EnumParticle class loads and looks up
 * the matching packet constructor. It then reads settings with load() and schedules the repeating
 * task with start(). The settings fields are shared between load() and the task, so reload()
 * cancels the task before reloading and rescheduling it. The singleton is created in a static
 * initializer that calls Lovey.getInstance(), so the plugin instance must be set before this class
 * is first used.
 */
package me.Lantafen.love;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.Lantafen.love.players.PlayerManager;
import me.Lantafen.love.players.Players;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class LoveMaker {

	private static LoveMaker instance = new LoveMaker();
	private BukkitRunnable runnable;
	/**
	 * True when EnumParticle was found; it selects both the constructor signature looked up and
	 * the argument list the task passes.
	 */
	private boolean eight;
	private Class<?> packet, enumparticle;
	private Constructor<?> packetcons;
	/**
	 * The offsets are read from config as whole numbers and passed to the packet as floats.
	 */
	private int packetamount, interval, particleamount, x, y, z;
	private Object love;
	/**
	 * World names where nothing is sent, compared exactly against the player's world name.
	 */
	private List<String> disabled;
	/**
	 * When true, only players holding lovey.see receive particles; when false, all players do.
	 */
	private boolean permission;
	
	private LoveMaker(){
		/*
		 * If the class doesn't exist you will get a ClassNotFoundException, this determines the packet's structure
		 */
		try {
			// Only whether loading succeeds matters, and any exception, not just a missing class,
			// leads to the older layout.
			Class.forName("net.minecraft.server." + NMSUtils.getVersion() + "EnumParticle");
			//it exists, it should be 1.8
			eight = true;
		} catch (Exception ex){
			//the class doesn't exist, 1.7
			eight = false;
		}
		
		/*
		 * Now we get the PacketPlayOutWorldParticles constructor
		 */
		try {
			packet = NMSUtils.getNMSClass("PacketPlayOutWorldParticles");
			if (eight){
				//1.8 constructor
				enumparticle = NMSUtils.getNMSClass("EnumParticle");
				// The trailing int[] argument is always filled with an empty array by the task.
				packetcons = packet.getConstructor(enumparticle, boolean.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, int.class, int[].class);
				//get love particle
				// Picks the particle by its position in the enum, so it depends on the constant
				// order of the loaded server version.
				love = enumparticle.getEnumConstants()[34];
			} else {
				//1.7 constructor
				packetcons = packet.getConstructor(String.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, int.class);
				
			}
		} catch (Exception ex){
			// A lookup failure is only printed, and construction still goes on to load() and
			// start().
			ex.printStackTrace();
		}
		
		// load() must come before start() so the timer is scheduled with the configured interval.
		load();
		start();
	}
	
	public static LoveMaker getInstance(){
		return instance;
	}

	/**
	 * Copies the online collection into a list that the task can walk by index.
	 */
	public static ArrayList<Player> getOnlinePlayers() {
		ArrayList<Player> players = new ArrayList<Player>();
		for (Player player : Bukkit.getOnlinePlayers())
			players.add(player);
		return players;
	}
	
	public void start(){
		// This guard stops a second call from scheduling a duplicate timer while one is already
		// running.
		if (this.runnable != null) return;
		this.runnable = new BukkitRunnable(){
			@Override
			public void run() {
				ArrayList<Player> online = getOnlinePlayers();
				for (int i = 0; i < online.size(); i++){
					Player player = online.get(i);
					//this is the player class, not to be confused with the bukkit player
					Players pl = PlayerManager.getInstance().getPlayer(player);
					
					// Sends only if permission is off or the player has lovey.see, the player's
					// own toggle is on, and the world is not disabled. For example, with
					// Permission true, a player without lovey.see gets nothing whatever their
					// toggle says.
					if ((permission && player.hasPermission("lovey.see") || !permission) && pl.isEnabled() && !disabled.contains(player.getWorld().getName())){
						if (eight){
							//1.8
							try{
								Location l = player.getLocation();
								// The arguments follow the constructor signature found earlier:
								// the particle constant, a boolean, three position floats, three
								// offset floats, one further float, the particle count and an
								// empty int array.
								Object packetinit = packetcons.newInstance(love, false, (float) l.getX(), (float) l.getY(), (float) l.getZ(), (float) x, (float) y, (float) z, 0.0F, particleamount, new int[]{  });
								
								// The connection is found through the handle's public
								// playerConnection field and its sendPacket(Packet) method, all
								// resolved again by reflection on every send.
								Object handle = NMSUtils.getHandle(player);
								Field con_field = handle.getClass().getField("playerConnection");
								con_field.setAccessible(true);
								Object con = con_field.get(handle);
								Method sendto = con.getClass().getMethod("sendPacket", NMSUtils.getNMSClass("Packet"));
								
								// The same packet object is sent packetamount times; this loop
								// variable shadows the offset field x, which was already used
								// above.
								for (int x = 0; x < packetamount; x++) sendto.invoke(con, packetinit);
							} catch (Exception ex){
								ex.printStackTrace();
							}
						} else {
							//1.7
							try{
								Location l = player.getLocation();
								// The older layout names the particle by string instead of an enum
								// constant and has no boolean or int-array argument.
								Object packetinit = packetcons.newInstance("heart", (float) l.getX(), (float) l.getY(), (float) l.getZ(), (float) x, (float) y, (float) z, 0.0F, particleamount);
								
								Object handle = NMSUtils.getHandle(player);
								Field con_field = handle.getClass().getField("playerConnection");
								con_field.setAccessible(true);
								Object con = con_field.get(handle);
								Method sendto = con.getClass().getMethod("sendPacket", NMSUtils.getNMSClass("Packet"));
								
								for (int x = 0; x < packetamount; x++) sendto.invoke(con, packetinit);
							} catch (Exception ex){
								ex.printStackTrace();
							}
						}
					}
				}
			}
		};
		// Runs on the main thread with no initial delay, then repeats every interval ticks.
		this.runnable.runTaskTimer(Lovey.getInstance(), 0, interval);
	}
	
	public boolean running(){
		if (this.runnable != null) return true;
		return false;
	}
	
	public void reload(){
		// The config is reloaded first so load() reads the new file; stop() is needed because
		// start() does nothing while a task exists.
		Lovey.getInstance().reloadConfig();
		stop();
		load();
		start();
	}
	
	private void load(){
		packetamount = Lovey.getInstance().getConfig().getInt("Packet_Amount");
		interval = Lovey.getInstance().getConfig().getInt("Packet_Interval");
		particleamount = Lovey.getInstance().getConfig().getInt("Particle_Amount");
		x = Lovey.getInstance().getConfig().getInt("Offset.X");
		y = Lovey.getInstance().getConfig().getInt("Offset.Y");
		z = Lovey.getInstance().getConfig().getInt("Offset.Z");
		disabled = Lovey.getInstance().getConfig().getStringList("Disabled_Worlds");
		permission = Lovey.getInstance().getConfig().getBoolean("Permission");
	}
	
	public void stop(){
		if (this.runnable == null) return;
		// Clearing the field lets start() schedule again and makes running() report false.
		this.runnable.cancel();
		this.runnable = null;
	}
	
	public boolean permission(){
		return permission;
	}
	
}
