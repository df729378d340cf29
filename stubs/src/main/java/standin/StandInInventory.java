// Stand-in for an inventory (stubs/, README): a chest menu, or a player's own inventory when it has an owner.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

class StandInInventory implements PlayerInventory {
    private final ItemStack[] items;
    private final String title;
    private final StandInPlayer owner;
    boolean changed;

    StandInInventory(int size, String title, StandInPlayer owner) {
        this.items = new ItemStack[size];
        this.title = title;
        this.owner = owner;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
        changed = true;
    }

    // each item goes to the first empty slot; what finds none is handed back
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // Bukkit first tops up partly filled stacks of a similar item. Here only empty slots
            // are used, so equal items never merge.
            int slot = 0;
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot == items.length) {
                left.put(i, add[i]);
            } else {
                setItem(slot, add[i]);
                if (owner != null) {
                    owner.show("receives", describe(add[i]));
                }
            }
        }
        return left;
    }

    // the title, then a line for each slot whose item has a name
    void print(StandInPlayer player, String what) {
        player.show(what, title);
        for (int slot = 0; slot < items.length; slot++) {
            String name = items[slot] == null ? null : items[slot].getItemMeta().getDisplayName();
            if (name != null && !name.trim().isEmpty()) {
                player.show("", "  " + slot + " " + describe(items[slot]));
            }
        }
        changed = false;
    }

    static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        StringBuilder text = new StringBuilder(item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
                + " " + meta.getDisplayName());
        if (meta.getLore() != null) {
            meta.getLore().forEach(line -> text.append(" | ").append(line));
        }
        item.getEnchantments().forEach((enchantment, level) -> text.append(" +").append(enchantment.getName())
                .append(' ').append(level));
        return text.toString();
    }
}
