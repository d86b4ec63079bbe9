// Server stand-in: chat colours, sent as a section sign and a code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String input) {
		// Strips any character after the sign; Bukkit strips only valid codes.
		return input.replaceAll("\u00A7.", "");
	}
}
