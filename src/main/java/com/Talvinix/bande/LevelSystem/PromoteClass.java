/*
 * Decides whether a gang may advance a level and then applies the advance. CanLevelUp compares the
 * XP with the current level's threshold and requires the next level's section to exist. Promote
 * bumps GangLevel in the gang's YAML file, optionally zeroes GangXP and saves. It then
 * congratulates online members and the leader with fireworks. The constructor must set the plugin
 * first, since Promote builds paths and messages from it.
 */
package com.Talvinix.bande.LevelSystem;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.Utils.LaunchFireworks;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PromoteClass {
	
	
	private static Main plugin;

	public PromoteClass(Main plugin) {
		this.plugin = plugin;
	}
	
	
	
	public static boolean resetOnRankUp(String name) {
		return Config.level.getBoolean("ResetXPOnLevelUp");
	}
	
	
	public static boolean CanLevelUp(String name, double xp) {

		boolean canLvlUp = false;
		double xpToRankup = LevelInfo.XPToLevelUp(name);

		// only to a level that level.yml defines
		if (xp >= xpToRankup && Config.level.contains("Levels.Level " + (Info.getLvL(name) + 1))) {
			canLvlUp = true;

		} else {
			canLvlUp = false;
		}

		return canLvlUp;

	}
	
	public static void Promote(String name) {
		
		int level = Info.getLvL(name);
		level++;
		
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		bande.set("GangLevel", level);

		if (LevelInfo.XPReset()) { // Resets the XP, if config is set to true then set banden XP til 0.0D
			bande.set("GangXP", 0.0D);
		}
		Config.save(bande, bandeFile);

		
		List<String> members = Info.getMembersList(name);
		// The leader is not part of the members list, so it is appended to include them in the
		// fireworks and message.
		members.add(Info.getOwnerUUID(name));
		
		for (String uuid : members) {

			Player p = Bukkit.getPlayer(UUID.fromString(uuid));
			if (p != null && p.isOnline()) {
				LaunchFireworks.launchFirework(p, 5, name);
				p.sendMessage(plugin.prefix + "§bTillykke! " + "§2Din bande er steget Level! Den er nu i Level §a"+level+"§2!");

			}

		}

	}

}
