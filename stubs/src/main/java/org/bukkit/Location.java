// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
