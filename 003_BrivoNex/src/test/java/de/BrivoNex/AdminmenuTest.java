/*
 * Drives the Adminmenu plugin through PluginSession with text commands and checks the transcript
 * that run returns, with players and held items kept between run calls inside one test. The main
 * menu here acts only on slots 0 to 2, time and save, while every other slot just closes it. A
 * time click closes the menu without a chat reply, and the tool is a BEDROCK item.
 */
package de.BrivoNex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

import standin.PluginSession;

/** What build 003 does, as the stand-in server loads the plugin and an admin clicks through its menu. */
public class AdminmenuTest {
	/**
	 * Prefix the plugin puts before each of its chat messages.
	 */
	private static final String PREFIX = "§4[§cAdminmenu§4]§f ";
	/**
	 * An op joins, then runs the command that hands out the tool; the two command lines are joined
	 * by a newline.
	 */
	private static final String TOOL = "join Admin op\ncmd Admin adminmenu";
	private static final String OPEN = "interact Admin RIGHT_CLICK_AIR";
	private PluginSession server;

	/**
	 * JUnit runs this before every test, so each test starts with its own PluginSession.
	 */
	@Before
	public void start() throws Exception {
		server = new PluginSession();
	}

	@Test
	public void startPrintsTheVersionOfPluginYml() throws Exception {
		assertTrue(server.run().startsWith("[Adminmenu] Plugin loaded.\n[Adminmenu] Author: PixelForge\n[Adminmenu] Version: 1.0\n"));
	}

	@Test
	public void commandGivesOneToolAndOnlyWithPermissionToPlayers() throws Exception {
		// Four cases: a first use gives the tool, a repeat is refused, a player without op is
		// refused, and a bare command line runs as the console and is refused as not a player.
		String out = server.run(TOOL, "cmd Admin adminmenu", "join Bob", "cmd Bob adminmenu", "adminmenu");
		assertTrue(out.contains("[Admin] " + PREFIX + "§aYou got the adminmenu tool.\n"
				+ "[Admin] " + PREFIX + "§cYou already have got the adminmenu tool in your inventory.\n"));
		assertTrue(out.contains("[Bob] " + PREFIX + "§cYou don't have the permission §4adminmenu.admin §c to use this command.\n"));
		assertTrue(out.contains("[CONSOLE] " + PREFIX + "§cOnly players can use this command.\n"));
	}

	@Test
	public void rightClickWithTheToolOpensTheMainMenu() throws Exception {
		String out = server.run("join Admin op", OPEN, "cmd Admin adminmenu", "interact Admin LEFT_CLICK_AIR", "interact Admin LEFT_CLICK_BLOCK");
		assertFalse(out.contains("opens"));
		// Only slots 0 to 2 act; slots 3 to 8 all carry the same pane.
		assertTrue(server.run("interact Admin RIGHT_CLICK_BLOCK").endsWith("[Admin] opens \"§4§lAdminmenu\", 9 slots\n"
				+ "  0: WATCH:0 \"§aTime set Day\"\n"
				+ "  1: BED:0 \"§aTime set Night\"\n"
				+ "  2: COMMAND:0 \"§aSave-All\"\n"
				+ "  3: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\n"
				+ "  4: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\n"
				+ "  5: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\n"
				+ "  6: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\n"
				+ "  7: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\n"
				+ "  8: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\nStopping the server\n"));
		server.run("join Bob");
		// The tool is put straight into the hand of a player without the permission, so only the
		// permission check keeps the menu closed.
		Bukkit.getPlayerExact("Bob").getInventory().setItemInHand(Bukkit.getPlayerExact("Admin").getItemInHand());
		// Only the start is checked, so whatever follows the refusal in the transcript is left
		// open.
		assertTrue(server.run("interact Bob RIGHT_CLICK_AIR").startsWith(
				"[Bob] " + PREFIX + "§cYou don't have the permission §4adminmenu.admin §cto use the Adminmenu.\n"));
	}

	@Test
	public void timeSetDayAndNight() throws Exception {
		String out = server.run(TOOL, OPEN, "click Admin 1", "status", OPEN, "click Admin 0", "status");
		// A time click sets the time, closes the menu and is cancelled, with no chat reply to the
		// clicker.
		assertTrue(out.contains("Set the time to 999999\n[Admin] closes \"§4§lAdminmenu\"\n[Admin] click 1: cancelled\n"));
		assertTrue(out.contains("time 15999\n"));
		assertTrue(out.contains("Set the time to 0\n"));
		assertTrue(out.contains("time 0\n"));
	}

	@Test
	public void saveAll() throws Exception {
		// Deleting the file first makes the later read prove that this run's save wrote it.
		Files.deleteIfExists(Paths.get("world.txt"));
		assertTrue(server.run(TOOL, OPEN, "click Admin 2").contains("Saved the world to world.txt\n"));
		assertTrue(new String(Files.readAllBytes(Paths.get("world.txt")), StandardCharsets.UTF_8).contains("player Admin op"));
	}

	@Test
	public void comingMoreSoonClosesTheMenu() throws Exception {
		// Slot 3, the first pane, closes the menu.
		assertTrue(server.run(TOOL, OPEN, "click Admin 3").endsWith("[Admin] closes \"§4§lAdminmenu\"\n[Admin] click 3: cancelled\nStopping the server\n"));
	}

	@Test
	public void menuClicksAreCancelledAndOthersAreNot() throws Exception {
		// Raw slot 9 lies past the 9-slot menu and -999 is outside the window; both are cancelled.
		// Slot 8 then closes the menu.
		String out = server.run(TOOL, OPEN, "click Admin 9", "click Admin -999", "click Admin 8", "click Admin 0");
		assertTrue(out.contains("[Admin] click 9: cancelled\n[Admin] click -999: cancelled\n"));
		// With the menu closed, slot 0 of the player's inventory holds the BEDROCK tool named like
		// the menu, and taking it is allowed.
		assertTrue(out.endsWith("[Admin] click 0: took BEDROCK:0 \"§4§lAdminmenu\"\nStopping the server\n"));
		assertFalse(out.contains("Could not pass"));
		// After PluginSession.Protection is registered the click comes out cancelled, so the
		// plugin must not undo a cancel.
		Bukkit.getPluginManager().registerEvents(new PluginSession.Protection(), null);
		assertTrue(server.run("cmd Admin adminmenu", "click Admin 0").endsWith("[Admin] click 0: cancelled\nStopping the server\n"));
	}
}
