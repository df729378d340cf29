// Stand-in for a player on the server (stubs/, README): what it is sent, the inventory it has open, its permissions.
package standin;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID id;
    private final Location location;
    private final StandInInventory inventory = new StandInInventory(36, "Inventory", this);
    final Set<String> permissions = new HashSet<>();
    Player killer;
    private InventoryView view;

    StandInPlayer(StandInServer server, String name, UUID id, Location location) {
        this.server = server;
        this.name = name;
        this.id = id;
        this.location = location;
    }

    // prints "[NAME what] text"
    void show(String what, String text) {
        server.out.println("[" + name + (what.isEmpty() ? "" : " " + what) + "] " + text);
    }

    void click(int slot) {
        if (view == null) {
            show("", "has no inventory open");
        } else {
            server.callEvent(new InventoryClickEvent(view, slot));
        }
    }

    @Override
    public void sendMessage(String message) {
        show("", message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names added by the perm verb count. Unlike Bukkit, operator status and permission
        // defaults from plugin.yml grant nothing.
        return permissions.contains(permission);
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return server;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        ((StandInInventory) inventory).print(this, "opens");
        // A view that is already open is replaced without the InventoryCloseEvent that Bukkit
        // would fire first.
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return StandInPlayer.this;
            }
        };
        return view;
    }

    @Override
    public void closeInventory() {
        // No InventoryCloseEvent is called here, unlike Bukkit's closeInventory.
        if (view != null) {
            show("closes", view.getTopInventory().getTitle());
            view = null;
        }
    }

    // shows the open inventory again when it has changed
    @Override
    public void updateInventory() {
        if (view != null && ((StandInInventory) view.getTopInventory()).changed) {
            ((StandInInventory) view.getTopInventory()).print(this, "updates");
        }
    }

    // components as their legacy text, followed by the commands a click on them runs
    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent... components) {
                sendMessage(ChatMessageType.CHAT, components);
            }

            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                StringBuilder text = new StringBuilder(BaseComponent.toLegacyText(components));
                for (BaseComponent component : components) {
                    if (component.getClickEvent() != null) {
                        text.append(" <click: ").append(component.getClickEvent().getValue()).append('>');
                    }
                }
                show(position == ChatMessageType.ACTION_BAR ? "action bar" : "", text.toString());
            }
        };
    }
}
