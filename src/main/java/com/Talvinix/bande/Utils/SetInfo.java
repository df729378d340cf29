/*
 * Writes single fields of a gang's YAML file at Gangs/<name>.yml. Each setter loads the whole
 * file, changes one key and saves through Config.save, so every call costs a full read and write.
 * The keys match the ones Info reads back. As in Info, the constructor must run first so the
 * static plugin reference is set.
 */
package com.Talvinix.bande.Utils;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SetInfo {

    private static Main plugin;

    public SetInfo(Main plugin){
        this.plugin = plugin;
    }

    /**
     * XP is stored as an int here, while Info.getXP reads it back as a double.
     */
    public static void setXP(String name, int xp){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        bande.set("GangXP", xp);
        Config.save(bande, bandeFile);
    }

    public static void setLvL(String name, int lvl){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        bande.set("GangLevel", lvl);
        Config.save(bande, bandeFile);
    }

    public static void setFangeKills(String name, int kills){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        bande.set("Prisoner Kills", kills);
        Config.save(bande, bandeFile);
    }

    public static void setVagtKills(String name, int kills){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        bande.set("Guard Kills", kills);
        Config.save(bande, bandeFile);
    }

    /**
     * Stores '§' codes as '&' so the file holds the editable form; Info.getColorCode turns them
     * back into '§'.
     */
    public static void setColor(String name, String newColor){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        bande.set("Gang-Color-Code", newColor.replace("§", "&"));
        Config.save(bande, bandeFile);
    }

    public static void setFriendlyFire(String name, boolean result){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        bande.set("FriendlyFire", result);
        Config.save(bande, bandeFile);
    }

}
