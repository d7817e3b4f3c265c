// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00A7" + code;
	}
}
