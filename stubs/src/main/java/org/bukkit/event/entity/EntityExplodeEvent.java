// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

/**
 * Not Cancellable, unlike Bukkit's EntityExplodeEvent; blocks are spared only through blockList.
 */
public class EntityExplodeEvent {
	private final EntityType entityType;
	private final List<Block> blocks;

	public EntityExplodeEvent(EntityType entityType, List<Block> blocks) {
		this.entityType = entityType;
		this.blocks = blocks;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	/** The blocks that the explosion destroys; removing one spares it. */
	public List<Block> blockList() {
		return blocks;
	}
}
