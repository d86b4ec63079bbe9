// Server stand-in: the server's commands by label.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {

	private final Map<String, Command> commands = new HashMap<>();

	public void register(String fallbackPrefix, Command command) {
		// Replaces taken labels; Bukkit keeps the first.
		commands.put(command.getLabel(), command);
		commands.put(fallbackPrefix + ":" + command.getLabel(), command);
	}

	/** Runs the command line's command; false when there is none by that label. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
