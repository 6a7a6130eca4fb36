// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only a handful of constants, unlike Bukkit's full material list.
 */
public enum Material {
    AIR, WATER, LEGACY_STONE, STONE, COBBLESTONE, ROTTEN_FLESH, IRON_HELMET, DIAMOND_PICKAXE,
    BOW, CROSSBOW, TRIDENT, SHIELD, ELYTRA, FISHING_ROD, SHEARS, FLINT_AND_STEEL, MACE, BRUSH;

    public boolean isItem() { return this != WATER; }
    public boolean isAir() { return this == AIR; }
    public boolean isLegacy() { return name().startsWith("LEGACY_"); }
}
