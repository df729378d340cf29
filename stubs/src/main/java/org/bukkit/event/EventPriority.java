// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit.event;

// handlers are called from the first to the last
public enum EventPriority {
    NORMAL, HIGHEST
}
