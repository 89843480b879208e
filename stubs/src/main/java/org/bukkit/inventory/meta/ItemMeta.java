// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);

	boolean hasDisplayName();
}
