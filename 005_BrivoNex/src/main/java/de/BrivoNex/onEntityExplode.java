/*
 * Prevents creeper explosions from destroying blocks while Main.CreeperGrief is false by emptying
 * the event's block list. The explosion event itself still goes ahead.
 */
package de.BrivoNex;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class onEntityExplode implements Listener{
	
	public Main plugin;
	public onEntityExplode(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void EntityExplode(EntityExplodeEvent e){
		
		if((e.getEntityType()==EntityType.CREEPER) && (!plugin.CreeperGrief)){
			e.blockList().clear();
		}
		
	}
}
