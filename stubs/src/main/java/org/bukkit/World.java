// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    <T extends Entity> T spawn(Location location, Class<T> clazz);

    Item dropItem(Location location, ItemStack item);
}
