package me.Lantafen.love.commands;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

/**
 * A command put into the server's command map at run time, so its name need not be in plugin.yml.
 */
public abstract class AbstractCommand extends Command {

	public AbstractCommand(String command, String usage, String description) {
		super(command);
	}
	
	/**
	 * Registers under the name and as lovey:<name>; any failure is only printed.
	 */
	public void register(){
		try {
			// commandMap is a private field of the server class, outside the Bukkit API, and
			// getDeclaredField skips superclasses.
			Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			((CommandMap) field.get(Bukkit.getServer())).register("lovey", this);
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		return onCommand(sender, this, label, args);
	}
	
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	
}
