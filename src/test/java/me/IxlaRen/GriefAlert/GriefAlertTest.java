/*
 * Drives the listener through the stub plugin manager, using log fixtures in a temporary folder.
 * Each test clicks at x 12, which both logs name, or at x 1, which neither does. It then checks
 * the chat lines gathered in sent and whether the event was cancelled.
 */
package me.IxlaRen.GriefAlert;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GriefAlertTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	List<String> sent = new ArrayList<>();

	@BeforeClass
	public static void Enable() throws Exception {
		// This is set before onEnable so the folder and logs are created under the temporary root.
		ToolListener.mainDirectory = folder.getRoot() + "/GriefAlert";
		new GriefAlert().onEnable();
		// Replaces the empty logs; two BlockLog lines match x 12, so the right-click test expects
		// the later one, B.
		Files.writeString(Path.of(ToolListener.mainDirectory, "BlockLog.yml"), "\nA X: 12 Y: 70 Z: -8\nB X: 12 Y: 70 Z: -8\n");
		Files.writeString(Path.of(ToolListener.mainDirectory, "ActionLog.yml"), "C X: 12 Y: 70 Z: -8\n");
	}

	PlayerInteractEvent Click(Action action, Material item, int x) throws Exception {
		// sent::add stands in for the Player and the lambda for the clicked Block, so replies
		// collect in sent and only x varies.
		PlayerInteractEvent event = new PlayerInteractEvent(sent::add, action, new ItemStack(item), () -> new Location(x, 70, -8));
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	public void RightClickTellsLastBlockLogLine() throws Exception {
		Click(Action.RIGHT_CLICK_BLOCK, Material.STICK, 12);
		Click(Action.RIGHT_CLICK_BLOCK, Material.STICK, 1);
		assertEquals(List.of(ChatColor.YELLOW + "B X: 12 Y: 70 Z: -8", ChatColor.LIGHT_PURPLE + "[GriefAlert] No Information Found!"), sent);
	}

	@Test
	public void LeftClickTellsActionLogLineAndIsCancelled() throws Exception {
		assertTrue(Click(Action.LEFT_CLICK_BLOCK, Material.STICK, 12).isCancelled());
		Click(Action.LEFT_CLICK_BLOCK, Material.STICK, 1);
		assertEquals(List.of(ChatColor.YELLOW + "C X: 12 Y: 70 Z: -8", ChatColor.LIGHT_PURPLE + "[GriefAlert] No Information Found!"), sent);
	}

	@Test
	public void OtherItemDoesNothing() throws Exception {
		assertFalse(Click(Action.LEFT_CLICK_BLOCK, Material.STONE, 12).isCancelled());
		assertTrue(sent.isEmpty());
	}
}
