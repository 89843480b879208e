/*
 * Bukkit event listener that keeps the Main plugin instance given at construction.
 */
package de.BrivoNex;

import org.bukkit.event.Listener;

public class onPlayerDrop implements Listener {

    public static final String prefix = "§4[§cAdminmenu§4]§f ";
    private Main plugin;

    public onPlayerDrop(Main plugin) {
        this.plugin = plugin;
    }

}
