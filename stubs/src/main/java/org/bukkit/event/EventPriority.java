// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
