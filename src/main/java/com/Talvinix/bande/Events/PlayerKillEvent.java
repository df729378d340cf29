/*
 * When one player kills another, the killer's gang is credited and the dead player's gang is
 * debited in their YAML files under Gangs. A kill of a member or the owner of the killer's own
 * gang returns early, and neither gang changes. The killer's gang gains guard or prisoner XP
 * scaled by its level, plus one on the matching kill counter, but only if KillDelaySystem hasn't
 * recorded this killer-victim pair; the pair is then recorded and promotion checked. The dead
 * player's gang loses level-scaled XP whether or not the delay applied.
 */
package com.Talvinix.bande.Events;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.LevelSystem.KillDelaySystem;
import com.Talvinix.bande.LevelSystem.LevelInfo;
import com.Talvinix.bande.LevelSystem.Multiplier;
import com.Talvinix.bande.LevelSystem.PromoteClass;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.Guard;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.actionbar.Actionbar;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerKillEvent implements Listener {

	private static Main plugin;
	public PlayerKillEvent(Main plugin) {
		PlayerKillEvent.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerDeathEvent e) {
		
		// En spiller bliver dræbt af en anden spiller
		if(e.getEntity() instanceof Player) {
			if(e.getEntity().getKiller() instanceof Player) {
				
				// Both players are looked up again by name to get online Player handles.
				Player dead = Bukkit.getPlayer(e.getEntity().getName());
				Player killer = Bukkit.getPlayer(e.getEntity().getKiller().getName());
				
				String name = Users.getBande(killer);
				
				List<String> members = Info.getMembersList(name);
				// The owner is added to the member UUIDs, so killing the gang's owner also counts
				// as a kill within the gang.
				members.add(Info.getOwnerUUID(name));
				
				if(members.contains(dead.getUniqueId().toString())) {
					return;
				}
				
				if(name != null && !KillDelaySystem.hasKilledPlayer(killer, dead)) {
					double xpForKill = 0;
					int vagtkills = Info.getVagtKills(name);
					int fangekills = Info.getFangeKills(name);
					
					// A guard victim earns GuardXP and adds a guard kill; any other victim earns
					// PrisonerXP and adds a prisoner kill.
					if(Guard.isGuard(dead)) {
						xpForKill = LevelInfo.GuardXP();
						vagtkills++;
					} else {
						xpForKill = LevelInfo.PrisonerXP();
						fangekills++;
					}
					
					double xp = Info.getXP(name);
					// The base XP is scaled by the killer gang's level before being added to its
					// stored total.
					xpForKill = Multiplier.XPMultiplier(xpForKill, Info.getLvL(name));
					
					xp = xpForKill + xp;
					
					File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
					FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
					
					bande.set("Guard Kills", vagtkills);
					bande.set("Prisoner Kills", fangekills);
					bande.set("GangXP", xp);
					
					Config.save(bande, bandeFile);
					Actionbar.sendActionbar(killer, "§6✦ +" + xpForKill + " XP ✦");
					
					// The pair is recorded only after the XP is saved, so further kills of the
					// same victim give nothing while the delay lasts.
					KillDelaySystem.setDelay(killer, dead);
					
					// Promotion is checked against the new total just written.
					if(PromoteClass.CanLevelUp(name, xp)) {
						PromoteClass.Promote(name);
					}
				}
				
				name = Users.getBande(dead);
				
				// Den dræbte spillers bande mister XP
				if(name != null) {
					double xpLostKill = LevelInfo.XPLost();
					
					double xp = Info.getXP(name);
					// The loss is scaled by the dead gang's level, subtracted from its stored XP
					// and saved; the action bar shows the scaled amount.
					xpLostKill = Multiplier.XPMultiplier(xpLostKill, Info.getLvL(name));
					
					xp = xp - xpLostKill;
					
					File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
					FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
					
					bande.set("GangXP", xp);
					
					Config.save(bande, bandeFile);
					Actionbar.sendActionbar(dead, "§4✦ -" + xpLostKill + " XP ✦");
				}
				
			}
		}
	}
}
