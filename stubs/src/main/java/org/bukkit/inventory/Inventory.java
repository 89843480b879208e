// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface Inventory {
	int getSize();

	String getTitle();

	InventoryHolder getHolder();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	boolean contains(Material material);
}
