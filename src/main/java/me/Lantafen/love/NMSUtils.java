package me.Lantafen.love;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Reaches the running server's version-specific classes by reflection.
 */
public class NMSUtils {

	/**
	 * The version part of the server's package, such as "v1_8_R3.", ready for a class name.
	 */
	public static String getVersion(){
		String pkg = Bukkit.getServer().getClass().getPackage().getName();
		// The server class's package ends in the version, as in org.bukkit.craftbukkit.v1_8_R3.
		return pkg.substring(pkg.lastIndexOf('.') + 1) + ".";
	}
	
	public static Class<?> getNMSClass(String name) throws ClassNotFoundException {
		return Class.forName("net.minecraft.server." + getVersion() + name);
	}
	
	public static Object getHandle(Player player) throws Exception {
		// Player does not declare getHandle, so it is looked up on the runtime class.
		return player.getClass().getMethod("getHandle").invoke(player);
	}
	
}
