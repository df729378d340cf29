/*
 * Reads gang and player data on demand from YAML files under the plugin's data folder: gang files
 * at Gangs/<name>.yml and player files at Players/<uuid>.yml. Every getter loads the file fresh
 * and reads one key, so it always sees the latest saved state at the cost of a disk read per call.
 * The static plugin reference is set by the constructor, which therefore has to run before any
 * static method is used. Player lookups link the two stores: a gang's leader and members are UUIDs
 * that resolve to names through the player files.
 */
package com.Talvinix.bande.Utils;

import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Info {

    /**
     * Shared by all static methods, although the constructor is what assigns it.
     */
    private static Main plugin;

    public Info(Main plugin){
        this.plugin = plugin;
    }

    public static String getName(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getString("name");
    }

    public static String getPlayer(String uuid){
        File playerFile = new File(plugin.getDataFolder() + "/Players/" + uuid + ".yml");
        FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);

        return player.getString("lastKnownAs");
    }

    /**
     * Scans every known player UUID and compares each stored last-known name without regard to
     * case. The last match wins, and null comes back when no name matches.
     */
    public static String getOfflinePlayer(String PlayerName){

        String p = null;
        for (String uuid : Users.getPlayers()) {
            String getPlayer = getPlayer(uuid);
            if (getPlayer.equalsIgnoreCase(PlayerName)) {
                p = uuid;
            }
        }
        return p;
    }

    /**
     * Two reads: the gang file supplies the leader UUID, and getPlayer turns that UUID into the
     * leader's last known name.
     */
    public static String getOwnerName(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        return getPlayer(bande.getString("leader"));
    }
    public static String getOwnerUUID(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
        return bande.getString("leader");
    }

    /**
     * The member UUIDs are copied into a new ArrayList, so callers can change the result without
     * touching the loaded configuration.
     */
    public static List<String> getMembersList(String name){
        List<String> list = new ArrayList<>();
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        for (String pString : bande.getStringList("members")){
            list.add(pString);
        }

        return list;
    }

    /**
     * Colors are stored with '&' and turned into Minecraft's '§' format codes here;
     * SetInfo.setColor does the reverse when saving.
     */
    public static String getColorCode(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getString("Gang-Color-Code").replaceAll("&", "§");
    }

    /**
     * Bukkit's getDouble gives 0 when the key is absent, so a gang with no stored balance reads as
     * 0.
     */
    public static double getBalance(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getDouble("GangBal");
    }

    public static double getXP(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getDouble("GangXP");
    }

    public static int getLvL(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getInt("GangLevel");
    }

    public static int getFangeKills(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getInt("Prisoner Kills");
    }

    public static int getVagtKills(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getInt("Guard Kills");
    }

    public static boolean isFriendlyFire(String name){
        File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

        return bande.getBoolean("FriendlyFire");
    }



    /**
     * Builds a display string such as "[3] a, b, c", or "Ingen" when the gang has no members. Each
     * getMembersList call reloads the gang file.
     */
    public static String getMembers(String name){

        StringBuilder sb = new StringBuilder();

        int i = 0;

        if (!(Info.getMembersList(name).size() == 0)){
            sb.append("[" + Info.getMembersList(name).size() + "] ");
            for (String uuid : Info.getMembersList(name)){
                // i counts from 0 and the last index is size-1, so only the final name gets no
                // trailing comma. With 3 members, indices 0 and 1 are followed by ", " and index 2
                // is not.
                if (i++ == Info.getMembersList(name).size()-1){
                    uuid = Info.getPlayer(uuid);
                    sb.append(uuid);
                } else {
                    sb.append(Info.getPlayer(uuid) + ", ");
                }
            }
        } else {
            sb.append("Ingen");
        }

        return sb.toString();

    }



}
