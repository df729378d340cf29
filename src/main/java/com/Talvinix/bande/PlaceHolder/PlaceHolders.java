/*
 * Registers a MVdWPlaceholderAPI placeholder showing a player's gang, only when that plugin is
 * enabled. For an online player it returns the gang's color code plus display name, or a fixed
 * "none" text when Users.getBande finds no gang. Offline players get an empty string. The
 * constructor must set the plugin before registration.
 */
package com.Talvinix.bande.PlaceHolder;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.Info;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlaceHolders {

	private static Main plugin;

	public PlaceHolders(Main plugin) {
		this.plugin = plugin;
	}

	public static void getPlacerHolder() {
		if (Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
			PlaceholderAPI.registerPlaceholder(plugin, "GangPlaceHolder", new PlaceholderReplacer() {

				@Override
				public String onPlaceholderReplace(PlaceholderReplaceEvent event) {

					String bande = "";

					Player target = event.getPlayer();

					if (target.isOnline()) {
						
						String name = Users.getBande(target);
						
						if (name != null) {
							bande = Info.getColorCode(name) + Info.getName(name);
						} else {
							bande = "§bIngen!";
						}


					}

					return bande;
				}
			});
		}
	}

}
