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

	/** A wool stack of amount 0, as the API makes it without an amount; the damage value is the colour. */
	public ItemStack toItemStack() {
		return toItemStack(0);
	}

	public ItemStack toItemStack(int amount) {
		return new ItemStack(Material.WOOL, amount, color.getWoolData());
	}
}
