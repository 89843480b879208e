// Stand-in for a player on a Minecraft server, not a real one (stubs/, see README.md): an op has every
// permission, and all it sees is printed with its name.
package standin;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final boolean op;
	private final StandInInventory inventory;
	private String location;
	String gameMode = "SURVIVAL";
	private InventoryView view;

	StandInPlayer(StandInServer server, String name, boolean op, String location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
		inventory = new StandInInventory(this, 36, "Inventory");
	}

	String describe() {
		return name + (op ? " op " : " ") + gameMode + " " + location;
	}

	/** A click on raw slot raw of the open view: its top inventory, then this player's own. */
	void click(int raw) {
		InventoryView clickedView = view != null ? view : new InventoryView(inventory);
		Inventory top = clickedView.getTopInventory();
		Inventory clicked = raw == -999 ? null : raw < top.getSize() ? top : inventory;
		int slot = clicked == top ? raw : raw - top.getSize();
		ItemStack item = clicked == null ? null : clicked.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(this, clickedView, raw, item);
		server.callEvent(event);
		if (event.isCancelled()) {
			print("click " + raw + ": cancelled");
		} else if (item != null) {
			clicked.setItem(slot, null);
			print("click " + raw + ": took " + item);
		} else {
			print("click " + raw + ": nothing to take");
		}
	}

	/** Prints a line with this player's name. */
	private void print(String line) {
		server.out.println("[" + name + "] " + line);
	}

	public void sendMessage(String message) {
		print(message);
	}

	/**
	 * Here every permission follows op alone; in Bukkit only permissions whose default is op do,
	 * and others can hold for non-ops too.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Only a StandInPlayer works as destination here, anything else throws ClassCastException, and
	 * only the location moves; Bukkit teleports to any entity.
	 */
	public boolean teleport(Entity destination) {
		location = ((StandInPlayer) destination).location;
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public InventoryView openInventory(Inventory opened) {
		view = new InventoryView(opened);
		print("opens \"" + opened.getTitle() + "\", " + opened.getSize() + " slots");
		for (int i = 0; i < opened.getSize(); i++) {
			if (opened.getItem(i) != null) {
				server.out.println("  " + i + ": " + opened.getItem(i));
			}
		}
		return view;
	}

	public void closeInventory() {
		if (view != null) {
			print("closes \"" + view.getTopInventory().getTitle() + "\"");
			view = null;
		}
	}
}
