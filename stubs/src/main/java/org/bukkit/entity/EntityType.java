// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.entity;

public enum EntityType {
	CREEPER, PRIMED_TNT
}
