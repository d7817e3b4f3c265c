/*
 * Creates the data folder and two log files when the plugin is enabled, then registers a
 * ToolListener to answer clicks.
 */
package me.IxlaRen.GriefAlert;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class GriefAlert extends JavaPlugin {

	//Name of the admin tool's material.
	static String Tool = "STICK";

	@Override
	public void onEnable(){
		new File(ToolListener.mainDirectory).mkdirs();
		try{
			// createNewFile leaves an existing log as it is.
			new File(ToolListener.mainDirectory, "BlockLog.yml").createNewFile();
			new File(ToolListener.mainDirectory, "ActionLog.yml").createNewFile();
		} catch (Exception e){
			e.printStackTrace();
		}
		Bukkit.getPluginManager().registerEvents(new ToolListener(), this);
	}
}
