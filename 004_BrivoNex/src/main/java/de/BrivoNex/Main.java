/*
 * Registers three listeners when enabled and answers the adminmenu command by giving a permitted
 * player the menu tool, a nether star whose colour-coded name must match exactly what the
 * interaction listener checks. The public inventory fields and the creeper flag are state the
 * listener writes and reads, shared by every player on the server.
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

public class Main extends JavaPlugin
{
	public static final String prefix = "§4[§cAdminmenu§4]§f ";
	/**
	 * Filled by the listener each time a menu page is built; null until the first one opens.
	 */
	public Inventory inv = null;
	public Inventory difficulty = null;
	public Inventory gamemode = null;
	public Inventory creeper = null;
	public boolean CreeperGrief = true;
	
	public void onEnable()
	{
		System.out.println("[Adminmenu] Plugin loaded.");
		System.out.println("[Adminmenu] Author: ExampleAuthor");
		System.out.println("[Adminmenu] Version: " + getDescription().getVersion());
		
		// Each listener gets this instance so it can reach the shared fields.
		Bukkit.getPluginManager().registerEvents(new onInteractListener(this), this);
		Bukkit.getPluginManager().registerEvents(new onPlayerDrop(this), this);
		Bukkit.getPluginManager().registerEvents(new onEntityExplode(this), this);
	}
	
	public boolean onCommand (CommandSender s, Command cmd, String label, String args[])
    {
    	if(cmd.getName().equalsIgnoreCase("adminmenu"))
    	{
    		if(s.hasPermission("adminmenu.admin"))
    		{
    			// the tool can only be handed to players
    			if(!(s instanceof Player))
    				return true;
    			
    			Player p = (Player) s;
    			
    			// Any nether star counts here, named or not, so a plain star also stops a new tool
    			// being given.
    			if(p.getInventory().contains(Material.NETHER_STAR))
    			{
    				s.sendMessage(prefix + "§cYou already have got the adminmenu-tool in your inventory.");
    			}
    				else
    				{
    					//Items
    					ItemStack itemA = new ItemStack(Material.NETHER_STAR);
    					
    					//ItemStacks
    					ItemMeta meta = itemA.getItemMeta(); meta.setDisplayName("§4§lAdminmenu"); itemA.setItemMeta(meta);
    					
    					p.getInventory().setItemInHand(itemA);
    					
    					s.sendMessage(prefix + "§aYou got the adminmenu-tool.");
    				}
    		}
    		else
    		{
    			s.sendMessage(prefix + "§cYou don't have the permission §4adminmenu.admin §c to use this command.");
    		}
    	}
    	return true;
    }
}
