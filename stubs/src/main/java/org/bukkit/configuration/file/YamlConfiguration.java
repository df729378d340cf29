// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (NoSuchFileException e) {
            // a file not written yet reads as empty
        } catch (Exception e) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return map.isEmpty() ? "" : new Yaml(options).dump(map);
    }

    @Override
    public void loadFromString(String contents) {
        Object root = new Yaml().load(contents);
        map.clear();
        // A list or scalar root leaves the config empty; Bukkit throws
        // InvalidConfigurationException for it.
        if (root instanceof Map) {
            map.putAll(section((Map<?, ?>) root));
        }
    }

    private static Map<String, Object> section(Map<?, ?> source) {
        Map<String, Object> section = new LinkedHashMap<>();
        source.forEach((key, value) -> section.put(String.valueOf(key),
                value instanceof Map ? section((Map<?, ?>) value) : value));
        return section;
    }
}
