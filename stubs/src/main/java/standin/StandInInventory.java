// Stand-in for an inventory on a Minecraft server, not a real one (stubs/, see README.md): a chest menu,
// or a player's own inventory, whose hand is slot 0.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
	private final InventoryHolder holder;
	private final ItemStack[] items;
	private final String title;

	StandInInventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public boolean contains(Material material) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == material) {
				return true;
			}
		}
		return false;
	}

	/** An empty hand holds air. */
	public ItemStack getItemInHand() {
		return items[0] == null ? new ItemStack(Material.AIR) : items[0];
	}

	/**
	 * The hand is always slot 0, unlike Bukkit, where it is the selected hotbar slot.
	 */
	public void setItemInHand(ItemStack stack) {
		items[0] = stack;
	}
}
