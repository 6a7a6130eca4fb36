// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import java.util.List;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Item;

public record BlockDropItemEvent(BlockState getBlockState, List<Item> getItems) {}
