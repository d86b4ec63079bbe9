/*
 * Handles the plugin's single configurable command. With no arguments it lists the subcommands the
 * sender may use. "toggle" flips the sender's own particle setting, and "admin" followed by on,
 * off or reload controls the shared particle task for everyone. Both argument levels are matched
 * case-insensitively.
 */
package me.Lantafen.love.commands;

import me.Lantafen.love.LoveMaker;
import me.Lantafen.love.players.PlayerManager;
import me.Lantafen.love.players.Players;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LoveCommand extends AbstractCommand {

	public LoveCommand(String command, String usage, String description) {
		super(command, usage, description);
		
		// register() runs inside the constructor, so creating the object is all a caller needs to
		// do.
		register();
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
		if (args.length == 0){
			s.sendMessage(ChatColor.AQUA + "-=Lovey Commands Available To You=-");
			s.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " toggle");
			if (s.hasPermission("lovey.admin")){
				s.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin");
			}
			return true;
		}
		switch (args[0].toLowerCase()){
			case "toggle": {
				// Only players have a Players record to flip, so other senders are turned away.
				if (!(s instanceof Player)){
					s.sendMessage("Command can only be run by players, did u mean /" + cmd.getLabel() + " admin toggle");
					return false;
				}
				// This repeats the task's rule: when Permission is on, players without lovey.see
				// cannot toggle either.
				if (LoveMaker.getInstance().permission() && !s.hasPermission("lovey.see")){
					s.sendMessage(ChatColor.RED + "You do not have permission to use that command");
					return false;
				}
				Players pl = PlayerManager.getInstance().getPlayer((Player) s);
				pl.toggle();
				s.sendMessage(ChatColor.AQUA + "Love toggled " + (pl.isEnabled() ? "on" : "off"));
				return true;
			}
			case "admin": {
				// Senders without lovey.admin get no message, only a false return.
				if (!s.hasPermission("lovey.admin")) return false;
				if (args.length == 1){
					s.sendMessage(ChatColor.AQUA + "-=Lovey Admin Commands Available To You=-");
					s.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin on");
					s.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin off");
					s.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin reload");
					return true;
				}
				switch (args[1].toLowerCase()){
					// start() ignores a repeated "on" and stop() ignores a repeated "off", so
					// these messages print even when nothing changed.
					case "on": {
						LoveMaker.getInstance().start();
						s.sendMessage(ChatColor.AQUA + "Love turned on");
						return true;
					}
					case "off": {
						LoveMaker.getInstance().stop();
						s.sendMessage(ChatColor.AQUA + "Love turned off");
						return true;
					}
					case "reload": {
						LoveMaker.getInstance().reload();
						s.sendMessage(ChatColor.AQUA + "Lovey reloaded");
						return true;
					}
					default: {
						s.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "', for command /" + cmd.getLabel() + " admin");
						return false;
					}
				}
			}
			default: {
				s.sendMessage(ChatColor.RED + "Unknown argument '" + args[0] + "', for command /" + cmd.getLabel());
				return false;
			}
		}
	}
	
}
