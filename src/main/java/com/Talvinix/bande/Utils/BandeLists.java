/*
 * Builds the list of gang names by taking every plain file in the Gangs data folder and stripping
 * a trailing .yml, so crew.yml becomes crew. Subfolders are skipped, and a file without that
 * suffix keeps its full name.
 */
package com.Talvinix.bande.Utils;

import com.Talvinix.bande.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BandeLists {
	
	private static Main plugin;
	
	/**
	 * Stores the plugin statically; getBandeList needs it to find the data folder, so this
	 * constructor must run first.
	 */
	public BandeLists(Main plugin) {
		BandeLists.plugin = plugin;
	}
	
	// names of all gang files in the Gangs folder
	public static List<String> getBandeList(){
		List<String> list = new ArrayList<>();
		File folder = new File(plugin.getDataFolder() + "/Gangs");
		File[] listOfFiles = folder.listFiles();
		
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isFile()) {
				String bande = listOfFiles[i].getName();
				bande = listOfFiles[i].getName().replaceAll("\\.yml$", "");
				list.add(bande);
			}
		}
		return list;
	}
	
}
