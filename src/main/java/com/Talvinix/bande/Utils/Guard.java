package com.Talvinix.bande.Utils;

import org.bukkit.entity.Player;

public class Guard {
	
	// check if player is guard.
	public static boolean isGuard(Player p){
	    if(p.hasPermission("Gang.Guard"))
	        {
	            return true;
	        }
		return false;
	}
	
}
