// Stand-in for PermissionsEx: a player's prefix and suffix, set by the console's pex verb (stubs/, README).
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    private static final Map<UUID, PermissionUser> users = new HashMap<>();

    public static PermissionUser getUser(Player player) {
        return users.computeIfAbsent(player.getUniqueId(), id -> new PermissionUser());
    }
}
