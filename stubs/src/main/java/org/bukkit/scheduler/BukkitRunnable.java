// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
        BukkitTask task = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
        taskId = task.getTaskId();
        return task;
    }

    public synchronized void cancel() {
        Bukkit.getScheduler().cancelTask(taskId);
    }
}
