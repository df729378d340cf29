// Stand-in for MVdWPlaceholderAPI: registered placeholders, replaced as {name} in a text (stubs/, README).
package be.maximvdw.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceholderAPI {
    private static final Map<String, PlaceholderReplacer> placeholders = new LinkedHashMap<>();

    public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer) {
        placeholders.put("{" + placeholder + "}", replacer);
        return true;
    }

    // nothing is replaced while MVdWPlaceholderAPI is not on
    public static String replacePlaceholders(Player player, String input) {
        if (!Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
            return input;
        }
        for (Map.Entry<String, PlaceholderReplacer> placeholder : placeholders.entrySet()) {
            if (input.contains(placeholder.getKey())) {
                input = input.replace(placeholder.getKey(),
                        placeholder.getValue().onPlaceholderReplace(new PlaceholderReplaceEvent(player)));
            }
        }
        return input;
    }
}
