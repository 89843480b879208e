/*
 * Opens a nine-slot menu when a permitted player right-clicks while holding bedrock whose display
 * name equals the one Main gives its tool. Clicks inside the menu are cancelled. A click on a
 * named item runs a console command chosen by that item's display name, then closes the menu. Both
 * handlers and Main recognise the tool and the menu only by matching these exact strings, so
 * changing one string means changing all of them.
 */
package de.BrivoNex;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onInteractListener implements Listener{
		
		private Main plugin;
		
		public onInteractListener (Main plugin) {
			this.plugin = plugin;
		}
		
	/**
	 * These item fields are shared by every menu this listener opens, and their names are reset on
	 * each open.
	 */
	ItemStack itemTimeday = new ItemStack(Material.WATCH);
	ItemStack itemTimenight = new ItemStack(Material.BED);
	ItemStack itemSaveAll = new ItemStack(Material.COMMAND);
	ItemStack itemmore = new ItemStack(Material.STAINED_GLASS_PANE);

	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// The permission check comes after the type check, so a player without permission who
			// right-clicks any bedrock gets the denial message, even if it is not the tool.
			if(p.getItemInHand().getType() == Material.BEDROCK){
				if(p.hasPermission("adminmenu.admin")){
					if("§4§lAdminmenu".equals(p.getItemInHand().getItemMeta().getDisplayName())){
						
						// A new inventory with no holder is made on every open, and its title is
						// what onInvClick matches.
						plugin.inv = p.getServer().createInventory(null, 9, "§4§lAdminmenu");
						p.openInventory(plugin.inv);
						
						
						ItemMeta metaTimeday = itemTimeday.getItemMeta();
						metaTimeday.setDisplayName("§aTime set Day");
						itemTimeday.setItemMeta(metaTimeday);
						
						ItemMeta metaTimenight = itemTimenight.getItemMeta();
						metaTimenight.setDisplayName("§aTime set Night");
						itemTimenight.setItemMeta(metaTimenight);
						
						ItemMeta metaSaveAll = itemSaveAll.getItemMeta();
						metaSaveAll.setDisplayName("§aSave-All");
						itemSaveAll.setItemMeta(metaSaveAll);
						
						
						ItemMeta metaMore2 = itemmore.getItemMeta();
						metaMore2.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore2);
						
						ItemMeta metaMore3 = itemmore.getItemMeta();
						metaMore3.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore3);
						
						ItemMeta metaMore4 = itemmore.getItemMeta();
						metaMore4.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore4);
						
						ItemMeta metaMore5 = itemmore.getItemMeta();
						metaMore5.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore5);
						
						ItemMeta metaMore6 = itemmore.getItemMeta();
						metaMore6.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore6);
						
						ItemMeta metaMore7 = itemmore.getItemMeta();
						metaMore7.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore7);
						
					
						// Slots 0 to 2 hold the actions; slots 3 to 8 all get the same placeholder
						// item.
						plugin.inv.setItem(0, itemTimeday);
						plugin.inv.setItem(1, itemTimenight);
						plugin.inv.setItem(2, itemSaveAll);
						plugin.inv.setItem(3, itemmore);
						plugin.inv.setItem(4, itemmore);
						plugin.inv.setItem(5, itemmore);
						plugin.inv.setItem(6, itemmore);
						plugin.inv.setItem(7, itemmore);
						plugin.inv.setItem(8, itemmore);
						
						p.openInventory(plugin.inv);
						

					}
				}else{
					p.sendMessage(Main.prefix + "§cYou don't have the permission §4adminmenu.admin §cto use the Adminmenu.");
				}
			}
		}
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		final HumanEntity p = e.getWhoClicked();
		// Cancelling stops items being taken from or put into the menu; clicks in other inventories
		// keep the cancel state that other listeners gave them.
		if("§4§lAdminmenu".equals(e.getInventory().getTitle())){
			e.setCancelled(true);
		}
		ItemStack item = e.getCurrentItem();
		final ConsoleCommandSender console = Bukkit.getConsoleSender();
		// Clicks outside the window end here, after the cancel above has already been applied.
		if(e.getSlotType() == InventoryType.SlotType.OUTSIDE){
            return;
		}
		// only items inside the adminmenu itself carry menu actions
		if(!"§4§lAdminmenu".equals(e.getInventory().getTitle()) || e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()){
            // The menu has 9 slots, so raw slots 0 to 8 are the menu and 9 and up are the player's
            // own inventory; a matching item clicked there does nothing.
            return;
		}
		// empty slots and unnamed items carry no menu action
		if(item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()){
            return;
		}
		if(item != null){
			if(item.hasItemMeta()){
                if(item.getItemMeta().getDisplayName().equals("§aTime set Day")){
				// Commands are sent as the console, so they run whatever the clicker's own command
				// permissions are.
				Bukkit.getServer().dispatchCommand(console, "time set 0");
				p.closeInventory();
                }else if(item.getItemMeta().getDisplayName().equals("§aTime set Night")){
                Bukkit.getServer().dispatchCommand(console, "time set 999999");
                p.closeInventory();
                }else if(item.getItemMeta().getDisplayName().equals("§aSave-All")){
                Bukkit.getServer().dispatchCommand(console, "save-all");
                p.closeInventory();
				}else if(item.getItemMeta().getDisplayName().equals("§4§oComing more soon...")){
                // The placeholder item runs no command and only closes the menu.
                p.closeInventory();
				}else{
				// Any other name does nothing; the menu stays open and the click stays cancelled.
				return;
				}				
			}else{
				return;
			}
		}else{
			return;
		}
	}
}
