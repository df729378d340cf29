// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// plugin.yml: the plug-in's name, main class and commands
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = new Yaml().load(stream);
        name = map.get("name").toString();
        main = map.get("main").toString();
        Map<String, Object> section = (Map<String, Object>) map.get("commands");
        if (section != null) {
            section.forEach((command, properties) -> commands.put(command,
                    properties == null ? new LinkedHashMap<>() : (Map<String, Object>) properties));
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
