package com.Talvinix.bande.Events;

import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.Info;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerHitEvent implements Listener {

	// players of the same gang can't hurt each other, unless the gang has Friendly Fire on
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			String name = Users.getBande((Player) e.getDamager());
			
			if(name != null && name.equals(Users.getBande((Player) e.getEntity())) && !Info.isFriendlyFire(name)) {
				e.setCancelled(true);
			}
		}
	}
}
