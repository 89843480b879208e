/*
 * Right-clicking with the named nether star, for a holder of the admin permission, builds and
 * opens a nine-slot menu. Every menu page uses the same title, so clicks in any of them are
 * cancelled and routed through one chain that matches the clicked item's display name. A match
 * runs a console command, flips the plugin's creeper flag, or builds and opens a sub-page. Page
 * inventories live on the plugin instance, so the main page must be built in onInteract before the
 * Back item can reopen it, and the item stacks are listener fields shared by all players.
 */
package de.BrivoNex;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;

public class onInteractListener implements Listener
{
	public static final String prefix = "§4[§cAdminmenu§4]§f ";
	
	//wool
	Wool limewool = new Wool(DyeColor.LIME);
	Wool yellowwool = new Wool(DyeColor.YELLOW);
	Wool orangewool = new Wool(DyeColor.ORANGE);
	Wool redwool = new Wool(DyeColor.RED);
	
	
	/**
	 * Gives access to the menu inventories and the creeper flag stored on the plugin instance.
	 */
	private Main plugin;
	 
	 public onInteractListener(Main plugin)
	 {
	   this.plugin = plugin;
	 }
	 
	//Items
	ItemStack itemTimeday = new ItemStack(Material.WATCH);
	ItemStack itemTimenight = new ItemStack(Material.BED);
	ItemStack itemSaveAll = new ItemStack(Material.COMMAND);
	ItemStack itemDifficulty = new ItemStack(Material.WOOL);
	ItemStack itemPeaceful = limewool.toItemStack(1);
	ItemStack itemEasy = yellowwool.toItemStack(1);
	ItemStack itemNormal = orangewool.toItemStack(1);
	ItemStack itemHard = redwool.toItemStack(1);
	ItemStack itemGamemode = new ItemStack(Material.COMPASS);
	ItemStack itemSurvival = limewool.toItemStack(1);
	ItemStack itemCreative = redwool.toItemStack(1);
	ItemStack itemBack = new ItemStack(Material.SIGN);
	/**
	 * The damage value picks the skull variant from the enum's ordinal.
	 */
	ItemStack itemCreeper = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.CREEPER.ordinal());
	ItemStack itemCreeperOn = limewool.toItemStack(1);
	ItemStack itemCreeperOff = redwool.toItemStack(1);
	ItemStack itemApple = new ItemStack(Material.APPLE);
	ItemStack itemmore = new ItemStack(Material.STAINED_GLASS_PANE);
	
	
	/**
	 * Checks run in order: right-click, held type, permission, then name, so a player without
	 * permission holding any nether star gets the denial message even when the star is not the
	 * tool.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR ||
		   e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			if(p.getItemInHand().getType() == Material.NETHER_STAR)
			{
				if(p.hasPermission("adminmenu.admin"))
				{
					// With the literal first, a star that has no display name, whose
					// getDisplayName gives null, simply fails the test instead of throwing.
					if("§4§lAdminmenu".equals(p.getItemInHand().getItemMeta().getDisplayName()))
					{
						
						//inventory
						plugin.inv = p.getServer().createInventory(null, 9 , "§4§lAdminmenu");
						// The view shows this same inventory object, so the items placed below
						// still appear in it; it is opened once more at the end.
						p.openInventory(plugin.inv);
						
						//meta
						ItemMeta metaTimeday = itemTimeday.getItemMeta();
						metaTimeday.setDisplayName("§aTime set Day");
						itemTimeday.setItemMeta(metaTimeday);
						
						ItemMeta metaTimenight = itemTimenight.getItemMeta();
						metaTimenight.setDisplayName("§aTime set Night");
						itemTimenight.setItemMeta(metaTimenight);
						
						ItemMeta metaSaveAll = itemSaveAll.getItemMeta();
						metaSaveAll.setDisplayName("§aSave-All");
						itemSaveAll.setItemMeta(metaSaveAll);
						
						ItemMeta metaDifficulty = itemDifficulty.getItemMeta();
						metaDifficulty.setDisplayName("§aSet difficulty to [...]");
						itemDifficulty.setItemMeta(metaDifficulty);
						
						ItemMeta metaPeaceful = itemPeaceful.getItemMeta();
						metaPeaceful.setDisplayName("§aSet difficulty to PEACEFUL");
						itemPeaceful.setItemMeta(metaPeaceful);
						
						ItemMeta metaEasy = itemEasy.getItemMeta();
						metaEasy.setDisplayName("§aSet difficulty to §eEASY");
						itemEasy.setItemMeta(metaEasy);
						
						ItemMeta metaNormal = itemNormal.getItemMeta();
						metaNormal.setDisplayName("§aSet difficulty to §6NORMAL");
						itemNormal.setItemMeta(metaNormal);
						
						ItemMeta metaHard = itemHard.getItemMeta();
						metaHard.setDisplayName("§aSet difficulty to §4HARD");
						itemHard.setItemMeta(metaHard);
						
						ItemMeta metaGamemode = itemGamemode.getItemMeta();
						metaGamemode.setDisplayName("§aSet gamemode to [...]");
						itemGamemode.setItemMeta(metaGamemode);
						
						ItemMeta metaSurvival = itemSurvival.getItemMeta();
						metaSurvival.setDisplayName("§aSet gamemode to Survival");
						itemSurvival.setItemMeta(metaSurvival);
						
						ItemMeta metaCreative = itemCreative.getItemMeta();
						metaCreative.setDisplayName("§aSet gamemode to §4Creative");
						itemCreative.setItemMeta(metaCreative);
						
						ItemMeta metaBack = itemBack.getItemMeta();
						metaBack.setDisplayName("§4Return to Main-Menu");
						itemBack.setItemMeta(metaBack);
						
						ItemMeta metaCreeper = itemCreeper.getItemMeta();
						metaCreeper.setDisplayName("§aToggle block destroy of creepers");
						itemCreeper.setItemMeta(metaCreeper);
						
						ItemMeta metaCreeperOn = itemCreeperOn.getItemMeta();
						metaCreeperOn.setDisplayName("§aEnable block destroy of creepers");
						itemCreeperOn.setItemMeta(metaCreeperOn);
						
						ItemMeta metaCreeperOff = itemCreeperOff.getItemMeta();
						metaCreeperOff.setDisplayName("§4Disable §ablock destroy of creepers");
						itemCreeperOff.setItemMeta(metaCreeperOff);
						
						ItemMeta metaApple = itemApple.getItemMeta();
						metaApple.setDisplayName("§aTest");
						itemApple.setItemMeta(metaApple);
						
						ItemMeta metamore = itemmore.getItemMeta();
						metamore.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metamore);
						
						//setitems
						plugin.inv.setItem(0, itemTimeday);
						plugin.inv.setItem(1, itemTimenight);
						plugin.inv.setItem(2, itemSaveAll);
						plugin.inv.setItem(3, itemGamemode);
						plugin.inv.setItem(4, itemDifficulty);
						plugin.inv.setItem(5, itemCreeper);
						plugin.inv.setItem(6, itemmore);
						plugin.inv.setItem(7, itemmore);
						plugin.inv.setItem(8, itemmore);
						
						//open it
						p.openInventory(plugin.inv);
					}
				}
				else
				{
					p.sendMessage(prefix + "§cYou don't have the permission §4adminmenu.admin §cto use the Adminmenu.");
				}
			}
		}
	}
	
	/**
	 * HIGHEST priority lets this handler cancel menu clicks after most other listeners have run.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInvClick(InventoryClickEvent e)
	{
		HumanEntity p = e.getWhoClicked();
		
		// Every menu page shares this title, so clicks on any page are cancelled and the items
		// cannot be taken; clicks elsewhere keep the cancel state that other listeners gave them.
		if("§4§lAdminmenu".equals(e.getInventory().getTitle()))
			e.setCancelled(true);
		
		ItemStack item = e.getCurrentItem();
		
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		
		Player player = (Player) e.getWhoClicked();
		String pname = player.getName();
		
		// A click outside the window has no slot and so no menu item.
		if(e.getSlotType() == InventoryType.SlotType.OUTSIDE)
    		return;
		
		// only slots of an opened menu belong to the menu
		if(!isMenuSlot(e))
			return;

		// Empty slots, such as slots 4 to 7 of the difficulty page, stop here.
		if(item == null || item.hasItemMeta() == false)
			return;
		
		// only named items belong to the menu
		if(!item.getItemMeta().hasDisplayName())
			return;
		
		if(item != null)
		{
				if(item.hasItemMeta() == true)
				{
					//Time to day
					if(item.getItemMeta().getDisplayName().equals("§aTime set Day"))
				{
							// Commands are sent as the console sender rather than as the clicking
							// player.
							Bukkit.getServer().dispatchCommand(console, "time set 0");
							player.sendMessage(prefix + "§aYou set the time to Day.");
							p.closeInventory();
						
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aTime set Night"))
				{
					Bukkit.getServer().dispatchCommand(console, "time set 999999");
					player.sendMessage(prefix + "§aYou set the time to Night.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSave-All"))
				{
					Bukkit.getServer().dispatchCommand(console, "save-all");
					player.sendMessage(prefix + "§aYou saved-all.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§4§oComing more soon..."))
				{
					// The filler entry only closes the menu.
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to [...]"))
				{
					// Sub-pages reuse the main title, so isMenuSlot accepts them and their clicks
					// are cancelled and routed through this same chain; opening the new page
					// replaces the current view without closing it first.
					plugin.difficulty = player.getServer().createInventory(null, 9, "§4§lAdminmenu");
					
					plugin.difficulty.setItem(0, itemPeaceful);
					plugin.difficulty.setItem(1, itemEasy);
					plugin.difficulty.setItem(2, itemNormal);
					plugin.difficulty.setItem(3, itemHard);
					plugin.difficulty.setItem(8, itemBack);
					
					player.openInventory(plugin.difficulty);
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to PEACEFUL"))
				{
					Bukkit.getServer().dispatchCommand(console, "difficulty peaceful");
					player.sendMessage(prefix + "§aYou set the difficulty to PEACEFUL.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to §eEASY"))
				{
					Bukkit.getServer().dispatchCommand(console, "difficulty easy");
					player.sendMessage(prefix + "§aYou set the difficulty to §eEASY§a.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to §6NORMAL"))
				{
					Bukkit.getServer().dispatchCommand(console, "difficulty normal");
					player.sendMessage(prefix + "§aYou set the difficulty to §6NORMAL§a.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to §4HARD"))
				{
					Bukkit.getServer().dispatchCommand(console, "difficulty hard");
					player.sendMessage(prefix + "§aYou set the difficulty to §4HARD§a.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet gamemode to [...]"))
				{
					plugin.gamemode = player.getServer().createInventory(null, 9, "§4§lAdminmenu");
					
					plugin.gamemode.setItem(0, itemSurvival);
					plugin.gamemode.setItem(1, itemCreative);
					plugin.gamemode.setItem(8, itemBack);
					
					player.openInventory(plugin.gamemode);
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet gamemode to Survival"))
				{
					// The clicking player's name is appended so the console command targets them
					// and nobody else.
					Bukkit.getServer().dispatchCommand(console, "gamemode 0 " + pname);
					player.sendMessage(prefix + "§aYou set your gamemode to Survival.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aSet gamemode to §4Creative"))
				{
					Bukkit.getServer().dispatchCommand(console, "gamemode 1 " + pname);
					player.sendMessage(prefix + "§aYou set your gamemode to §4Creative§a.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§4Return to Main-Menu"))
				{	
					// plugin.inv was set when the main page was built in onInteract, the only path
					// shown that leads to a sub-page holding this item.
					p.closeInventory();
					player.openInventory(plugin.inv);
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aToggle block destroy of creepers"))
				{
					// The creeper page, like the others, is rebuilt on each visit and stored on
					// the plugin, replacing the previous one.
					plugin.creeper = player.getServer().createInventory(null, 9, "§4§lAdminmenu");
					
					plugin.creeper.setItem(0, itemCreeperOn);
					plugin.creeper.setItem(1, itemCreeperOff);
					plugin.creeper.setItem(8, itemBack);
					
					player.openInventory(plugin.creeper);
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§aEnable block destroy of creepers"))
				{
					// The flag sits on the plugin instance, so one click changes it for the whole
					// server until it is toggled again.
					plugin.CreeperGrief = true;
					
					player.sendMessage(prefix + "§aYou enabled block destroy of creepers.");
					p.closeInventory();
				}
				
				else if(item.getItemMeta().getDisplayName().equals("§4Disable §ablock destroy of creepers"))
				{
					plugin.CreeperGrief = false;
					
					player.sendMessage(prefix + "§aYou §4disabled §ablock destroy of creepers.");
					p.closeInventory();
				}
			}
		}
	}
	
	/**
	 * A click belongs to the menu only if the top inventory has no holder, as the pages made with
	 * createInventory(null, ...) do, carries the menu title, and the raw slot lies inside it. Raw
	 * slots 0 to 8 are the top of a nine-slot view and higher numbers are the player's own
	 * inventory, so a click there returns false: it stays cancelled by the title check but
	 * triggers nothing.
	 */
	@SuppressWarnings("deprecation")
	private boolean isMenuSlot(InventoryClickEvent e)
	{
		Inventory top = e.getView().getTopInventory();
		int slot = e.getRawSlot();
		return top != null && top.getHolder() == null
				&& "§4§lAdminmenu".equals(top.getTitle())
				&& slot >= 0 && slot < top.getSize();
	}
}
