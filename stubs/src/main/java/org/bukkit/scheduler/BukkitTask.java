// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
}
