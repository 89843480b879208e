// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.entity;

import org.bukkit.Server;

public interface Entity {
	boolean teleport(Entity destination);

	Server getServer();
}
