// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Wool {
	private final DyeColor color;

	public Wool(DyeColor color) {
		this.color = color;
	}

	/** A stack of one wool block whose damage value is the colour. */
	public ItemStack toItemStack() {
		return new ItemStack(Material.WOOL, 1, color.getWoolData());
	}
}
