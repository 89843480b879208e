// Stand-in for a Minecraft server, not a real one (stubs/, see README.md): it loads one plugin jar and
// takes typed console lines for what players and the console do, as README.md lists them.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** The server, its plugin manager and its console in one. */
public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
	final PrintStream out;
	private final JavaPlugin plugin;
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<SimpleEntry<Listener, Method>>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final TreeSet<String> bans = new TreeSet<String>();
	private long time = 6000;
	private String difficulty = "EASY";
	private int joined;

	/** Prints everything, the plugin's System.out too, to out; then loads and enables the plugin. */
	public StandInServer(PrintStream out, ClassLoader loader) throws Exception {
		this.out = out;
		System.setOut(out);
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** java -jar stubs.jar PLUGIN.jar, then console lines on standard input. */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		new StandInServer(out, loader).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Runs console lines until "stop" or the end of input. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split("\\s+");
			try {
				if (w[0].equals("join")) {
					join(w[1], w.length > 2 && w[2].equals("op"));
				} else if (w[0].equals("quit")) {
					players.remove(player(w[1]).getName());
					out.println(w[1] + " left the game");
				} else if (w[0].equals("cmd")) {
					String[] command = Arrays.copyOfRange(w, 2, w.length);
					if (!pluginCommand(player(w[1]), command)) {
						player(w[1]).sendMessage("Unknown command. Type \"/help\" for help.");
					}
				} else if (w[0].equals("interact")) {
					callEvent(new PlayerInteractEvent(player(w[1]), Action.valueOf(w[2])));
				} else if (w[0].equals("click")) {
					player(w[1]).click(Integer.parseInt(w[2]));
				} else if (w[0].equals("explode")) {
					explode(EntityType.valueOf(w[1]));
				} else if (w[0].equals("status")) {
					out.print(status());
				} else if (!line.trim().isEmpty()) {
					dispatchCommand(this, line);
				}
			} catch (RuntimeException e) {
				out.println("Error: " + e);
			}
		}
		out.println("Stopping the server");
	}

	private void join(String name, boolean op) {
		if (bans.contains(name)) {
			out.println(name + " is banned from this server");
			return;
		}
		players.put(name, new StandInPlayer(this, name, op, "x=" + 100 * joined++ + " y=64 z=0"));
		out.println(name + " joined the game");
	}

	private void explode(EntityType type) {
		List<Block> blocks = new ArrayList<Block>();
		for (int i = 0; i < 4; i++) {
			blocks.add(new Block() {
			});
		}
		callEvent(new EntityExplodeEvent(type, blocks));
		out.println(type + " exploded and destroyed " + blocks.size() + " blocks");
	}

	private String status() {
		StringBuilder status = new StringBuilder("time " + time % 24000 + "\ndifficulty " + difficulty + "\n");
		for (StandInPlayer p : players.values()) {
			status.append("player ").append(p.describe()).append('\n');
		}
		return status.append("banned ").append(bans).append('\n').toString();
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return player;
	}

	/** Runs the command if the plugin declares it; false if it does not. */
	private boolean pluginCommand(CommandSender sender, String[] words) {
		if (!plugin.getDescription().getCommands().containsKey(words[0].toLowerCase())) {
			return false;
		}
		try {
			plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			out.println("An internal error occurred while " + sender.getName() + " ran /" + words[0] + ": " + e);
		}
		return true;
	}

	/** The plugin's commands, then the vanilla ones that the plugins dispatch. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] w = commandLine.trim().split("\\s+");
		if (pluginCommand(sender, w)) {
			return true;
		}
		if (w[0].equals("time") && w[1].equals("set")) {
			time = Long.parseLong(w[2]);
			out.println("Set the time to " + time);
		} else if (w[0].equals("save-all")) {
			try {
				Files.write(Paths.get("world.txt"), status().getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			out.println("Saved the world to world.txt");
		} else if (w[0].equals("difficulty")) {
			difficulty = Difficulty.valueOf(w[1].toUpperCase()).name();
			out.println("Set game difficulty to " + difficulty);
		} else if (w[0].equals("gamemode")) {
			player(w[2]).gameMode = new String[] { "SURVIVAL", "CREATIVE" }[Integer.parseInt(w[1])];
			out.println("Set " + w[2] + "'s game mode to " + player(w[2]).gameMode);
		} else if (w[0].equals("kick")) {
			players.remove(player(w[1]).getName());
			out.println("Kicked " + w[1] + " from the game");
		} else if (w[0].equals("ban")) {
			bans.add(w[1]);
			players.remove(w[1]);
			out.println("Banned " + w[1]);
		} else {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
			return false;
		}
		return true;
	}

	private enum Difficulty {
		PEACEFUL, EASY, NORMAL, HARD
	}

	/** Calls the registered handlers that take the event, in priority order. */
	void callEvent(Object event) {
		for (EventPriority priority : EventPriority.values()) {
			for (SimpleEntry<Listener, Method> handler : handlers) {
				Method method = handler.getValue();
				// Handlers run here even after an earlier one cancelled the event, since
				// ignoreCancelled is never checked; Bukkit skips handlers marked ignoreCancelled
				// once the event is cancelled.
				if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(handler.getKey(), event);
					} catch (InvocationTargetException e) {
						out.println("Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getDescription().getName() + ": " + e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public void registerEvents(Listener listener, Plugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public methods are found here, inherited ones included; Bukkit also registers
			// non-public handlers declared on the listener's own class.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/**
	 * The lookup here is case-sensitive; Bukkit matches the name ignoring case.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	/**
	 * Any size is taken here; Bukkit throws IllegalArgumentException for a chest size that is not
	 * a multiple of 9.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(owner, size, title);
	}

	public void sendMessage(String message) {
		out.println("[CONSOLE] " + message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}

	public Server getServer() {
		return this;
	}
}
