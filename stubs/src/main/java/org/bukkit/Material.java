// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit;

public enum Material {
    ARROW, BARRIER, BOOK_AND_QUILL, BOW, DIAMOND, DIAMOND_AXE, DIAMOND_SWORD, EMERALD, EXP_BOTTLE, GOLD_INGOT,
    IRON_SWORD, SHIELD, SIGN, SKULL_ITEM, STAINED_CLAY, STAINED_GLASS_PANE, WOOL;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
