// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description;

	/** Reads the plugin.yml of the jar that holds the plugin's class. */
	public JavaPlugin() {
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
