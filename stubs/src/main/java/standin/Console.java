// The console (README): a stand-in server that loads the built plug-in as a server does, with Vault and an
// in-memory economy, PermissionsEx and MVdWPlaceholderAPI (--without NAME leaves one out), then plays the
// players from the lines it reads.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPluginLoader;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public final class Console {
    private final PrintStream out;
    private final StandInServer server;
    private final MemoryEconomy economy = new MemoryEconomy();
    // the server's own console, which may run every command
    private final CommandSender sender = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    // the plug-in's data folder is folder/plugins/<name>/
    public Console(File folder, File plugin, PrintStream out, Collection<String> without) throws Exception {
        this.out = out;
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new Handler() {
            private final SimpleFormatter formatter = new SimpleFormatter();

            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + formatter.formatMessage(record));
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        server = new StandInServer(out);
        Bukkit.setServer(server);
        for (String name : Arrays.asList("Vault", "PermissionsEx", "MVdWPlaceholderAPI")) {
            if (!without.contains(name)) {
                // Vault, PermissionsEx and MVdWPlaceholderAPI are entered as bare names that count
                // as enabled. None of their own code runs; Vault alone gets a service, the
                // in-memory economy below.
                server.addPlugin(() -> name);
            }
        }
        if (!without.contains("Vault")) {
            server.register(Economy.class, economy);
        }
        server.enable(new JavaPluginLoader(server).loadPlugin(plugin, new File(folder, "plugins")));
    }

    public static void main(String[] args) throws Exception {
        List<String> without = new ArrayList<>();
        File plugin = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--without") && i + 1 < args.length) {
                without.add(args[++i]);
            } else {
                plugin = new File(args[i]);
            }
        }
        if (plugin == null) {
            System.err.println("usage: java -jar bande-stubs-1.0-server.jar PLUGIN.jar [--without NAME]...");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Console console = new Console(new File("."), plugin, out, without);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
    }

    // one line: a verb (README), "/command" of the console, "NAME /command" or "NAME chat text"
    public void run(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    server.join(words[1]);
                    break;
                case "tick":
                    server.tick(Long.parseLong(words[1]));
                    break;
                case "click":
                    player(words[1]).click(Integer.parseInt(words[2]));
                    break;
                case "kill":
                    StandInPlayer victim = player(words[2]);
                    victim.killer = player(words[1]);
                    server.callEvent(new PlayerDeathEvent(victim));
                    break;
                case "hit":
                    EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(words[1]), player(words[2]));
                    server.callEvent(hit);
                    out.println("[hit] " + words[1] + " -> " + words[2] + ": "
                            + (hit.isCancelled() ? "cancelled" : "went through"));
                    break;
                case "money":
                    StandInPlayer payee = player(words[1]);
                    economy.depositPlayer(payee, Double.parseDouble(words[2]));
                    out.println("[money] " + payee.getName() + " " + economy.getBalance(payee));
                    break;
                case "perm":
                    player(words[1]).permissions.add(words[2]);
                    break;
                case "pex":
                    PermissionUser user = PermissionsEx.getUser(player(words[1]));
                    user.setPrefix(words[2], null);
                    user.setSuffix(words.length > 3 ? words[3] : "", null);
                    break;
                case "placeholders":
                    out.println(PlaceholderAPI.replacePlaceholders(player(words[1]), rest(line, 2)));
                    break;
                default:
                    String text = rest(line, 1);
                    if (words[0].startsWith("/")) {
                        server.dispatch(sender, line.trim().substring(1));
                    } else if (text.startsWith("/")) {
                        server.dispatch(player(words[0]), text.substring(1));
                    } else {
                        server.chat(player(words[0]), text);
                    }
            }
        } catch (RuntimeException e) {
            out.println("? " + line + ": " + e);
        }
    }

    private StandInPlayer player(String name) {
        for (StandInPlayer player : server.players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException(name + " has not joined");
    }

    // the line after its first words
    private static String rest(String line, int words) {
        String[] parts = line.trim().split(" +", words + 1);
        return parts.length > words ? parts[words] : "";
    }
}
