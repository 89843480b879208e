/*
 * Builds and opens a nine-slot menu when a permitted player right-clicks while holding the named
 * nether star, and turns clicks in that menu into console commands. The two handlers are linked
 * only by strings. The menu title marks which inventory to guard, and each item's display name,
 * set in onInteract, is matched exactly in onInvClick to choose the command. Changing a name in
 * one method but not the other leaves that button doing nothing. The item stacks are fields reused
 * across openings, so their names are rewritten each time a menu opens.
 */
package de.BrivoNex;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;

@SuppressWarnings("deprecation")
public class onInteractListener implements Listener {
	
	/**
	 * Same text as Main.prefix, so messages from both classes carry the same tag.
	 */
	public static final String prefix = "§4[§cAdminmenu§4]§f ";
	
	/**
	 * These wool data objects exist only to produce the colored wool stacks used as difficulty
	 * buttons.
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
	 * Field initializers run in declaration order, so the wool fields above exist before
	 * toItemStack is called below.
	 */
	ItemStack itemTimeday = new ItemStack(Material.WATCH);
	ItemStack itemTimenight = new ItemStack(Material.BED);
	ItemStack itemSaveAll = new ItemStack(Material.COMMAND);
	ItemStack itemPeaceful = limewool.toItemStack(1);
	ItemStack itemEasy = yellowwool.toItemStack(1);
	ItemStack itemNormal = orangewool.toItemStack(1);
	ItemStack itemHard = redwool.toItemStack(1);
	ItemStack itemmore = new ItemStack(Material.STAINED_GLASS_PANE);


	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Left clicks and physical actions are ignored.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Material is checked before permission, so a player without permission sees the
			// denial message only while holding a nether star.
			if (p.getItemInHand().getType() == Material.NETHER_STAR) {
				if (p.hasPermission("adminmenu.admin")) {
					// Comparing from the literal means a star with no custom name simply fails to
					// match and opens nothing.
					if ("§4§lAdminmenu".equals(p.getItemInHand().getItemMeta().getDisplayName())) {
						
						// No holder is set; onInvClick identifies this inventory only by its
						// title, which equals the tool's name.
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
						
						ItemMeta metaMore6 = itemmore.getItemMeta();
						metaMore6.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore6);

						ItemMeta metaMore7 = itemmore.getItemMeta();
						metaMore7.setDisplayName("§4§oComing more soon...");
						itemmore.setItemMeta(metaMore7);


						// Slot layout: 0 day, 1 night, 2 save-all, 3 to 6 the difficulties from
						// peaceful to hard, 7 and 8 the same placeholder pane.
						plugin.inv.setItem(0, itemTimeday);
						plugin.inv.setItem(1, itemTimenight);
						plugin.inv.setItem(2, itemSaveAll);
						plugin.inv.setItem(3, itemPeaceful);
						plugin.inv.setItem(4, itemEasy);
						plugin.inv.setItem(5, itemNormal);
						plugin.inv.setItem(6, itemHard);
						plugin.inv.setItem(7, itemmore);
						plugin.inv.setItem(8, itemmore);
						
						p.openInventory(plugin.inv);
					}
				} else {
					p.sendMessage(prefix + "§cYou don't have the permission §4adminmenu.admin §cto use the Adminmenu.");

				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInvClick(InventoryClickEvent e) {
		HumanEntity p = e.getWhoClicked();
		// Every click in a view whose top inventory has this title is cancelled before any other
		// check, including clicks in the player's own slots, so nothing can be moved in or out.
		if("§4§lAdminmenu".equals(e.getInventory().getTitle())) e.setCancelled(true);
		if(!"§4§lAdminmenu".equals(e.getInventory().getTitle())) return;
		ItemStack item = e.getCurrentItem();
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		Player player = (Player) e.getWhoClicked();
		if(e.getSlotType()==InventoryType.SlotType.OUTSIDE)return;
		// Raw slots 0 to 8 are the menu. Higher raw slots are the player's inventory, so those
		// clicks stay cancelled but trigger nothing.
		if(e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()) return;

		// Empty slots and items without meta cannot be buttons, so they end here.
		if(item == null || !item.hasItemMeta()) {
			return;
		}
		if(item != null && item.hasItemMeta()) {
			if(item.getItemMeta().getDisplayName().equals("§aTime set Day")) {
				// Commands are dispatched as the console, so they run whatever the clicking
				// player's own command permissions are.
				Bukkit.getServer().dispatchCommand(console, "time set 0");
				player.sendMessage(prefix + "§aYou set the time to Day.");
				p.closeInventory();
			}
			else if (item.getItemMeta().getDisplayName().equals("§aTime set Night")){
				Bukkit.getServer().dispatchCommand(console, "time set 999999");
				player.sendMessage(prefix + "§aYou set the time to Night.");
				p.closeInventory();
			}
			else if (item.getItemMeta().getDisplayName().equals("§aSave-All")){
				Bukkit.getServer().dispatchCommand(console, "save-all");
				player.sendMessage(prefix + "§aYou saved-all.");
				p.closeInventory();
			}
			else if (item.getItemMeta().getDisplayName().equals("§4§oComing more soon...")){
				p.closeInventory();
			}
			else if (item.getItemMeta().getDisplayName().equals("§aSet difficulty to PEACEFUL")){
				Bukkit.getServer().dispatchCommand(console, "difficulty peaceful");
				player.sendMessage(prefix + "§aYou set the difficulty to PEACEFUL.");
				p.closeInventory();
			}
			else if (item.getItemMeta().getDisplayName().equals("§aSet difficulty to §eEASY")){
				Bukkit.getServer().dispatchCommand(console, "difficulty easy");
				player.sendMessage(prefix + "§aYou set the difficulty to §eEASY§a.");
				p.closeInventory();
			}
			else if (item.getItemMeta().getDisplayName().equals("§aSet difficulty to §6NORMAL")){
				Bukkit.getServer().dispatchCommand(console, "difficulty normal");
				player.sendMessage(prefix + "§aYou set the difficulty to §6NORMAL§a.");
				p.closeInventory();
			}
			else if (item.getItemMeta().getDisplayName().equals("§aSet difficulty to §4HARD")){
				Bukkit.getServer().dispatchCommand(console, "difficulty hard");
				player.sendMessage(prefix + "§aYou set the difficulty to §4HARD§a.");
				p.closeInventory();
			}
		}		
	}
}
