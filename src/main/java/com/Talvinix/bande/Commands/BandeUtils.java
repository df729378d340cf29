/*
 * Sends Danish chat messages for the gang commands: the help list, a short hint about help, a
 * gang's info block (for the player's own gang or one named by the player), a no-permission
 * notice, and a deposit amount check before the amount is passed on to VaultsUtils. The
 * constructor stores the plugin in a static field that most of the methods read for the chat
 * prefix.
 */
package com.Talvinix.bande.Commands;

import com.Talvinix.bande.Main;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.BandeLists;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.Utils.Prices;
import com.Talvinix.bande.Utils.StandardUtils;
import com.Talvinix.bande.Vaults.VaultsUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BandeUtils {

	private static Main plugin;
	
	/**
	 * The plugin is stored statically because every method here is static. Methods that print
	 * plugin.prefix fail with a NullPointerException if no instance has been created first.
	 */
	public BandeUtils(Main plugin){
		BandeUtils.plugin = plugin;
	}
	
	public static void commandHelp(Player p){
		List<String> commandHelp = new ArrayList<String>();
		commandHelp.add("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
		commandHelp.add("§a/gang new <navn> §8 - §7Opret en ny bande. §aPris: §2" + Prices.getCreatePrice() + "$");
		commandHelp.add("§a/gang deposit <antal> §8 - §7Sæt penge ind i din bande. OBS: De kan ikke trækkes ud igen!");
		commandHelp.add("§a/gang addMember <Spiller> §8 - §7Tilføj en spiller til din bande. (Du skal være Leder af banden.)");
		commandHelp.add("§a/gang remMember <Spiller> §8 - §7Fjern en spiller fra din bande. (Du skal være Leder af banden.)");
		commandHelp.add("§a/gang leave §8 - §7Forlad den bande du er medlem af. (Du kan ikke bruge denne kommand som leder af Banden.");
		commandHelp.add("§a/bande info §8 - §7Få informationer omkring din bande");
		// Only players holding bande.admin see the reload line. Every other line is shown to all
		// players.
		if(p.hasPermission("bande.admin")){
			commandHelp.add("§a/gang reload §8 - §7Reloader Bande plugin configs");
		}
		commandHelp.add("§a/gang delete §8 - §7Slet din bande. (Du skal være Leder af banden.)");
		commandHelp.add("");
		commandHelp.add("§7§oPlugin made by Vexmoor");
		commandHelp.add("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
		// Each line goes out as its own chat message, in the order it was added.
		for(String cmd : commandHelp){
			p.sendMessage(cmd);
		}
	}
	
	public static void sendErrorMessage(Player p){
		p.sendMessage(plugin.prefix + "§7Har du brug for hjælp til Bande kommandoer? Så skriv §a/bande hjælp");
	}


	public static void sendInfo(Player p) {
		// A null gang name means the player is not in a gang, so they get the "not a member"
		// message instead of the info block.
		String name = Users.getBande(p);
		if(name != null){
			List<String> commandHelp = new ArrayList<String>();	
			commandHelp.add("§e§m§l---------<-§6 Bande Informationer §e§m§l->---------");
			commandHelp.add("§aBandens navn: §2" + Info.getName(name));
			commandHelp.add("§aBande-Leder: §2" + Info.getOwnerName(name));
			commandHelp.add("§aBandens Balance: §2" + Info.getBalance(name) + "§a$");
			commandHelp.add("§aBandens Level: §2" + Info.getLvL(name));
			commandHelp.add("§aBandens XP: §2" + Info.getXP(name));
			commandHelp.add("§aMedlemmer: §2" + Info.getMembers(name));
			commandHelp.add("§e§m§l---------<-§6 Bande Informationer §e§m§l->---------");
			for(String cmd : commandHelp){
				p.sendMessage(cmd);
			}			
		} else {
			p.sendMessage(plugin.prefix + "§cDu er ikke medlem af en bande.");
		}
	}

	public static void sendWithArgsInfo(Player p, String name) {
		// The name is checked against the known gang list before any Info lookup, so an unknown
		// name only produces the "does not exist" message.
		if(BandeLists.getBandeList().contains(name)){
			List<String> commandHelp = new ArrayList<String>();	
			commandHelp.add("§e§m§l---------<-§6 Bande Informationer §e§m§l->---------");
			commandHelp.add("§aBandens navn: §2" + Info.getName(name));
			commandHelp.add("§aBande-Leder: §2" + Info.getOwnerName(name));
			commandHelp.add("§aBandens Balance: §2" + Info.getBalance(name) + "§a$");
			commandHelp.add("§aBandens Level: §2" + Info.getLvL(name));
			commandHelp.add("§aBandens XP: §2" + Info.getXP(name));
			commandHelp.add("§aMedlemmer: §2" + Info.getMembers(name));
			commandHelp.add("§e§m§l---------<-§6 Bande Informationer §e§m§l->---------");
			for(String cmd : commandHelp){
				p.sendMessage(cmd);
			}			
		} else {
			p.sendMessage(plugin.prefix + "§cBanden §4" + name + " §cfindes ikke..");
		}
	}

	public static void NoPermission(Player p) {
		p.sendMessage(plugin.prefix + "§cDu har ikke permissions til dette!");
	}

	public static void deposit(Player p, String amountString) {
		// The amount must pass the integer check but is parsed as a double for
		// VaultsUtils.deposit, so "250" becomes 250.0.
		if(StandardUtils.isInteger(amountString)){
			double amount = Double.parseDouble(amountString);
			VaultsUtils.deposit(p, amount);
		} else {
			p.sendMessage(plugin.prefix + "§cAntal skal være et tal.");
		}
	}
	
}
