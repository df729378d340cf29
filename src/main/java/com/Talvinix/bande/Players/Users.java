/*
 * Manages gang membership kept in per-gang YAML files under Gangs/ and per-player files under
 * Players/. A player's gang is found by scanning every gang file for a matching leader UUID or
 * members entry. remMember, leaveGang and accept rewrite the members list and the player's rank,
 * messaging those involved. addMember only starts an invite through Invites.onInvite, while accept
 * and deny read and clear the pending entry and cancel its timer. The constructor must set the
 * plugin before any path is built.
 */
package com.Talvinix.bande.Players;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Ranks.Ranks;
import com.Talvinix.bande.Utils.BandeLists;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.Utils.Invites;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Users {

	private static Main plugin;

	public Users(Main plugin) {
		this.plugin = plugin;
	}

	public static String getBande(Player p) {

		String bande = null;

		// Each gang's file is loaded in isOwner and again in isMember; if the player matches more
		// than one gang, the last in list order wins, and null means no gang.
		for (String name : BandeLists.getBandeList()) {

			if (isOwner(name, p) || isMember(name, p)) {

				bande = name;

			}

		}

		return bande;
	}

	public static boolean isOwner(String name, Player p) {

		boolean isOwner = false;

		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);
		String ConfigOwner = bande.getString("leader");

		// The leader is stored as a UUID string and compared ignoring case.
		if (ConfigOwner.equalsIgnoreCase(p.getUniqueId().toString())) {

			isOwner = true;

		}

		return isOwner;
	}

	public static boolean isMember(String name, Player p) {

		boolean isMember = false;

		File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
		FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

		// A missing members key yields an empty list, so the player then counts as not a member.
		List<String> list = bande.getStringList("members");

		if (list.contains(p.getUniqueId().toString())) {

			isMember = true;

		}

		return isMember;
	}

	/**
	 * Moderator status comes from the rank stored for this UUID, checked against this gang's
	 * moderator ranks.
	 */
	public static boolean isModerator(String name,String uuid) {
		
		String rank = Ranks.getRank(uuid);
		return Ranks.isModeratorRank(name, rank);
		
	}
	
	

	/**
	 * Sends an invite rather than adding directly. The checks run in order: the sender has a gang,
	 * the target is online under that name, the sender is leader or moderator, the target is not
	 * already a member, and the target is not the leader. Each failed check sends its own message.
	 */
	public static void addMember(Player p, String targetString) {

		String name = getBande(p);

		if (name != null) {

			Player target = Bukkit.getPlayer(targetString);

			if (target != null) {

				if (isOwner(name, p) || isModerator(name,p.getUniqueId().toString())) {

					List<String> members = Info.getMembersList(name);

					if (!members.contains(target.getUniqueId().toString())) {

						if (!Info.getOwnerName(name).equalsIgnoreCase(target.getName())) {

							Invites.onInvite(p, name, target);
							p.sendMessage(plugin.prefix + "§aDu har sendt en invitation til §2" + target.getName());

						} else {
							p.sendMessage(plugin.prefix + "§cDu kan ikke tilføje lederen som Medlem.");

						}

					} else {
						p.sendMessage(
								plugin.prefix + "§cSpilleren §4" + target.getName() + " §cer allerede medlem.");

					}

				} else {

					p.sendMessage(plugin.prefix + "§aDu skal være Leder af denne bande for at tilføje Medlemmer den.");
				}

			} else {

				p.sendMessage(plugin.prefix + "§cSpilleren §4" + targetString + " §cblev ikke fundet..");

			}

		} else {

			p.sendMessage(plugin.prefix + "§cDu er ikke medlem/leder af en bande.");

		}

	}

	/**
	 * Writes the shortened members list back to the gang file and clears the target's rank in
	 * their player file; the leader is refused before any file is touched.
	 */
	public static void remMember(Player p, String targetString) {

		String name = getBande(p);

		if (name != null) {

			Player target = Bukkit.getPlayer(targetString);

			if (target != null) {

				if (isOwner(name, p) || isModerator(name,p.getUniqueId().toString())) {

					if (!Info.getOwnerName(name).equalsIgnoreCase(target.getName())) {
						List<String> members = Info.getMembersList(name);

						if (members.contains(target.getUniqueId().toString())) {

							File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
							FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

							members.remove(target.getUniqueId().toString());

							// members comes from Info.getMembersList and replaces the file's
							// members key, so the freshly loaded config only supplies the
							// remaining keys.
							bande.set("members", members);
							Config.save(bande, bandeFile);

							File playerFile = new File(
									plugin.getDataFolder() + "/Players/" + target.getUniqueId().toString() + ".yml");
							FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);

							player.set("rank", null);

							Config.save(player, playerFile);
							target.sendMessage(plugin.prefix + "§aDu er nu fjernet som medlem i banden §2"
									+ Info.getName(name) + "§a.");
							p.sendMessage(plugin.prefix + "§aSpilleren §2" + target.getName()
									+ " §aer nu fjernet som medlem.");

						} else {

							p.sendMessage(
									plugin.prefix + "§cSpilleren §4" + target.getName() + " §cer ikke medlem.");

						}
					}else {
						p.sendMessage(plugin.prefix + "§cDu kan ikke fjerne en leder fra en bande.");	
					}

				} else {

					p.sendMessage(
							plugin.prefix + "§aDu skal være Leder af denne bande for at fjerne Medlemmer den.");
				}

			} else {

				p.sendMessage(plugin.prefix + "§cSpilleren §4" + targetString + " §cblev ikke fundet..");

			}

		} else {

			p.sendMessage(plugin.prefix + "§cDu er ikke medlem/leder af en bande.");

		}

	}

	/**
	 * Joining needs a pending invite in Invites.targetPlayer; the gang name it maps to picks the
	 * file to update and the default rank to assign.
	 */
	public static void accept(Player target) {

		if (Invites.targetPlayer.containsKey(target)) {

			String name = Invites.targetPlayer.get(target);

			List<String> members = Info.getMembersList(name);

			File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
			FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

			members.add(target.getUniqueId().toString());
			bande.set("members", members);
			Config.save(bande, bandeFile);

			File playerFile = new File(plugin.getDataFolder() + "/Players/" + target.getUniqueId().toString() + ".yml");
			FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);

			// New members start at the gang's default rank from Ranks.
			player.set("rank", Ranks.getDefaultRank(name));

			Config.save(player, playerFile);
			target.sendMessage(plugin.prefix + "§aDu er nu medlem af §2" + Info.getName(name));

			// After saving, the list is reused for notification: adding the leader and removing
			// the joiner means everyone else in the gang is told, but not the joiner.
			members.add(Info.getOwnerUUID(name));
			members.remove(target.getUniqueId().toString());

			for (String uuid : members) {

				Player ptarget = Bukkit.getPlayer(UUID.fromString(uuid));
				if (ptarget != null && ptarget.isOnline()) {
					ptarget.sendMessage(plugin.prefix + "§a" + target.getName() + " §2har joined banden.");
				}
			}
			
			// Clearing the invite and cancelling its timer keeps the invite's scheduled task from
			// running after the invite was used.
			Invites.targetPlayer.remove(target);
			Invites.cooldownTime.get(target).cancel();
			Invites.cooldownTime.remove(target);

		} else {
			target.sendMessage(plugin.prefix + "§cDu har ikke modtaget nogen invite.");

		}

	}

	public static void deny(Player target) {

		// Declining only drops the pending invite and cancels its timer; no file changes.
		if (Invites.targetPlayer.containsKey(target)) {

			String name = Invites.targetPlayer.get(target);

			target.sendMessage(plugin.prefix + "§aDu har afvist invitationen fra §2" + Info.getName(name));

			Invites.targetPlayer.remove(target);
			Invites.cooldownTime.get(target).cancel();
			Invites.cooldownTime.remove(target);

		} else {
			target.sendMessage(plugin.prefix + "§cDu har ikke modtaget nogen invite.");

		}

	}

	/**
	 * Leaders cannot leave. For a member, the UUID is removed from the gang file and the rank is
	 * cleared, then the remaining gang is told.
	 */
	public static void leaveGang(Player p) {

		String name = getBande(p);

		if (name != null) {
			List<String> members = Info.getMembersList(name);

			if (!Info.getOwnerName(name).equalsIgnoreCase(p.getName())) {

				if (members.contains(p.getUniqueId().toString())) {

					File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + name + ".yml");
					FileConfiguration bande = YamlConfiguration.loadConfiguration(bandeFile);

					members.remove(p.getUniqueId().toString());

					bande.set("members", members);
					Config.save(bande, bandeFile);

					File playerFile = new File(plugin.getDataFolder() + "/Players/" + p.getUniqueId().toString() + ".yml");
					FileConfiguration player = YamlConfiguration.loadConfiguration(playerFile);

					player.set("rank", null);

					Config.save(player, playerFile);
					p.sendMessage(plugin.prefix + "§aDu er nu ikke længere medlem af §2"
							+ Info.getName(name) + "§a.");

					
					// The leader is appended so the whole remaining gang, leader included, hears
					// about the departure.
					members.add(Info.getOwnerUUID(name));
					members.remove(p.getUniqueId().toString());

					for (String uuid : members) {

						Player ptarget = Bukkit.getPlayer(UUID.fromString(uuid));
						if (ptarget != null && ptarget.isOnline()) {
							ptarget.sendMessage(plugin.prefix + "§a" + p.getName() + " §2har forladt banden.");
						}
					}
					
				} else {

					p.sendMessage(
							plugin.prefix + "§cSpilleren §4" + p.getName() + " §cer ikke medlem.");

				}
				
			}else {
				p.sendMessage(plugin.prefix + "§cDu kan ikke forlade banden som en leder.");
			}
		} else {
			p.sendMessage(plugin.prefix + "§cDu er ikke medlem/leder af en bande.");
		}
	}
	
	/**
	 * Lists the player-file names under Players/ with ".yml" removed; accept, remMember and
	 * leaveGang name these files by player UUID, and directory entries are skipped.
	 */
	public static List<String> getPlayers(){
		List<String> list = new ArrayList<String>();
		File folder = new File(plugin.getDataFolder()+"/Players");
		File[] listOfFiles = folder.listFiles(); 
		
		  for (int i = 0; i < listOfFiles.length; i++) 
		  {

		    if (listOfFiles[i].isFile()) 
		    {
		        String bande = listOfFiles[i].getName();
		        bande = listOfFiles[i].getName().replaceAll(".yml", "");
		          list.add(bande);
		            
		    }

		  }
		  return list;
	}
	
	
}
