package com.Talvinix.bande.Utils;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Create {
	private static Main plugin;
	
	
	public Create(Main plugin) {
		Create.plugin = plugin;
	}
	
	
    public static HashMap<Player, String> chatPlayer;
    
    
	// gang file inside the Gangs folder, or null if the name points elsewhere
	private static File gangFile(String name){
		File folder = new File(plugin.getDataFolder() + "/Gangs");
		File file = new File(folder, name.toLowerCase() + ".yml");
		try {
			String base = folder.getCanonicalPath() + File.separator;
			if(!file.getCanonicalPath().startsWith(base)){
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		return file;
	}
    
    
	// Create Bande
	public static void newBande(String name, Player p){
		File bandeFile = gangFile(name);
		if(bandeFile == null){
			p.sendMessage(plugin.prefix + "§cUgyldigt bandenavn.");
			return;
		}
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		
		int price = Prices.getCreatePrice();
		
		if(!bandeFile.exists()){
            EconomyResponse r = plugin.econ.withdrawPlayer(p, price);
			// if enough money in account
				if(r.transactionSuccess()){

					bandeFile.getParentFile().mkdirs();
					// Set name to the gang file.
					bande.set("name", name);
					
					// Set the player who started the gang as the leader.
					bande.set("leader", p.getUniqueId().toString());
					
					// Set the default Gang Color to green
					bande.set("Gang-Color-Code", "&a");
					
					
					// set the starting balance of the gang. based on the config
					int money = Config.config.getInt("general.GangStartMoney");
					double moneyDouble = money;
					bande.set("GangBal", moneyDouble);
					
					
					// Start with an empty member list.
					List<String> members = new ArrayList<>();
					bande.set("members", members);
					

					// set level to 1
					bande.set("GangLevel", 1);
					
					bande.set("GangXP", 0.0);
					
					bande.set("FriendlyFire", false);
					
					bande.set("Prisoner Kills", 0);
					bande.set("Guard Kills", 0);
					
					// President Ranking and settings.
					bande.set("Ranks.President.ranking", 1);
					bande.set("Ranks.President.default", false);
					
					// Vice President Ranking and settings.
					bande.set("Ranks.Vice President.ranking", 2);
					bande.set("Ranks.Vice President.default", false);
					bande.set("Ranks.Vice President.gang-moderator", true);
					
					// Captain Ranking and settings.
					bande.set("Ranks.Captain.ranking", 3);
					bande.set("Ranks.Captain.default", false);
					bande.set("Ranks.Captain.gang-moderator", false);
					
					// Prospect Ranking and settings.
					bande.set("Ranks.Prospect.ranking", 4);
					bande.set("Ranks.Prospect.default", false);
					bande.set("Ranks.Prospect.gang-moderator", false);
					
					// The new One Ranking and settings.
					bande.set("Ranks.The new One.ranking", 5);
					bande.set("Ranks.The new One.default", true);
					bande.set("Ranks.The new One.gang-moderator", false);
					
					
					
					Config.save(bande, bandeFile);
					
                    // player file
                    File playerFile = new File(plugin.getDataFolder() + "/Players/" + p.getUniqueId().toString() + ".yml");
                    FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
                    
                    // set player rank to leader.
                    player.set("rank", "President");
					Config.save(player, playerFile);

					p.sendMessage(plugin.prefix + "§aBanden §2" + name + " §aer nu blevet oprettet.");
					Bukkit.broadcastMessage(plugin.prefix + "§aBanden §2" + name + " §aer blevet startet af §2" + p.getName() + "§a!");
					
			
				}else{
					double mangler = price - plugin.econ.getBalance(p);
					p.sendMessage(plugin.prefix + "§cDu har ikke råd til at lave en ny bande. Du mangler: §4" + mangler);
				}
		}else{
			p.sendMessage(plugin.prefix + "§cBanden §4" + name + " §cfindes allerede.");
		}
	}
    
    
	// Rename Bande
	public static void rename(String newname, Player p){
		String name = Users.getBande(p);
		File bandeFile = gangFile(name);
		File newbandeFile = gangFile(newname);
		if(bandeFile == null || newbandeFile == null){
			p.sendMessage(plugin.prefix + "§cUgyldigt bandenavn.");
			return;
		}
		if(bandeFile.exists()){
		      bandeFile.renameTo(newbandeFile);
			  FileConfiguration bande = YamlConfiguration.loadConfiguration(newbandeFile);
			  bande.set("name", newname);
			  Config.save(bande, newbandeFile);
		      p.sendMessage(plugin.prefix + "§aBanden er blevet omdøbt til " + newname);
		}else{
			p.sendMessage(plugin.prefix + "§cBanden §4" + name + " §cfindes ikke.");
		}
	} 
	
	
	// Check if gang exist
	public static Boolean GangExist(String name){
    	File bandeFile = gangFile(name);

    	return bandeFile != null && bandeFile.exists();
    	
	}
	
	
	// create a gang on GUI
	public static void createGangOnGUI(Player p, String name){
		if(chatPlayer.containsKey(p)){
			
    		if(!GangExist(name)){
    			newBande(name, p);
            	chatPlayer.remove(p);
    		}else{
    			p.sendMessage(plugin.prefix + "§cBanden §4" + name + " §cfindes allerede.");
    		}
    	}
	}
	
	
	// rename a gang on gui
	public static void renameGangGUI(Player p, String name){
		if(chatPlayer.containsKey(p)){
    		if(!GangExist(name)){
    			rename(name, p);
            	chatPlayer.remove(p);
    		}else{
    			p.sendMessage(plugin.prefix + "§cBanden §4" + name + " §cfindes allerede.");
    		}
    	}
	}
	
}
