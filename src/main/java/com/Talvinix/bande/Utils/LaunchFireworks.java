/*
 * Spawns a firework at a player's location, coloured by the named gang's stored colour code and
 * flying with the given power.
 */
package com.Talvinix.bande.Utils;

import com.Talvinix.bande.Main;

import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class LaunchFireworks {
	private static Main plugin;
	
	
	public LaunchFireworks(Main plugin) {
		LaunchFireworks.plugin = plugin;
	}
	
	
	// launch a firework at the player in the gang's color
	public static void launchFirework(Player p, int power, String name){
		Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
		FireworkMeta meta = fw.getFireworkMeta();
		meta.addEffect(FireworkEffect.builder().withColor(ChatToDye.getColor(Info.getColorCode(name))).build());
		meta.setPower(power);
		// The edited meta reaches the firework only when it is written back here.
		fw.setFireworkMeta(meta);
	}
	
}
