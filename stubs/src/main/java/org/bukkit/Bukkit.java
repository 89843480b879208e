// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** Set by the host that loads the plugins. */
	public static void setServer(Server server) {
		// Overwrites any earlier server, unlike Bukkit, which throws UnsupportedOperationException
		// once one is set.
		Bukkit.server = server;
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}
