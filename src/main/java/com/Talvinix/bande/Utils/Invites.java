/*
 * Sends a gang invitation to a player, with clickable accept and deny buttons, as long as the gang
 * still has room at its current level. Pending invites are kept in targetPlayer, which maps the
 * invitee to the gang name. The expiry task for each invite is kept in cooldownTime. Both static
 * maps are shared with whatever code handles accepting and denying, and onInvite assumes they
 * already exist.
 */
package com.Talvinix.bande.Utils;

import com.Talvinix.bande.LevelSystem.LevelInfo;
import com.Talvinix.bande.Main;

import java.util.HashMap;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Invites {

    public static HashMap<Player, String> targetPlayer;
    private static Main plugin;
    public static HashMap<Player, BukkitRunnable> cooldownTime;

    public Invites(Main plugin){
        this.plugin = plugin;
    }


    public static void onInvite(Player sender, String name, Player target){

        // Adds one to count the invitee. With 4 members and a level maximum of 5, size becomes 5
        // and the invite goes out; with 5 members it is refused.
        int size = Info.getMembersList(name).size();
        size++;
        int maxsize = LevelInfo.getMaxMembersForLevel(Info.getLvL(name));

        if (size <= maxsize){
            targetPlayer.put(target, name);
            // A new invite replaces any earlier one for the same target, so the old expiry task is
            // cancelled first; otherwise it could later remove the new invite.
            if (cooldownTime.containsKey(target)) {
                cooldownTime.get(target).cancel();
            }
            target.sendMessage(plugin.prefix + "§aDu har modtaget en invitation til banden §2" + Info.getName(name) + "§a. Vælg dit svar nedenfor.");
                TextComponent accept = new TextComponent("§7[§aAcceptere§7]");
                TextComponent Eh = new TextComponent(" §7- ");
                accept.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/gang accept"));
                accept.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§aKlik for at acceptere!").create()));
                TextComponent deny = new TextComponent("§7[§cAfvis§7]");
                deny.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/gang deny"));
                deny.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§cKlik for at afvise!").create()));
            target.spigot().sendMessage(new BaseComponent[]{accept, Eh, deny});

            // When the task fires it drops the pending invite and tells the target, but it leaves
            // its own entry in cooldownTime.
            cooldownTime.put(target, new BukkitRunnable() {
                @Override
                public void run() {
                    targetPlayer.remove(target);
                    target.sendMessage(plugin.prefix + "§aDin invite er udløbet.");
                }
            });
            // 6000 ticks is five minutes at the normal 20 ticks per second.
            cooldownTime.get(target).runTaskLater(plugin, 6000);

        } else {
            sender.sendMessage(plugin.prefix + "§cDu har opnået dine maksimum medlemmer. Level op for at få flere medlemmer.");
        }
    }
}
