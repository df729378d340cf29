/*
 * Reads and edits the rank definitions stored under a Ranks section in each gang's YAML file, and
 * the single rank field kept in each player's YAML file. Every method builds the file path from
 * the gang name or the player UUID and reloads the file from disk on each call, so nothing is
 * cached between calls. Changes are written back through Config.save. Operations that touch both
 * kinds of file, renaming and deleting, first save the gang file and then walk the gang's members
 * to update any player files that still carry the old rank. Failures are reported to the calling
 * player as chat messages rather than thrown.
 */
package com.Talvinix.bande.Ranks;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Utils.Info;
import com.google.common.base.Objects;

import java.io.File;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Ranks {
	
	/**
	 * Set by the constructor and read by every static method, so one instance must be constructed
	 * before any of them is called.
	 */
	private static Main plugin;
	
	public Ranks(Main plugin) {
		Ranks.plugin = plugin;
	}

	// get all ranks in gang
	public static Set<String> getRanks(String name){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);	
		
		// Passing false returns only the direct children of Ranks, so each key is one rank name
		// and not its nested ranking, default or gang-moderator entries.
		Set<String> ranks = bande.getConfigurationSection("Ranks").getKeys(false);
		return ranks;
	}
	
	// check if the rank exists in the specific gang
	public static Boolean isARank(String name, String rank){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);	
		
		// Matches only on the exact rank key, so the check is case-sensitive.
		return bande.contains("Ranks." + rank);
		
	}
	
	// check if rank is Leader rank
	public static Boolean isLeaderRank(String name, String rank){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		// getInt returns 0 when the key is missing, so an unknown rank is never reported as the
		// leader rank; only a ranking of exactly 1 counts.
		int ranking = bande.getInt("Ranks." + rank + ".ranking");
		if(ranking == 1){
			return true;
		}
		return false;
	}
	public static Boolean isModeratorRank(String name, String rank){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		
		// Gives false when the rank or its flag is absent.
		return bande.getBoolean("Ranks." + rank + ".gang-moderator");
	}
	public static Boolean isDefault(String name, String rank){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		
		// As with the moderator flag, an absent rank reads as not default.
		return bande.getBoolean("Ranks." + rank + ".default");
	}
	
	
	// create a rank
	public static void createRank(Player p, String name, String rank){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		
		// Checks the file on disk, which holds the same content as the bande object just loaded,
		// so an existing rank is never overwritten.
		if(!isARank(name, rank)){
			// New ranks always get ranking 2 and moderator rights and are never the default, so
			// creation never produces a second leader.
			bande.set("Ranks." + rank + ".ranking", 2);
			bande.set("Ranks." + rank + ".default", false);
			bande.set("Ranks." + rank + ".gang-moderator", true);
			Config.save(bande, bandeFile);
		}else{
			p.sendMessage(plugin.prefix + "Denne rank eksistere allerede.");
		}
	}
	
	
	// get default rank
	public static String getDefaultRank(String name){
		String defaultRank = null;
		
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		// If several ranks are flagged as default, the one visited last wins; if none is, null is
		// returned.
		for(String rank : Ranks.getRanks(name)){
			boolean isdefault = bande.getBoolean("Ranks." + rank + ".default");
			if(isdefault){
				defaultRank = rank;
			}			
		}
		return defaultRank;
	}
	
	
	// set a default rank
	public static void setDefaultRank(Player p, String newdefault, String name){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		
		if(isARank(name, newdefault)){
			// The old default is cleared before the new one is set, so when newdefault is already
			// the default the final write still leaves it true.
			String defaultRank = getDefaultRank(name);
			bande.set("Ranks." + defaultRank + ".default", false);
			bande.set("Ranks." + newdefault + ".default", true);
			Config.save(bande, bandeFile);
		}else{
			p.sendMessage(plugin.prefix + "Denne rank eksistere ikke.");
		}
	}
	
	
	// get a Gang rank from UUID
	public static String getRank(String uuid){
		File playerFile = new File(plugin.getDataFolder() + "/Players/" + uuid + ".yml");
		FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
		
		return player.getString("rank");
	}
		
		
	// set a Gang rank
	public static void setRank(Player p, String uuid, String name, String rank){
			File playerFile = new File(plugin.getDataFolder() + "/Players/" + uuid + ".yml");
	        FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
	        
	        // Only the gang file is checked; the player's file is written whatever gang it
	        // currently points at.
	        if(isARank(name, rank)){
	        	// Ranking 1 marks the leader rank, and this method refuses to assign it, so it
	        	// cannot hand out another leader.
	        	if(!isLeaderRank(name, rank)){
			        player.set("rank", rank);
			        Config.save(player, playerFile);
			        p.sendMessage(plugin.prefix + "§2" + Info.getPlayer(uuid) + " §aer nu §2" + rank + "§a.");
	        	}else{
	        		p.sendMessage(plugin.prefix + "§cDer kan kune være 1 " + rank + ".");
	        	}
	        }else{
	        	p.sendMessage(plugin.prefix + "Denne rank eksistere ikke.");
	        }
		
	}
	
	// set ModeratorRank on Gang rank
	public static void setModeratorRank(Player p, String name, String rank, boolean das){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		
		if(isARank(name, rank)){
			// The flag is stored as given, so passing false removes moderator rights from an
			// existing rank.
			bande.set("Ranks." + rank + ".gang-moderator", das);
			Config.save(bande, bandeFile);
        }else{
        	p.sendMessage(plugin.prefix + "Denne rank eksistere ikke.");
        }
	}
	
	// rename a Gang rank
	public static void RenameRank(Player p, String name, String rank, String newrank){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		if(isARank(name, rank)){
			// Refusing an existing target name keeps the copy below from overwriting another
			// rank's settings.
			if(!getRanks(name).contains(newrank)){
				// The three settings are copied to the new key one by one and the old key is
				// removed afterwards, so for example a rank with ranking 2, default false and
				// moderator true keeps those exact values under its new name.
				int ranking = bande.getInt("Ranks." + rank + ".ranking");
				bande.set("Ranks." + newrank + ".ranking", ranking);
				boolean default1 = bande.getBoolean("Ranks." + rank + ".default");
				bande.set("Ranks." + newrank + ".default", default1);
				boolean Moderator = bande.getBoolean("Ranks." + rank + ".gang-moderator");
				bande.set("Ranks." + newrank + ".gang-moderator", Moderator);
				// Setting a path to null removes the whole old rank section, including all of its
				// nested settings.
				bande.set("Ranks." + rank, null);
				Config.save(bande, bandeFile);
				// Player files are updated only after the gang file is saved, and only for members
				// whose stored rank equals the old name.
				for(String uuid : Info.getMembersList(name)){
					// Guava's Objects.equal is null-safe, so members with no stored rank are
					// skipped rather than failing the comparison.
					if(Objects.equal(rank, getRank(uuid))){
						File playerFile = new File(plugin.getDataFolder() + "/Players/" + uuid + ".yml");
						FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
						player.set("rank", newrank);
						Config.save(player, playerFile);
					}
				}
	        	p.sendMessage(plugin.prefix + "§aBanden §2" + rank + " er blevet omdøbt til §2" + newrank);
			}else{
				p.sendMessage(plugin.prefix + "Denne rank eksistere allerede.");
			}
        }else{
        	p.sendMessage(plugin.prefix + "Denne rank eksistere ikke.");
        }
	}
	
	// delete a Gang rank
	public static void delete(Player p, String name, String rank){
		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
        FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		if(isARank(name, rank)){
			// Refusing to delete the default rank keeps a default available for the members
			// reassigned below.
			if(!isDefault(name, rank)){
				bande.set("Ranks." + rank, null);
				Config.save(bande, bandeFile);
				for(String uuid : Info.getMembersList(name)){
					if(Objects.equal(rank, getRank(uuid))){
						File playerFile = new File(plugin.getDataFolder() + "/Players/" + uuid + ".yml");
						FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
						// getDefaultRank reloads the gang file that was just saved, so it reads
						// the current default, which cannot be the rank being deleted.
						player.set("rank", getDefaultRank(name));
						Config.save(player, playerFile);
					}
				}
		        p.sendMessage(plugin.prefix + "§2" + rank + " §aer blevet slettet.");
			}else{
		        p.sendMessage(plugin.prefix + "§cDu kan ikke slette et default rank.");

			}
        }else{
        	p.sendMessage(plugin.prefix + "Denne rank eksistere ikke.");
        }
	}
	
}
