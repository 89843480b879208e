/*
 * Registers the three listeners when the plugin is enabled and handles the adminmenu command. A
 * player with adminmenu.admin gets a nether star named "§4§lAdminmenu", which onInteractListener
 * treats as the menu tool. The public fields are the state that the listeners share through this
 * instance. Console senders and players without the permission get only a message.
 */
package de.BrivoNex;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Holds the shared menu state that onInteractListener reads and writes: the
 * open menu inventories, the player each admin last picked from the player list, and the creeper
 * block-damage switch.
 */
public class Main extends JavaPlugin{
	
	/**
	 * Chat prefix with colour codes. onInteractListener declares the same literal.
	 */
	public static final String prefix="§4[§cAdminmenu§4]§f ";
	/**
	 * Replaced with a new inventory each time any admin opens the tool. "Return to Main-Menu"
	 * reopens whatever it last holds.
	 */
	public Inventory inv=null;
	public Inventory difficulty=null;
	public Inventory gamemode=null;
	public Inventory creeper=null;
	public Inventory Players=null;
	public Inventory PlayersMenu=null;
	
	public void onEnable() {
		
		System.out.println("[Adminmenu] Plugin loaded.");
		System.out.println("[Adminmenu] Author: ExampleDev");
		System.out.println("[Adminmenu] Version: "+this.getDescription().getVersion());
		
		Bukkit.getPluginManager().registerEvents(new onInteractListener(this), this);
		Bukkit.getPluginManager().registerEvents(new onPlayerDrop(this), this);
		
		Bukkit.getPluginManager().registerEvents(new onEntityExplode(this), this);
		
	}
	
	/**
	 * Player name mapped to the menu title. openInvPlayers adds the entry and Closeinv removes it.
	 */
	public HashMap<String, String> inv2 = new HashMap<String, String>();
	
	/**
	 * Admin name mapped to the player that admin last picked from the player list. Kick, ban and
	 * teleport read it.
	 */
	public HashMap<String, Player> p2 = new HashMap<String, Player>();
	
	/**
	 * Starts as true for each new Main. It is held only in memory.
	 */
	public boolean CreeperGrief = true;
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("adminmenu")) {
			
			if(s.hasPermission("adminmenu.admin")){
				
				if(!(s instanceof Player)){
					s.sendMessage(prefix+"§cOnly players can use this command.");
					return true;
				}
				Player p=(Player)s;
				
				// Any nether star counts here, named or not, so an unnamed star also blocks a new
				// tool.
				if(p.getInventory().contains(Material.NETHER_STAR)) {
					s.sendMessage(prefix+"§cYou already have got the adminmenu-tool in your inventory.");
				}else {
					ItemStack itemA=new ItemStack(Material.NETHER_STAR);
					ItemMeta meta=itemA.getItemMeta();
					meta.setDisplayName("§4§lAdminmenu");
					itemA.setItemMeta(meta);
					// Puts the tool in the held slot and replaces whatever was there.
					p.getInventory().setItemInHand(itemA);
					s.sendMessage(prefix+"§aYou got the adminmenu-tool.");
				}
				
			}else {
				s.sendMessage(prefix+"§cYou don't have the permission §4adminmenu.admin §c to use this command.");
			}
			
		}
		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;
	}

}
