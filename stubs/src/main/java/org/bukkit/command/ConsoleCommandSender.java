// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
