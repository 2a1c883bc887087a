// Stand-in for the server API's chat colours: each prints as the section sign and its code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), BOLD('l'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
