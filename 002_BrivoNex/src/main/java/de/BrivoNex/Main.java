/*
 * Registers the interaction listener at startup and handles the adminmenu command. The command
 * gives a player with adminmenu.admin a nether star named "§4§lAdminmenu". The listener recognizes
 * that star by its material and display name and opens the menu from it. The public inv field is
 * shared with the listener, which replaces it each time a menu opens.
 */
package de.BrivoNex;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		System.out.println("[Adminmenu] Plugin loaded.");
		System.out.println("[Adminmenu] Author: ExampleAuthor");
		System.out.println("[Adminmenu] Version: " + getDescription().getVersion());
		// The listener gets this plugin so it can store each menu it builds in the inv field.
		Bukkit.getPluginManager().registerEvents(new onInteractListener(this), this);
	}
	
	public static final String prefix = "§4[§cAdminmenu§4]§f ";

	/**
	 * Always returns true, so Bukkit never shows the command's usage text, even to denied or
	 * console senders.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("adminmenu")) {
			if (s.hasPermission("adminmenu.admin")) {
				if (!(s instanceof Player)) {
					s.sendMessage(prefix + "§cOnly players can use this command.");
					return true;
				}
				Player p = (Player) s;

				// Any nether star blocks a new tool, whatever its name, so a plain star also
				// counts as already having it.
				if (p.getInventory().contains(Material.NETHER_STAR)) {
					s.sendMessage(prefix + "§cYou already have got the adminmenu-tool in your inventory.");
				} else {
					ItemStack itemA = new ItemStack(Material.NETHER_STAR);
					ItemMeta meta = itemA.getItemMeta();
					meta.setDisplayName("§4§lAdminmenu");
					itemA.setItemMeta(meta);

					// The tool goes into the held slot and replaces whatever item was there.
					p.getInventory().setItemInHand(itemA);
					s.sendMessage(prefix + "§aYou got the adminmenu-tool.");
				}
			} else {
				s.sendMessage(prefix + "§cYou don't have the permission §4adminmenu.admin §c to use this command.");
			}
		}
		return true;
	}
	
	/**
	 * Holds the most recently opened menu. It is null until a player first opens one and is
	 * overwritten on every opening.
	 */
	public Inventory inv = null;
}
