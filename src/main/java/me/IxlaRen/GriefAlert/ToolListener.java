/*
 * Answers clicks on blocks made while holding the configured tool by looking up that block's
 * coordinates in one of two log files. ToolClick reads the block position and calls BlockLogSearch
 * for a right click or ActionLogSearch for a left click. Each search stores its last matching line
 * in a shared field, and ToolClick then sends that line to the player and clears the field.
 */
package me.IxlaRen.GriefAlert;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ToolListener implements Listener {

	/**
	 * This is a relative path, so it is resolved against the server's working directory.
	 */
	static String mainDirectory = "plugins/GriefAlert";

	public FileReader actionReader = null;
	public FileReader blockReader = null;

	/**
	 * Each holds the last matched log line until ToolClick sends it and resets the field to null.
	 */
	String BLSearchResult = null;
	String ALSearchResult = null;

	int RightClickedLocationX;
	int RightClickedLocationY;
	int RightClickedLocationZ;

	int LeftClickedLocationX;
	int LeftClickedLocationY;
	int LeftClickedLocationZ;

	Logger log = Logger.getLogger("minecraft");
	
	
	@EventHandler
	public void ToolClick(PlayerInteractEvent event) throws Exception {
		Player player = event.getPlayer();
		
		//If the player right clicks a block with the admin tool...
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getItem() != null && event.getItem().getType()== Material.getMaterial(GriefAlert.Tool)){
			// These coordinates are integer block coordinates, the same values the search turns
			// into text.
			RightClickedLocationX = event.getClickedBlock().getLocation().getBlockX();
			RightClickedLocationY = event.getClickedBlock().getLocation().getBlockY();
			RightClickedLocationZ = event.getClickedBlock().getLocation().getBlockZ();
			
			//Search the block history log for this coordinate.
			BlockLogSearch(RightClickedLocationX, RightClickedLocationY, RightClickedLocationZ);
			
			if(BLSearchResult != null){
				player.sendMessage(ChatColor.YELLOW + BLSearchResult);
				// The reset is needed because a search only writes this field when a line matches.
				// Without it, a later miss would show an older result.
				BLSearchResult = null;
			}
			else{
				player.sendMessage(ChatColor.LIGHT_PURPLE + "[GriefAlert] No Information Found!");
			}
		}
		
		//If the player left clicks a block with the admin tool...
		if(event.getAction() == Action.LEFT_CLICK_BLOCK && event.getItem() != null && event.getItem().getType()== Material.getMaterial(GriefAlert.Tool)){
			LeftClickedLocationX = event.getClickedBlock().getLocation().getBlockX();
			LeftClickedLocationY = event.getClickedBlock().getLocation().getBlockY();
			LeftClickedLocationZ = event.getClickedBlock().getLocation().getBlockZ();
			
			// Cancelling the event stops the left click's normal effect, so inspecting a block
			// does not hit it.
			event.setCancelled(true);
			//Search the action history log for this coordinate.
			ActionLogSearch(LeftClickedLocationX, LeftClickedLocationY, LeftClickedLocationZ);
			
			if(ALSearchResult != null){
				player.sendMessage(ChatColor.YELLOW + ALSearchResult);
				ALSearchResult = null;
			}
			else{
				player.sendMessage(ChatColor.LIGHT_PURPLE + "[GriefAlert] No Information Found!");
			}
		}
	}
	
	
	public String BlockLogSearch(int Xcoord, int Ycoord, int Zcoord) throws Exception {
		
		// If the file is missing, the constructor throws before the try block, and the exception
		// leaves ToolClick.
		blockReader = new FileReader(mainDirectory + "/BlockLog.yml");
		
		
		BufferedReader buffbR = new BufferedReader(blockReader);
		String line;
		
		String X = Integer.toString(Xcoord);
		String Y = Integer.toString(Ycoord);
		String Z = Integer.toString(Zcoord);
		
		try{
			while ((line = buffbR.readLine()) != null) {
				// The \b after each number blocks partial matches. For example, with X=10, "X: 10
				// Y: 64 Z: -3" matches but "X: 100" does not.
				if(line.matches(".*X:\\s*" + X + "\\b.*") && line.matches(".*Y:\\s*" + Y + "\\b.*") && line.matches(".*Z:\\s*" + Z + "\\b.*")){
					// The loop keeps overwriting the result, so the last matching line in the file
					// wins.
					BLSearchResult = line;
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		// The reader is closed after a read error too, because that error is caught above.
		buffbR.close();
		return BLSearchResult;
	}
	
	public String ActionLogSearch(int Xcoord, int Ycoord, int Zcoord) throws Exception {
		
		actionReader = new FileReader(mainDirectory + "/ActionLog.yml");
		
		
		BufferedReader buffaR = new BufferedReader(actionReader);
		String line;
		
		String X = Integer.toString(Xcoord);
		String Y = Integer.toString(Ycoord);
		String Z = Integer.toString(Zcoord);
		
		try{
			while ((line = buffaR.readLine()) != null) {
				if(line.matches(".*X:\\s*" + X + "\\b.*") && line.matches(".*Y:\\s*" + Y + "\\b.*") && line.matches(".*Z:\\s*" + Z + "\\b.*")){
					ALSearchResult = line;
				}
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}
		buffaR.close();
		return ALSearchResult;
	}
}
