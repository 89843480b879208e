// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit;

public enum Material {
	AIR, NETHER_STAR, BEDROCK, WATCH, BED, COMMAND, WOOL, COMPASS, SIGN, SKULL_ITEM, REDSTONE, REDSTONE_BLOCK,
	STAINED_GLASS_PANE, APPLE
}
