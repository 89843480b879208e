// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plugin's plugin.yml. */
public final class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		// A missing key gives the text "null" here; Bukkit rejects a plugin.yml without name, main
		// or version.
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	/** The commands that the plugin declares, by name. */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yaml.get("commands");
		return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : commands;
	}
}
