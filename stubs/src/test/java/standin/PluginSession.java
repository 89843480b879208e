// Test helper for the builds' tests, beside the stand-in server (stubs/, see README.md): loads the
// plugin whose plugin.yml is on the test class path, runs console lines and hands back what they printed.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PluginSession {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final StandInServer server;

	public PluginSession() throws Exception {
		server = new StandInServer(new PrintStream(out, true, "UTF-8"), PluginSession.class.getClassLoader());
	}

	/** What the lines printed, and on the first call what the start printed. */
	public String run(String... lines) throws Exception {
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	/** A listener as another plugin registers it: it cancels every inventory click, at LOW priority. */
	public static class Protection implements Listener {
		@EventHandler(priority = EventPriority.LOW)
		public void onClick(InventoryClickEvent e) {
			e.setCancelled(true);
		}
	}
}
