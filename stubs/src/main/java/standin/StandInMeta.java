// Stand-in for item meta (stubs/, README): name and lore; a skull's owner and item flags only change what a client
// draws, so they are not kept; a firework's effects and power.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.SkullMeta;

class StandInMeta implements SkullMeta, FireworkMeta {
    private String displayName;
    private List<String> lore;
    private final List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
    }

    @Override
    public boolean setOwningPlayer(OfflinePlayer owner) {
        return true;
    }

    @Override
    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public List<FireworkEffect> getEffects() {
        return effects;
    }

    @Override
    public int getPower() {
        return power;
    }

    @Override
    public void setPower(int power) {
        this.power = power;
    }
}
