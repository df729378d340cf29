/*
 * Holds static file and YAML handles for the config, prices, level and shop files. firstRun copies
 * each bundled default file into the data folder when it is missing, and loadYamls and saveYamls
 * read and write the four files. loadYamls also reads every gang and player file. The file and
 * configuration fields must be assigned before any of these methods runs, since each of them
 * dereferences the fields.
 */
package com.Talvinix.bande.Configs;

import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.BandeLists;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	private static Main plugin;
	
	public static File configFile;
	public static File pricesFile;
	public static File levelFile;
	public static File shopFile;	
	
	public static FileConfiguration config;
	public static FileConfiguration prices;
	public static FileConfiguration level;
	public static FileConfiguration Shop;
	
	public Config(Main plugin){
		Config.plugin = plugin;
	}

	public static void firstRun() throws Exception {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			// The Gangs and Players folders are only created when config.yml is missing. Only the
			// Players result reaches the check, and mkdirs also returns false when the folder
			// already exists.
			boolean success = new File(plugin.getDataFolder() + "/Gangs").mkdirs();
			success = new File(plugin.getDataFolder() + "/Players").mkdirs();
			if(!success){
				System.out.println(plugin.ConsolePrefix + "Error");
			}
			copy(plugin.getResource("config.yml"), configFile);
		}
		if(!pricesFile.exists()){
			pricesFile.getParentFile().mkdirs();
			copy(plugin.getResource("prices.yml"), pricesFile);
		}
		if(!levelFile.exists()){
			levelFile.getParentFile().mkdirs();
			copy(plugin.getResource("level.yml"), levelFile);
		}
		if(!shopFile.exists()){
			shopFile.getParentFile().mkdirs();
			copy(plugin.getResource("shop.yml"), shopFile);
		}
	}

	
	
	public static void copy(InputStream in, File file) throws IOException {
		// Try-with-resources closes both streams. On any failure the partly written file is
		// deleted and the exception is rethrown, so firstRun fails too.
		try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[1024];
			int len;

			// The loop ends when read returns -1 at end of stream.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} catch (Exception e) {
			file.delete();
			throw e;
		}
	}
	
	public static boolean loadYamls() {
		try {
			config.load(configFile);
			prices.load(pricesFile);
			level.load(levelFile);
			Shop.load(shopFile);
			// Each gang and player configuration is discarded after loading. The explicit load
			// throws on an unreadable file, which makes the method return false.
			for(String name : BandeLists.getBandeList()){
				File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
				FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
				bande.load(bandeFile);
			}
			for(String name : Users.getPlayers()){
				File playerFile = new File(plugin.getDataFolder() + "/Players/" + name + ".yml");
				FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);
				player.load(playerFile);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static void saveYamls(){
		// The files are saved in order, and an IOException skips the remaining saves.
		try {
			config.save(configFile);
			prices.save(pricesFile);
			level.save(levelFile);
			Shop.save(shopFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void save(FileConfiguration player, File playerFile){
		try {
			player.save(playerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
