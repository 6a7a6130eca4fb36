/*
 * Replaces item drops from broken blocks and killed entities with random item materials, according
 * to a mode. The constructor fills a pool of non-air, non-legacy item materials once, and both
 * event handlers draw from it. In SAME mode, each block or entity type gets one replacement chosen
 * on first use and reused until setMode(OFF) or resetSameMappings clears the maps. In DIFFERENT
 * mode every drop is picked independently. Amounts are kept, and gear has a 10% chance to become
 * unbreakable.
 */
package me.mividex.slimeSwap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDropItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RandomItemListener implements Listener {

    public enum Mode { OFF, SAME, DIFFERENT }

    /**
     * OFF by default, so both handlers return immediately until setMode picks another mode.
     */
    private Mode mode = Mode.OFF;

    // Materials that drops can be replaced with
    private final List<Material> pool = new ArrayList<>();

    // SAME mode maps
    private final Map<Material, Material> sameMap = new HashMap<>();              // breaking block -> drop item
    private final Map<EntityType, Material> sameMobMap = new HashMap<>();         // killed entity -> drop item

    public RandomItemListener() { rebuildPool(); }

    // ===== Public API =====
    public void setMode(Mode m) {
        this.mode = m;
        // Switching between SAME and DIFFERENT keeps the maps, so returning to SAME reuses earlier
        // picks.
        if (m == Mode.OFF) {
            // reset mappings when turning off
            resetSameMappings();
        }
    }
    public Mode getMode() { return mode; }

    public void resetSameMappings() {
        sameMap.clear();
        sameMobMap.clear();
    }

    // ====== Build item pool ======
    private void rebuildPool() {
        pool.clear();
        for (Material m : Material.values()) {
            if (!m.isItem() || m.isAir()) continue;
            // skip legacy materials
            if (m.isLegacy()) continue;
            pool.add(m);
        }
    }

    private Material randomItem() {
        // Uniform pick over the pool, which needs at least one entry for nextInt to accept its
        // bound.
        return pool.get(ThreadLocalRandom.current().nextInt(pool.size()));
    }

    // ====== Tool/unbreakable helpers ======
    private boolean isGear(Material m) {
        // Matches by name suffix, so DIAMOND_PICKAXE and STONE_AXE both count as gear.
        String n = m.name();
        if (n.endsWith("_HELMET") || n.endsWith("_CHESTPLATE") || n.endsWith("_LEGGINGS") || n.endsWith("_BOOTS")) return true;
        if (n.endsWith("_SWORD") || n.endsWith("_AXE") || n.endsWith("_PICKAXE") || n.endsWith("_SHOVEL") || n.endsWith("_HOE")) return true;
        switch (m) {
            case BOW, CROSSBOW, TRIDENT, SHIELD, ELYTRA, FISHING_ROD, SHEARS, FLINT_AND_STEEL, MACE, BRUSH:
                return true;
            default:
                return false;
        }
    }

    private ItemStack buildStack(Material material, int amount) {
        ItemStack stack = new ItemStack(material, amount);
        // nextInt(100) yields 0 to 99, and 10 of those outcomes are below 10, giving a 10% chance.
        if (isGear(material) && ThreadLocalRandom.current().nextInt(100) < 10) {
            ItemMeta meta = stack.getItemMeta();
            if (meta != null) {
                meta.setUnbreakable(true);
                stack.setItemMeta(meta);
            }
        }
        return stack;
    }

    // ====== BLOCK MINING ======
    @EventHandler
    public void onBlockDrop(BlockDropItemEvent e) {
        if (mode == Mode.OFF) return;

        // Uses the block state captured before breaking, since the block itself may already be
        // gone.
        Material blockType = e.getBlockState().getType();
        Material replacement = null;

        if (mode == Mode.SAME) {
            // The first break of a type fixes its replacement, and later breaks of that type reuse
            // it.
            replacement = sameMap.computeIfAbsent(blockType, k -> randomItem());
        }

        // Replace all drops
        for (Item drop : e.getItems()) {
            ItemStack old = drop.getItemStack();
            Material picked = (mode == Mode.SAME) ? replacement : randomItem();
            drop.setItemStack(buildStack(picked, old.getAmount()));
        }
    }

    // ====== ENTITY DEATH ======
    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        if (mode == Mode.OFF) return;

        EntityType type = e.getEntityType();
        List<ItemStack> drops = e.getDrops();
        // Returning here means a drop-less entity gets no SAME mapping yet.
        if (drops.isEmpty()) return;

        Material sameReplacement = null;
        if (mode == Mode.SAME) {
            sameReplacement = sameMobMap.computeIfAbsent(type, k -> randomItem());
        }

        // Replace all drops
        List<ItemStack> replaced = new ArrayList<>(drops.size());
        for (ItemStack old : drops) {
            Material picked = (mode == Mode.SAME) ? sameReplacement : randomItem();
            // An amount of 0 becomes 1, so each original stack yields at least one item.
            replaced.add(buildStack(picked, Math.max(1, old.getAmount())));
        }
        // Mutating the event's own list in place is what changes what the entity drops.
        drops.clear();
        drops.addAll(replaced);
    }
}
