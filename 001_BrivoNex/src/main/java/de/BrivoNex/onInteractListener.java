/*
 * Builds the admin chest menus and acts on clicks in them. Right-clicking with the named nether
 * star, given the permission, opens a nine-slot main menu. A click in any inventory titled
 * "§4§lAdminmenu" is cancelled and then routed by the clicked item's display name. It can run a
 * console command, open a submenu, flip Main.CreeperGrief or open the online-player list. Picking
 * a head stores the target in Main.p2 under the admin's name, and the kick, ban and teleport items
 * then act on that stored player.
 */
package de.BrivoNex;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;

public class onInteractListener implements Listener{
	public static final String prefix="§4[§cAdminmenu§4]§f ";
	/**
	 * Coloured wool data used only to make wool stacks. One colour serves several items, such as
	 * lime for peaceful, survival and creeper-on.
	 */
	Wool limewool = new Wool(DyeColor.LIME);
	Wool yellowwool = new Wool(DyeColor.YELLOW);
	Wool orangewool = new Wool(DyeColor.ORANGE);
	Wool redwool = new Wool(DyeColor.RED);
	
	private Main plugin;
	public onInteractListener(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * These template stacks belong to the listener, so all admins and every menu build share the
	 * same instances. Clicks are matched only by display name, so two items given the same name
	 * would do the same thing.
	 */
	ItemStack itemTimeday=new ItemStack(Material.WATCH);
	ItemStack itemTimenight=new ItemStack(Material.BED);
	ItemStack itemSaveAll=new ItemStack(Material.COMMAND);
	ItemStack itemDifficulty=new ItemStack(Material.WOOL);
	/**
	 * Separate stacks of the same wool, so each one can carry its own display name.
	 */
	ItemStack itemPeaceful=limewool.toItemStack(1);
	ItemStack itemEasy=yellowwool.toItemStack(1);
	ItemStack itemNormal=orangewool.toItemStack(1);
	ItemStack itemHard=redwool.toItemStack(1);
	ItemStack itemGamemode=new ItemStack(Material.COMPASS);
	ItemStack itemSurvival=limewool.toItemStack(1);
	ItemStack itemCreative=redwool.toItemStack(1);
	ItemStack itemBack=new ItemStack(Material.SIGN);
	/**
	 * The SkullType ordinal, used as the damage value, picks the head variant: a creeper head here
	 * and a player head at itemPlayers.
	 */
	ItemStack itemCreeper=new ItemStack(Material.SKULL_ITEM,1,(short)SkullType.CREEPER.ordinal());
	ItemStack itemCreeperOn=limewool.toItemStack(1);
	ItemStack itemCreeperOff=redwool.toItemStack(1);
	ItemStack itemPlayers=new ItemStack(Material.SKULL_ITEM,1,(short)SkullType.PLAYER.ordinal());
	ItemStack itemPlayerKick=new ItemStack(Material.REDSTONE);
	ItemStack itemPlayerBan=new ItemStack(Material.REDSTONE_BLOCK);
	ItemStack itemPlayerTeleport=new ItemStack(Material.COMPASS);
	ItemStack itemmore=new ItemStack(Material.STAINED_GLASS_PANE);
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p=e.getPlayer();
		
		// Only right clicks, in the air or on a block, open the menu. Left clicks are ignored.
		if((e.getAction()==Action.RIGHT_CLICK_AIR) || (e.getAction()==Action.RIGHT_CLICK_BLOCK)){
			if(p.getItemInHand().getType()==Material.NETHER_STAR){
				
				if(p.hasPermission("adminmenu.admin")){
					
					// Only a nether star with this exact display name opens the menu.
					if("§4§lAdminmenu".equals(p.getItemInHand().getItemMeta().getDisplayName())){
						// A new inventory on every open, stored in the single shared field. Any
						// admin's back button reopens the most recent one.
						plugin.inv=p.getServer().createInventory(null, 9, "§4§lAdminmenu");
						

						p.openInventory(plugin.inv);
						
						// Names are reapplied on every open and never change. This is the only
						// place any item gets its name, and submenus are reached only through this
						// menu, so their items are named before they can be clicked.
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
						metaCreeper.setDisplayName("§aToggle block damage of creepers");
						itemCreeper.setItemMeta(metaCreeper);
						ItemMeta metaCreeperOn = itemCreeperOn.getItemMeta();
						metaCreeperOn.setDisplayName("§aEnable block damage of creepers");
						itemCreeperOn.setItemMeta(metaCreeperOn);
						ItemMeta metaCreeperOff = itemCreeperOff.getItemMeta();
						metaCreeperOff.setDisplayName("§4Disable §ablock damage of creepers");
						itemCreeperOff.setItemMeta(metaCreeperOff);
						ItemMeta metaPlayers = itemPlayers.getItemMeta();
						metaPlayers.setDisplayName("§aOnline Players");
						itemPlayers.setItemMeta(metaPlayers);
						ItemMeta metaPlayerKick = itemPlayerKick.getItemMeta();
						metaPlayerKick.setDisplayName("§aKick player");
						itemPlayerKick.setItemMeta(metaPlayerKick);
						ItemMeta metaPlayerBan = itemPlayerBan.getItemMeta();
						metaPlayerBan.setDisplayName("§aBan player");
						itemPlayerBan.setItemMeta(metaPlayerBan);
						ItemMeta metaPlayerTeleport = itemPlayerTeleport.getItemMeta();
						metaPlayerTeleport.setDisplayName("§aTeleport to player");
						itemPlayerTeleport.setItemMeta(metaPlayerTeleport);
						ItemMeta metamore = itemmore.getItemMeta();
						metamore.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metamore);
						
						// Main menu layout: slots 0 to 6 are actions, and 7 and 8 hold the same
						// placeholder stack.
						plugin.inv.setItem(0, itemTimeday);
						plugin.inv.setItem(1, itemTimenight);
						plugin.inv.setItem(2, itemSaveAll);
						plugin.inv.setItem(3, itemGamemode);
						plugin.inv.setItem(4, itemDifficulty);
						plugin.inv.setItem(5, itemCreeper);
						plugin.inv.setItem(6, itemPlayers);
						plugin.inv.setItem(7, itemmore);
						plugin.inv.setItem(8, itemmore);
						p.openInventory(plugin.inv);
						
					}
					
				}else{
					p.sendMessage(prefix+"§cYou don't have the permission §4adminmenu.admin §cto use the Adminmenu.");
				}
				
			}
		}
		
	}
	
	public void openInvPlayers(Player p){
		
		// Counts rows as n divided by 9, rounded up. For 10 online players the loop stops at 2
		// rows, which gives 18 slots. The caller is online, so n is at least 1 and the size at
		// least 9.
		int lines =0;
		
		Player[] players=Bukkit.getOnlinePlayers();
		
		while( (lines*9) < players.length){
			lines++;
		}
		
		// Six rows (54 slots) is the largest chest size.
		if(lines>6){
			lines=6;
		}
		
		plugin.Players=p.getServer().createInventory(null, (lines*9), "§4§lAdminmenu");

		int max=Math.min(players.length, plugin.Players.getSize());
		// Heads go in the slot equal to the player's index in the online list, so the opener's own
		// slot stays empty. Players from the 55th on get no head.
		for(int i=0;i<max;i++){
			//fill slots with heads of the other online players
			
			Player p2=players[i];
			
			if(p2!=p){
				ItemStack item=new ItemStack(Material.SKULL_ITEM,1,(short)SkullType.PLAYER.ordinal());
				ItemMeta meta=item.getItemMeta();
				// The two-character "§7" prefix is what the click handler strips with substring(2)
				// to look the player up again.
				meta.setDisplayName("§7"+p2.getName());
				item.setItemMeta(meta);
				plugin.Players.setItem(i, item);
			}
		}
		
		p.openInventory(plugin.Players);
		
		// Marks that p has the player list open. Closeinv acts only while this entry exists.
		plugin.inv2.put(p.getName(), "§4§lAdminmenu");

	}
	
	/**
	 * Closes p's inventory and clears the mark only if openInvPlayers set it.
	 */
	public void Closeinv(Player p) {
		if(plugin.inv2.containsKey(p.getName())) {
			p.closeInventory();
			plugin.inv2.remove(p.getName());
		}
	}
	
	/**
	 * Runs at HIGHEST priority, so its cancel of menu clicks overrides handlers of lower priority.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onInvClick(InventoryClickEvent e){
		Player p=(Player)e.getWhoClicked();
		
		// Every menu shares this title, which is what tells a menu click from an ordinary one. A
		// click in any other inventory keeps the cancel state that other listeners gave it.
		if("§4§lAdminmenu".equals(e.getInventory().getTitle())){
			// The cancel happens before all the returns below, so a menu click stays cancelled
			// even when no branch matches.
			e.setCancelled(true);
		}
		
		ItemStack item = e.getCurrentItem();
		
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		Player player = (Player)e.getWhoClicked();
		String pname = player.getName();
		
		// A click outside the window carries no item.
		if(e.getSlotType()==InventoryType.SlotType.OUTSIDE){
			return;
		}
		
		if(item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()){
			return;
		}
		
		// A player without the permission still has menu clicks cancelled, but nothing runs.
		if(!"§4§lAdminmenu".equals(e.getInventory().getTitle()) || !p.hasPermission("adminmenu.admin")){
			return;
		}
		
		if(item != null && item.hasItemMeta()){
			
				// Each branch compares the exact display name, colour codes included. Renaming an
				// item in onInteract needs the same change here.
				if(item.getItemMeta().getDisplayName().equals("§aTime set Day")){
					// Commands run as the console, so they do not depend on the admin's own
					// command permissions. The confirmation is sent without checking the result.
					Bukkit.getServer().dispatchCommand(console, "time set 0");
					player.sendMessage(prefix+"§aYou set the time to Day.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aTime set Night")){
					Bukkit.getServer().dispatchCommand(console, "time set 999999");
					player.sendMessage(prefix+"§aYou set the time to Night.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSave-All")){
					Bukkit.getServer().dispatchCommand(console, "save-all");
					player.sendMessage(prefix+"§aYou saved-all.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§4§oComing more soon...")){
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to [...]")){
					// Submenus reuse the menu title, so the cancel and routing above cover them
					// too.
					plugin.difficulty=player.getServer().createInventory(null, 9, "§4§lAdminmenu");

					plugin.difficulty.setItem(0, itemPeaceful);
					plugin.difficulty.setItem(1, itemEasy);
					plugin.difficulty.setItem(2, itemNormal);
					plugin.difficulty.setItem(3, itemHard);
					plugin.difficulty.setItem(8, itemBack);
					
					player.openInventory(plugin.difficulty);
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to PEACEFUL")){
					Bukkit.getServer().dispatchCommand(console, "difficulty peaceful");
					player.sendMessage(prefix+"§aYou set the difficulty to PEACEFUL.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to §eEASY")){
					Bukkit.getServer().dispatchCommand(console, "difficulty easy");
					player.sendMessage(prefix+"§aYou set the difficulty to §eEASY§a.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to §6NORMAL")){
					Bukkit.getServer().dispatchCommand(console, "difficulty normal");
					player.sendMessage(prefix+"§aYou set the difficulty to §6NORMAL§a.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet difficulty to §4HARD")){
					Bukkit.getServer().dispatchCommand(console, "difficulty hard");
					player.sendMessage(prefix+"§aYou set the difficulty to §4HARD§a.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet gamemode to [...]")){
					plugin.gamemode=player.getServer().createInventory(null, 9, "§4§lAdminmenu");

					plugin.gamemode.setItem(0, itemSurvival);
					plugin.gamemode.setItem(1, itemCreative);
					plugin.gamemode.setItem(8, itemBack);
					
					player.openInventory(plugin.gamemode);
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet gamemode to Survival")){
					// Gamemode changes apply to the clicking admin, by name.
					Bukkit.getServer().dispatchCommand(console, "gamemode 0 "+pname);
					player.sendMessage(prefix+"§aYou set your gamemode to Survival.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aSet gamemode to §4Creative")){
					Bukkit.getServer().dispatchCommand(console, "gamemode 1 "+pname);
					player.sendMessage(prefix+"§aYou set your gamemode to §4Creative§a.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§4Return to Main-Menu")){
					// Reopens the shared main menu, which is the one last built by any admin.
					p.closeInventory();
					player.openInventory(plugin.inv);
					
				} else if(item.getItemMeta().getDisplayName().equals("§aToggle block damage of creepers")){
					plugin.creeper=player.getServer().createInventory(null, 9, "§4§lAdminmenu");

					plugin.creeper.setItem(0, itemCreeperOn);
					plugin.creeper.setItem(1, itemCreeperOff);
					plugin.creeper.setItem(8, itemBack);
					
					player.openInventory(plugin.creeper);
					
				} else if(item.getItemMeta().getDisplayName().equals("§aEnable block damage of creepers")){
					
					// onEntityExplode reads this switch on each explosion.
					plugin.CreeperGrief=true;
					
					player.sendMessage(prefix+"§aYou enabled block damage of creepers.");
					p.closeInventory();

				} else if(item.getItemMeta().getDisplayName().equals("§4Disable §ablock damage of creepers")){
					
					plugin.CreeperGrief=false;
					
					player.sendMessage(prefix+"§aYou §4disabled §ablock damage of creepers.");
					p.closeInventory();

				} else if(item.getItemMeta().getDisplayName().equals("§aOnline Players")){
					openInvPlayers(p);
					
				} else if(item.getType()==Material.SKULL_ITEM && Bukkit.getPlayerExact(item.getItemMeta().getDisplayName().substring(2))!=null){
					// The target is stored under the admin's name, so two admins can each hold a
					// different target.
					plugin.p2.put(pname, Bukkit.getPlayerExact(item.getItemMeta().getDisplayName().substring(2)));
					plugin.PlayersMenu=player.getServer().createInventory(null, 9, "§4§lAdminmenu");

					plugin.PlayersMenu.setItem(0, itemPlayerKick);
					plugin.PlayersMenu.setItem(1, itemPlayerBan);
					plugin.PlayersMenu.setItem(2, itemPlayerTeleport);
					plugin.PlayersMenu.setItem(8, itemBack);
					
					player.openInventory(plugin.PlayersMenu);
					
				} else if(item.getItemMeta().getDisplayName().equals("§aKick player")){
					Bukkit.dispatchCommand(console, "kick "+plugin.p2.get(pname).getName());
					player.sendMessage(prefix+"§aYou kicked the player '§c"+plugin.p2.get(pname).getName()+"§a'.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aBan player")){
					Bukkit.dispatchCommand(console, "ban "+plugin.p2.get(pname).getName());
					player.sendMessage(prefix+"§aYou banned the player '§c"+plugin.p2.get(pname).getName()+"§a'.");
					p.closeInventory();
					
				} else if(item.getItemMeta().getDisplayName().equals("§aTeleport to player")){
					// Teleports only once a target is stored for this admin. Otherwise the menu
					// stays open.
					if(plugin.p2.get(pname)!=null){
						p.teleport(plugin.p2.get(pname));
						player.sendMessage(prefix+"§aYou teleported to the player '§c"+plugin.p2.get(pname).getName()+"§a'.");
						p.closeInventory();
					}
					
				}
			
		}
		
	}

}
