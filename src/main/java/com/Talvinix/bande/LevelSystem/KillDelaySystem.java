/*
 * Remembers for a configured number of minutes that one player killed another. setDelay records
 * the pair in the shared targetPlayers multimap. It also schedules a delayed task, stored in
 * CooldownPlayer under a fresh counter ID, that later removes both the pair and its own entry.
 * hasKilledPlayer only reads the multimap. The constructor must run first so the plugin is
 * available for scheduling.
 */
package com.Talvinix.bande.LevelSystem;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class KillDelaySystem {

	private static Main plugin;

	public KillDelaySystem(Main plugin) {
		this.plugin = plugin;
	}

	private static AtomicLong idCounter = new AtomicLong();

	public static Multimap<Player, Player> targetPlayers;
	public static HashMap<String, BukkitRunnable> CooldownPlayer;
	
	
	public static String createID() {
        return String.valueOf(idCounter.getAndIncrement());
    }
	
	public static int getDelay() {
		return Config.level.getInt("KillDelay");
	}
	
	public static void setDelay(Player p, Player target) {
		
		targetPlayers.put(p, target);
	
		String id = createID();
		
		CooldownPlayer.put(id, new BukkitRunnable() {
            public void run() {
                targetPlayers.remove(p, target);
                CooldownPlayer.remove(id);
            }
        });
		
		// KillDelay is read as minutes: 1200 ticks is one minute at 20 ticks per second, so a
		// setting of 5 gives 6000 ticks.
		int  delay = 1200 * getDelay();
        CooldownPlayer.get(id).runTaskLater(plugin, delay);
		
	}
	
	public static boolean hasKilledPlayer(Player p, Player target) {
		
		boolean kill = false;
		
		if (targetPlayers.containsEntry(p, target)) {
			kill = true;
		}
		
		return kill;
	}

}
