/*
 * Moves money from a player's Vault economy account into their gang's stored balance. It first
 * checks that the player is in a gang and that the amount is valid, then withdraws from the
 * player, and updates the gang file only after the withdrawal succeeds.
 */
package com.Talvinix.bande.Vaults;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.Info;

import java.io.File;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VaultsUtils {

    private static Main plugin;

    public VaultsUtils(Main plugin){
        this.plugin = plugin;
    }

    public static void deposit(Player p, double amount){
        String name = Users.getBande(p);
        if (name == null){
            p.sendMessage(plugin.prefix + "§cDu er ikke medlem af en bande.");
        } else if (!(amount > 0) || Double.isInfinite(amount)) {
            p.sendMessage(plugin.prefix + "§cBeløbet skal være større end 0.");
        } else {
            EconomyResponse r = plugin.econ.withdrawPlayer(p, amount);
            // Keeps the requested amount for the messages, because amount is overwritten with the
            // new total below.
            double oldAmount = amount;
        if(r.transactionSuccess()) {
            // The gang name is lowercased to build the file path.
            File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name.toLowerCase() + ".yml");
            FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
            // Adds the deposit to the existing balance. Depositing 100 into a gang holding 250
            // stores 350.
            amount = amount + bande.getDouble("GangBal");
            bande.set("GangBal", amount);
            Config.save(bande, bandeFile);
            p.sendMessage(plugin.prefix + "§2Du har overført §a" + oldAmount + "§2$ til banden §a" + Info.getName(name));
        } else {
            p.sendMessage(plugin.prefix + "§cDu har ikke nok penge til at indsætte: §4" + oldAmount + "§c$" );
        }

        }

    }

}
