/*
 * Deletes the gang belonging to the calling player, but only after checking that the player
 * belongs to a gang, that its file exists and that the player owns it. Before the gang file is
 * removed, the rank field is cleared in the player file of every member and of the owner, so no
 * player is left pointing at a rank that no longer exists.
 */
package com.Talvinix.bande.Utils;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Delete {
	/**
	 * Set by the constructor; delBande reads the data folder and message prefix from it.
	 */
	private static Main plugin;
	
	
	public Delete(Main plugin) {
		Delete.plugin = plugin;
	}
	
	
	// Delete Bande
	public static void delBande(Player p){
		String name = Users.getBande(p);
		if(name != null){
			// The gang name is lowercased only when building this path; the Users and Info calls
			// below receive the name unchanged.
			File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name.toLowerCase() + ".yml");
			if(bandeFile.exists()){
				if(Users.isOwner(name, p)){
					
					// remove players rank
					List<String> members = Info.getMembersList(name);
					// The owner is added to the list so that the owner's rank is cleared along
					// with the members' ranks.
					members.add(Info.getOwnerUUID(name));
					for(String uuid : members){
				    	File playerFile = new File(plugin.getDataFolder() + "/Players/" + uuid + ".yml");
						FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
						// Setting the key to null removes the rank entry entirely, but the player
						// file itself is kept.
						player.set("rank", null);
						Config.save(player, playerFile);
					}
					
					p.sendMessage(plugin.prefix + "§aBanden §2" + Info.getName(name) + " §aer nu blevet slettet.");
					bandeFile.delete();
				}else{
					p.sendMessage(plugin.prefix + "§aDu skal være Leder af denne bande for at slette den.");
				}
			}else{
				p.sendMessage(plugin.prefix + "§cBanden §4" + name + " §cfindes ikke.");
			}
		}else{
			p.sendMessage(plugin.prefix + "§cDu er ikke medlem/leder af en bande.");
		}

	}
	
}
