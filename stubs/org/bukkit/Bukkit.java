// Stand-in for the Bukkit server: runs the plugin and feeds it clicks.
package org.bukkit;

import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager(){ return pluginManager; }

	/**
	 * Bukkit has no main; this one enables the main class named in plugin.yml, then reads each
	 * click from stdin as action, item, x, y, z.
	 */
	public static void main(String[] args) throws Exception {
		Scanner yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"));
		yml.findWithinHorizon("main: *(\\S+)", 0);
		((JavaPlugin) Class.forName(yml.match().group(1)).getDeclaredConstructor().newInstance()).onEnable();
		Player player = System.out::println;
		Scanner in = new Scanner(System.in);
		while(in.hasNext()){
			Action action = Action.valueOf(in.next());
			Material item = Material.getMaterial(in.next());
			Location location = new Location(in.nextInt(), in.nextInt(), in.nextInt());
			PlayerInteractEvent event = new PlayerInteractEvent(player, action, item == null ? null : new ItemStack(item), () -> location);
			pluginManager.callEvent(event);
			if(event.isCancelled()){
				System.out.println("(click cancelled)");
			}
		}
	}
}
