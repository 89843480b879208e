/*
 * Gives players who hold the adminmenu.admin permission a named bedrock tool through the adminmenu
 * command. It also registers the listener that turns right-clicks with that tool into a menu. The
 * listener stores each menu it builds in the shared inv field.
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
	
	/**
	 * Every chat message from both classes starts with this prefix.
	 */
	public static final String prefix = "§4[§cAdminmenu§4]§f ";
	/**
	 * Stays null until a player first opens the menu; each later open replaces it with a new
	 * inventory.
	 */
	public Inventory inv = null;
	
	public void onEnable(){
		
		System.out.println("[Adminmenu] Plugin loaded.");
		System.out.println("[Adminmenu] Author: PixelForge");
		System.out.println("[Adminmenu] Version: " + getDescription().getVersion());
		
		// The listener keeps this plugin so it can write the menu it builds into inv.
		Bukkit.getPluginManager().registerEvents(new onInteractListener(this), this);
	}

	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("adminmenu")){
			if(s.hasPermission("adminmenu.admin")){
				if(!(s instanceof Player)){
					s.sendMessage(prefix + "§cOnly players can use this command.");
					return true;
				}
				Player p = (Player) s;
				// Any bedrock counts here, named or not, so plain bedrock in the inventory also
				// stops a new tool being given.
				if(p.getInventory().contains(Material.BEDROCK)){
					s.sendMessage(prefix + "§cYou already have got the adminmenu tool in your inventory.");
				}else{
					
					ItemStack itemA = new ItemStack (Material.BEDROCK);
					ItemMeta meta = itemA.getItemMeta();
					meta.setDisplayName("§4§lAdminmenu");
					itemA.setItemMeta(meta);
					
					p.getInventory().setItemInHand(itemA);
					s.sendMessage(prefix + "§aYou got the adminmenu tool.");
				}
			}else{
				s.sendMessage(prefix + "§cYou don't have the permission §4adminmenu.admin §c to use this command.");
			}
		}
		// True is returned for every path, so Bukkit never shows a usage message for this command.
		return true;
	}

}
