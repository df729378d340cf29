/*
 * Relays a player's text to every online member of their gang, finding recipients from the owner
 * UUID and member UUID list stored for that gang. The sender gets an error instead when they
 * belong to no gang. The constructor must run before any call, since the error path reads the
 * prefix from the stored plugin.
 */
package com.Talvinix.bande.Chat;

import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.Info;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BandeChat {

    private static Main plugin;

    public BandeChat(Main plugin){
        BandeChat.plugin = plugin;
    }

    public static void sendGangMessage(Player p, String message){
        String name = Users.getBande(p);
        message = "§7[§bGang Chat§7]§f " + p.getName() + ": " + message;
        if(name != null){
            // The owner is looked up separately from the member list, and offline players
            // (getPlayer returns null) are skipped. The sender sees the message only if they are
            // the owner or in the list.
            Player owner = Bukkit.getPlayer(UUID.fromString(Info.getOwnerUUID(name)));
            if(owner != null){
                owner.sendMessage(message);
            }
            for (String uuid : Info.getMembersList(name)) {
                Player target = Bukkit.getPlayer(UUID.fromString(uuid));
                if(target != null){
                    target.sendMessage(message);
                }
            }
        }else{
            p.sendMessage(plugin.prefix + "§cDu er ikke medlem af en bande.");
        }
    }
}
