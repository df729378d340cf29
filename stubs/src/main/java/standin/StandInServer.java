// Stand-in for the Minecraft server that runs the plug-in (stubs/, README): its plug-ins, listeners, commands,
// services, players, scheduler (in ticks), item factory and one world. Console plays the players.
package standin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler, ItemFactory, World {
    private static final Logger log = Logger.getLogger("Minecraft");

    final PrintStream out;
    final Map<UUID, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> enabled = new HashSet<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int lastTaskId;

    StandInServer(PrintStream out) {
        this.out = out;
    }

    private static final class Handler {
        final EventPriority priority;
        final Listener listener;
        final Method method;
        final Plugin plugin;

        Handler(EventPriority priority, Listener listener, Method method, Plugin plugin) {
            this.priority = priority;
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
        }
    }

    private static final class Task {
        final long due;
        final Runnable runnable;

        Task(long due, Runnable runnable) {
            this.due = due;
            this.runnable = runnable;
        }
    }

    void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        enabled.add(plugin);
    }

    // registers the commands of plugin.yml, then enables the plug-in
    void enable(JavaPlugin plugin) {
        plugin.getDescription().getCommands().forEach((name, properties) -> {
            PluginCommand command = new PluginCommand(plugin);
            commands.put(name.toLowerCase(), command);
            Object aliases = properties.get("aliases");
            for (Object alias : aliases instanceof List ? (List<?>) aliases
                    : aliases == null ? new ArrayList<>() : Arrays.asList(aliases)) {
                commands.put(alias.toString().toLowerCase(), command);
            }
        });
        addPlugin(plugin);
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            log.log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
            disablePlugin(plugin);
        }
    }

    <T> void register(Class<T> service, T provider) {
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    StandInPlayer join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        StandInPlayer player = players.computeIfAbsent(id,
                key -> new StandInPlayer(this, name, key, new Location(this, players.size(), 64, 0)));
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    // a typed command: its label (as typed) picks the command by name or alias
    void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            log.log(Level.SEVERE, "Unhandled exception executing command '" + words[0] + "' in plugin "
                    + command.getPlugin().getName(), e);
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
        }
    }

    void chat(StandInPlayer player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        callEvent(event);
        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), player.getName(), event.getMessage());
            // Every player gets the line, not only the event's recipients as in Bukkit, and
            // nothing is logged to the console.
            players.values().forEach(each -> each.sendMessage(line));
        }
    }

    void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Map.Entry<Integer, Task> task : new ArrayList<>(tasks.entrySet())) {
                if (task.getValue().due <= currentTick && tasks.remove(task.getKey()) != null) {
                    try {
                        task.getValue().runnable.run();
                    } catch (RuntimeException e) {
                        log.log(Level.WARNING, "Task #" + task.getKey() + " generated an exception", e);
                    }
                }
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ItemFactory getItemFactory() {
        return this;
    }

    @Override
    public int broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        return players.size();
    }

    // the exact name, else the shortest name that starts with it, ignoring case
    @Override
    public Player getPlayer(String name) {
        Player found = null;
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    // a player who has not joined since the server started has no known name
    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        Player player = getPlayer(id);
        return player != null ? player : new OfflinePlayer() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public UUID getUniqueId() {
                return id;
            }

            @Override
            public boolean isOnline() {
                return false;
            }
        };
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is ignored, whereas Bukkit keeps it as the inventory's holder.
        return new StandInInventory(size, title, null);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        return enabled.contains(plugins.get(name));
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        // Unlike Bukkit, onDisable is not called, and the plug-in's scheduled tasks and registered
        // services are kept.
        enabled.remove(plugin);
        commands.values().removeIf(command -> command.getPlugin() == plugin);
        handlers.removeIf(handler -> handler.plugin == plugin);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // getMethods finds only public methods, so a non-public @EventHandler method that Bukkit
        // would register is skipped here. Any one-parameter method counts, whether or not its
        // parameter is an event.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(annotation.priority(), listener, method, plugin));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.priority));
    }

    @Override
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            // Each matching handler runs even when the event is already cancelled, because
            // ignoreCancelled is not checked as it is in Bukkit.
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    log.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
                            + handler.plugin.getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        int id = ++lastTaskId;
        tasks.put(id, new Task(currentTick + Math.max(1, delay), task));
        return () -> id;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    @Override
    public ItemMeta getItemMeta(Material material) {
        // The material is ignored: every material, air included, gets the same meta. Bukkit gives
        // a type suited to the material, and null for air.
        return new StandInMeta();
    }

    // the name of the player who stands at the location
    private String at(Location location) {
        return players.values().stream().filter(player -> player.getLocation() == location)
                .map(Player::getName).findFirst().orElse("?");
    }

    // an item on the ground, printed as "[dropped] at NAME: item"
    @Override
    public Item dropItem(Location location, ItemStack item) {
        out.println("[dropped] at " + at(location) + ": " + StandInInventory.describe(item));
        return new Item() {
            @Override
            public Location getLocation() {
                return location;
            }

            @Override
            public World getWorld() {
                return StandInServer.this;
            }
        };
    }

    // only fireworks are spawned; one is launched when its meta is set
    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        String at = at(location);
        // A Firework is made whatever class is asked for, so clazz.cast throws ClassCastException
        // for any other entity type.
        return clazz.cast(new Firework() {
            private FireworkMeta meta = new StandInMeta();

            @Override
            public FireworkMeta getFireworkMeta() {
                return meta;
            }

            @Override
            public void setFireworkMeta(FireworkMeta meta) {
                this.meta = meta;
                out.println("[firework] at " + at + ", colour " + meta.getEffects().stream()
                        .flatMap(effect -> effect.getColors().stream())
                        .map(color -> String.format("#%06X", color.asRGB())).collect(Collectors.joining(" "))
                        + ", power " + meta.getPower());
            }

            @Override
            public Location getLocation() {
                return location;
            }

            @Override
            public World getWorld() {
                return StandInServer.this;
            }
        });
    }
}
