/*
 * On every join, writes the player's current name under "lastKnownAs" in a YAML file named after
 * their UUID in the plugin's Players folder, creating that folder first if the file is new.
 */
package com.Talvinix.bande.Events;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	private static Main plugin;
	public PlayerJoin(Main plugin) {
		PlayerJoin.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		File playerFile = new File(plugin.getDataFolder() + "/Players/" + p.getUniqueId().toString() + ".yml");
		// A missing file loads as an empty configuration, so the first join saves a new file
		// holding just this key.
		FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
		
		if(!playerFile.exists()) {
			// Saving needs the Players directory to exist, and it may not on a first join.
			playerFile.getParentFile().mkdirs();
		}
		
		// Vigtig, men laves for hver brugers UUID til deres navn. Meget nem referance.
		player.set("lastKnownAs", p.getName());
		Config.save(player, playerFile);
	}
	
}
