/*
 * Drives the Adminmenu plugin through PluginSession by feeding text commands such as join, cmd,
 * interact, click, explode and status to run, then matching the transcript that run returns.
 * Players, held items and world state carry over between run calls within one test, so later calls
 * rely on the tool and menus set up by earlier ones. Most menu tests follow the same order: give
 * the tool, right-click to open the main menu, then click slots, sometimes into a submenu. The
 * endsWith checks include the shutdown line because it closes each transcript.
 */
package de.BrivoNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.PluginSession;

/** What build 001 does, as the stand-in server loads the plugin and an admin clicks through its menus. */
public class AdminmenuTest {
	/**
	 * Prefix the plugin puts before each of its chat messages; the § pairs are colour and format
	 * codes.
	 */
	private static final String PREFIX = "§4[§cAdminmenu§4]§f ";
	/**
	 * Two command lines joined by a newline: an op joins, then runs the command that hands out the
	 * tool.
	 */
	private static final String TOOL = "join Admin op\ncmd Admin adminmenu";
	private static final String OPEN = "interact Admin RIGHT_CLICK_AIR";
	/**
	 * The main menu as the session prints it, one line per slot with material, damage value and
	 * display name; the SKULL_ITEM values follow SkullType's ordinals, 4 for CREEPER and 3 for
	 * PLAYER.
	 */
	private static final String MAIN_MENU = "[Admin] opens \"§4§lAdminmenu\", 9 slots\n"
			+ "  0: WATCH:0 \"§aTime set Day\"\n"
			+ "  1: BED:0 \"§aTime set Night\"\n"
			+ "  2: COMMAND:0 \"§aSave-All\"\n"
			+ "  3: COMPASS:0 \"§aSet gamemode to [...]\"\n"
			+ "  4: WOOL:0 \"§aSet difficulty to [...]\"\n"
			+ "  5: SKULL_ITEM:4 \"§aToggle block damage of creepers\"\n"
			+ "  6: SKULL_ITEM:3 \"§aOnline Players\"\n"
			+ "  7: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\n"
			+ "  8: STAINED_GLASS_PANE:0 \"§4§oComing more soon...\"\n";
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
		// An empty run still loads the plugin, so its startup log opens the transcript.
		assertTrue(server.run().startsWith("[Adminmenu] Plugin loaded.\n[Adminmenu] Author: ExampleDev\n[Adminmenu] Version: 1.0\n"));
	}

	@Test
	public void commandGivesOneToolAndOnlyWithPermissionToPlayers() throws Exception {
		// Four cases in one run: a first use gives the tool, a second is refused as a duplicate, a
		// player without op is refused, and a bare command line runs as the console and is refused
		// as not a player.
		String out = server.run(TOOL, "cmd Admin adminmenu", "join Bob", "cmd Bob adminmenu", "cmd Bob help", "adminmenu");
		assertTrue(out.contains("[Admin] " + PREFIX + "§aYou got the adminmenu-tool.\n"
				+ "[Admin] " + PREFIX + "§cYou already have got the adminmenu-tool in your inventory.\n"));
		// The refusal is followed directly by the reply to an unrelated command, so the refusal
		// prints one line only.
		assertTrue(out.contains("[Bob] " + PREFIX + "§cYou don't have the permission §4adminmenu.admin §c to use this command.\n"
				+ "[Bob] Unknown command."));
		assertTrue(out.contains("[CONSOLE] " + PREFIX + "§cOnly players can use this command.\n"));
	}

	@Test
	public void rightClickWithTheToolOpensTheMainMenu() throws Exception {
		// Right-clicking before the tool is given, and left-clicking with it, must not open a
		// menu.
		String out = server.run("join Admin op", OPEN, "cmd Admin adminmenu", "interact Admin LEFT_CLICK_AIR", "interact Admin LEFT_CLICK_BLOCK");
		assertFalse(out.contains("opens"));
		assertTrue(server.run("interact Admin RIGHT_CLICK_BLOCK").endsWith(MAIN_MENU + "Stopping the server\n"));
		server.run("join Bob");
		// The tool is put straight into the hand of a player without the permission, so only the
		// permission check keeps that player out of the menu.
		Bukkit.getPlayerExact("Bob").getInventory().setItemInHand(Bukkit.getPlayerExact("Admin").getItemInHand());
		assertEquals("[Bob] " + PREFIX + "§cYou don't have the permission §4adminmenu.admin §cto use the Adminmenu.\nStopping the server\n",
				server.run("interact Bob RIGHT_CLICK_AIR"));
		// A plain NETHER_STAR without the tool's display name opens nothing, so the tool is
		// recognised by more than its material.
		Bukkit.getPlayerExact("Admin").getInventory().setItemInHand(new ItemStack(Material.NETHER_STAR));
		assertEquals("Stopping the server\n", server.run(OPEN));
	}

	@Test
	public void timeSetDayAndNight() throws Exception {
		// Slot 1 is Night and slot 0 is Day; status after each click reports the world time.
		String out = server.run(TOOL, OPEN, "click Admin 1", "status", OPEN, "click Admin 0", "status");
		assertTrue(out.contains("Set the time to 999999\n[Admin] " + PREFIX + "§aYou set the time to Night.\n"));
		assertTrue(out.contains("time 15999\n"));
		assertTrue(out.contains("[Admin] " + PREFIX + "§aYou set the time to Day.\n"));
		assertTrue(out.contains("time 0\n"));
	}

	@Test
	public void saveAll() throws Exception {
		// Deleting the file first makes the later read prove that this run's save wrote it.
		Files.deleteIfExists(Paths.get("world.txt"));
		assertTrue(server.run(TOOL, OPEN, "click Admin 2").contains("Saved the world to world.txt\n[Admin] " + PREFIX + "§aYou saved-all.\n"));
		assertTrue(new String(Files.readAllBytes(Paths.get("world.txt")), StandardCharsets.UTF_8).contains("player Admin op"));
	}

	@Test
	public void difficultySubMenu() throws Exception {
		server.run(TOOL);
		String[] difficulties = { "PEACEFUL", "EASY", "NORMAL", "HARD" };
		// HARD first: the server starts on EASY, so each click changes the difficulty.
		for (int slot : new int[] { 3, 0, 1, 2 }) {
			// Slot 4 opens the difficulty submenu, whose slot number indexes the array directly:
			// slot 3 gives difficulties[3], HARD.
			assertTrue(server.run(OPEN, "click Admin 4", "click Admin " + slot, "status").contains("difficulty " + difficulties[slot] + "\n"));
		}
	}

	@Test
	public void gameModeOfTheClicker() throws Exception {
		// Only the clicker's game mode changes: slot 1 of the gamemode submenu sets the clicker to
		// CREATIVE while the other player stays SURVIVAL; slot 0 sets SURVIVAL.
		assertTrue(server.run(TOOL, "join Bob", OPEN, "click Admin 3", "click Admin 1", "status").contains("player Admin op CREATIVE x=0 y=64 z=0\nplayer Bob SURVIVAL"));
		assertTrue(server.run(OPEN, "click Admin 3", "click Admin 0", "status").contains("player Admin op SURVIVAL"));
	}

	@Test
	public void creeperBlockDamageOffAndOn() throws Exception {
		// In the creeper submenu slot 1 turns block damage off and slot 0 turns it back on; TNT
		// still destroys 4 blocks, so only creeper explosions are affected.
		String out = server.run(TOOL, OPEN, "click Admin 5", "click Admin 1", "explode CREEPER", "explode PRIMED_TNT");
		assertTrue(out.contains("CREEPER exploded and destroyed 0 blocks\nPRIMED_TNT exploded and destroyed 4 blocks\n"));
		assertTrue(server.run(OPEN, "click Admin 5", "click Admin 0", "explode CREEPER").contains("CREEPER exploded and destroyed 4 blocks\n"));
	}

	@Test
	public void onlinePlayersMenuActsOnTheClickedPlayer() throws Exception {
		// The heads sit at slots 1 and 2 while slot 0 stays empty; the click on slot 6 that opened
		// this list is still reported cancelled afterwards.
		String out = server.run(TOOL, "join Bob", "join Carl", OPEN, "click Admin 6");
		assertTrue(out.endsWith("[Admin] opens \"§4§lAdminmenu\", 9 slots\n  1: SKULL_ITEM:3 \"§7Bob\"\n  2: SKULL_ITEM:3 \"§7Carl\"\n"
				+ "[Admin] click 6: cancelled\nStopping the server\n"));
		// Clicking a head and then slot 2 of the menu that follows moves the clicker to x=100.
		assertTrue(server.run("click Admin 1", "click Admin 2", "status").contains("player Admin op SURVIVAL x=100 y=64 z=0\n"));
		// Slot 0 of that menu kicks the chosen player.
		assertTrue(server.run(OPEN, "click Admin 6", "click Admin 2", "click Admin 0").contains("Kicked Carl from the game\n"));
		// Slot 1 bans the chosen player; the rejoin that follows is refused and the name shows in
		// the ban list.
		out = server.run(OPEN, "click Admin 6", "click Admin 1", "click Admin 1", "join Bob", "status");
		assertTrue(out.contains("[Admin] " + PREFIX + "§aYou banned the player '§cBob§a'.\n"));
		assertTrue(out.contains("Bob is banned from this server\n") && out.contains("banned [Bob]\n"));
		// Dave, a second admin, picks a head while Admin's pick of Carl is open.
		out = server.run("join Carl", "join Dave op", OPEN, "click Admin 6", "click Admin 1",
				"cmd Dave adminmenu", "interact Dave RIGHT_CLICK_AIR", "click Dave 6", "click Dave 0", "click Admin 0");
		// The player the first admin chose is the one kicked, so a second admin picking a head in
		// between does not replace the first admin's choice.
		assertTrue(out.contains("Kicked Carl from the game\n"));
		// These 55 joins plus the two admins still online make 57 players, and the list opens with
		// 54 slots, six rows of nine.
		String[] crowd = new String[55];
		for (int i = 0; i < crowd.length; i++) {
			crowd[i] = "join P" + i;
		}
		server.run(crowd);
		assertTrue(server.run(OPEN, "click Admin 6").contains("[Admin] opens \"§4§lAdminmenu\", 54 slots\n  1: SKULL_ITEM:3 \"§7Dave\"\n"));
	}

	@Test
	public void returnToMainMenu() throws Exception {
		// Slot 8 of the difficulty submenu closes it and reopens the main menu; the cancel is
		// reported after the new menu has opened.
		assertTrue(server.run(TOOL, OPEN, "click Admin 4", "click Admin 8").endsWith("[Admin] closes \"§4§lAdminmenu\"\n" + MAIN_MENU + "[Admin] click 8: cancelled\nStopping the server\n"));
	}

	@Test
	public void comingMoreSoonClosesTheMenu() throws Exception {
		// Slot 7 only closes the menu.
		assertTrue(server.run(TOOL, OPEN, "click Admin 7").endsWith("[Admin] closes \"§4§lAdminmenu\"\n[Admin] click 7: cancelled\nStopping the server\n"));
	}

	@Test
	public void menuClicksAreCancelledAndOthersAreNot() throws Exception {
		// Raw slot 9 lies past the 9-slot menu and -999 is the outside case of getSlotType; both
		// are cancelled while the menu is open. After slot 7 closes it, slot 0 of the player's own
		// inventory holds the tool and taking it is allowed.
		String out = server.run(TOOL, OPEN, "click Admin 9", "click Admin -999", "click Admin 7", "click Admin 0");
		assertTrue(out.contains("[Admin] click 9: cancelled\n[Admin] click -999: cancelled\n"));
		assertTrue(out.endsWith("[Admin] click 0: took NETHER_STAR:0 \"§4§lAdminmenu\"\nStopping the server\n"));
		// "Could not pass" is how Bukkit-style servers log a handler that threw, so none of these
		// clicks may raise an exception.
		assertFalse(out.contains("Could not pass"));
		// Once PluginSession.Protection is registered the same click comes out cancelled, so the
		// plugin's handler must not undo a cancel; the command first hands back the tool that was
		// taken.
		Bukkit.getPluginManager().registerEvents(new PluginSession.Protection(), null);
		assertTrue(server.run("cmd Admin adminmenu", "click Admin 0").endsWith("[Admin] click 0: cancelled\nStopping the server\n"));
	}
}
