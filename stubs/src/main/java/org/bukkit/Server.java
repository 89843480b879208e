// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Player[] getOnlinePlayers();

	Player getPlayerExact(String name);

	PluginManager getPluginManager();

	ConsoleCommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
