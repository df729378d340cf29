/*
 * Intercepts every chat message, first to collect typed input for multi-step actions that other
 * classes start by putting the player into a shared map, and then to set the chat format. When the
 * player is waiting on gang creation or renaming, an invite target, a rank rename or a new rank
 * name, the message is cancelled and handed to that action. Otherwise the line gets the gang's
 * colour and name as a tag, or the PermissionsEx prefix and suffix when the player has no gang.
 */
package com.Talvinix.bande.Chat;

import com.Talvinix.bande.Events.ClickEvent;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Ranks.Ranks;
import com.Talvinix.bande.Utils.Create;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.Utils.Invites;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Prefix implements Listener {

    private static Main plugin;

    public Prefix(Main plugin){
        Prefix.plugin = plugin;
    }
    /**
     * HIGHEST priority lets this listener run after lower-priority listeners, so its format and
     * cancellation are applied later than theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String name = Users.getBande(p);

        // Only the creating and renaming states return early. The later checks are separate if
        // statements, so a player waiting in several maps has this one message handled by each of
        // them.
        if(Create.chatPlayer.containsKey(p)){
            e.setCancelled(true);
            if(Create.chatPlayer.get(p).equalsIgnoreCase("Creating")){
                // The match is a substring test: any message that contains Fortryd anywhere aborts
                // the step and clears the waiting state.
                if(e.getMessage().contains("Fortryd")){
                    Create.chatPlayer.remove(p);
                    p.sendMessage(plugin.prefix + "§7Du har fortrudt at lave en ny bande.");
                    return;
                }
                Create.createGangOnGUI(p, e.getMessage());
                return;
            }
            else if(Create.chatPlayer.get(p).equalsIgnoreCase("Renaming")){
                if(e.getMessage().contains("Fortryd")){
                    Create.chatPlayer.remove(p);
                    p.sendMessage(plugin.prefix + "§7Du har fortrudt at omdøbe din bande.");
                    return;
                }
                Create.renameGangGUI(p, e.getMessage());
                return;
            }
        }
        if(ClickEvent.invitePlayer.containsKey(p)){
            e.setCancelled(true);
            if(name != null){
                if(e.getMessage().contains("Fortryd")){
                    ClickEvent.invitePlayer.remove(p);
                    p.sendMessage(plugin.prefix + "§7Du har fortrudt at tilføje et nyt medlem.");
                }else{
                    // The message is used as an exact player name. If nobody online matches, the
                    // player stays in invitePlayer, so their next message is tried again.
                    Player target = Bukkit.getPlayer(e.getMessage());
                    if(target != null){
                        List<String> members = Info.getMembersList(name);
                        if(!members.contains(target.getUniqueId().toString())){
                            p.sendMessage(plugin.prefix + "§2Du har invited §a" + target.getName() + "§2!");
                            Invites.onInvite(p, name, target);
                        }else{
                            p.sendMessage(plugin.prefix + "§cSpilleren §4" + target.getName() + " §cer allerede medlem.");
                        }
                        // The waiting state is cleared after a found player, whether or not they
                        // were already a member.
                        ClickEvent.invitePlayer.remove(p);
                    }else{
                        p.sendMessage(plugin.prefix + "§cSpilleren §4" + e.getMessage() + " §ckunne ikke findes.");
                    }
                }
            }else{
                p.sendMessage(plugin.prefix + "§aDu er ikke medlem af en bande.");
            }
        }
        if(ClickEvent.renameRank.containsKey(p)){
            e.setCancelled(true);
            if(name != null) {
                if(e.getMessage().contains("Fortryd")){
                    ClickEvent.renameRank.remove(p);
                    p.sendMessage(plugin.prefix + "§7Du har fortrudt at omdøbe ranken.");
                }else{
                    // The value stored in renameRank is passed as the rank to rename, so it must
                    // be read before the entry is removed on the next line.
                    Ranks.RenameRank(p, name, ClickEvent.renameRank.get(p), e.getMessage());
                    ClickEvent.renameRank.remove(p);
                }
            }else{
                p.sendMessage(plugin.prefix + "§aDu er ikke medlem af en bande.");
            }
        }
        if(ClickEvent.newRank.containsKey(p)){
            e.setCancelled(true);
            if(e.getMessage().contains("Fortryd")){
                p.sendMessage(plugin.prefix + "§7Du har fortrudt at tilføje et nyt rank.");
            }else{
                Ranks.createRank(p, ClickEvent.newRank.get(p), e.getMessage());
            }
            // Unlike the invite step, a new rank gets only one try: the entry is removed after
            // cancelling and after creating alike.
            ClickEvent.newRank.remove(p);
        }
        String prefix = "";
        String suffix = "";
        // Without PermissionsEx enabled, prefix and suffix stay empty, so a player with no gang is
        // shown as just "name: message".
        if(Bukkit.getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
            PermissionUser user = PermissionsEx.getUser(p);
            // Ampersand colour codes from the permission data are turned into section-sign codes,
            // so "&c" becomes "§c".
            prefix = user.getPrefix().replaceAll("&", "§");
            suffix = user.getSuffix().replaceAll("&", "§");
        }
        if(name != null){
            // The two %s slots are filled by the chat event with the player's display name and
            // then the message.
            e.setFormat("§7[" + Info.getColorCode(name) + Info.getName(name) + "§7] §f%s:§f %s");
        }else{
            e.setFormat(prefix + "§f%s" + suffix + ":§f %s");
        }

    }
}
