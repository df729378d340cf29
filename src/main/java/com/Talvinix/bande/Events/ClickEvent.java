/*
 * Routes each inventory click to a handler chosen by which substring the open inventory's title
 * contains, and cancels the click so items can't be taken out of these menus. Each branch looks at
 * the clicked item's material, and sometimes at its display name or the inventory title, to decide
 * what to do: open another BandeMenu screen, change gang data through SetInfo, Ranks or Users, or
 * close the menu and put the player into a chat-prompt map so that their next chat line supplies a
 * name. The static maps are shared state: names gives the gang each menu acts on, and desposit
 * holds the deposit amount being built up. The title checks are separate ifs, not else-ifs, so
 * every block whose substring matches the title runs.
 */
package com.Talvinix.bande.Events;

import com.Talvinix.bande.Main;
import com.Talvinix.bande.Menus.BandeMenu;
import com.Talvinix.bande.Menus.ShopGUI;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Ranks.Ranks;
import com.Talvinix.bande.Utils.ChatToDye;
import com.Talvinix.bande.Utils.Create;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.Utils.SetInfo;
import com.Talvinix.bande.Vaults.VaultsUtils;
import com.Talvinix.bande.shop.ShopUtils;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ClickEvent implements Listener {

	private static Main plugin;
	/**
	 * Stores the plugin statically; its prefix starts every chat message here and its econ field
	 * is used by the shop.
	 */
	public ClickEvent(Main plugin) {
		ClickEvent.plugin = plugin;
	}
	
	/**
	 * Amount a player is building up in the deposit menu, keyed by player; it is read with
	 * unboxing, so the player needs an entry before a pane or the diamond is clicked there.
	 */
	public static HashMap<Player, Integer> desposit;
	/**
	 * Player to gang name; nearly every menu branch reads it to know which gang the screen acts
	 * on.
	 */
	public static HashMap<Player, String> names;
	/**
	 * invitePlayer, renameRank and newRank are only written in this class; an entry marks what the
	 * player's next chat line is for, holding the old rank name for renameRank and the gang name
	 * for newRank.
	 */
	public static HashMap<Player, String> invitePlayer;
	public static HashMap<Player, String> renameRank;
	public static HashMap<Player, String> newRank;

	@EventHandler
	public void InventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Gang-creation menu: only the book and quill does anything, flagging the player as
		// "Creating" in Create.chatPlayer after closing the menu.
		if(e.getInventory().getTitle().contains("Lav")) {
			e.setCancelled(true);
			
			// A click on an empty slot or outside the window has no current item; returning here
			// also skips every later title check for this click.
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			if(m == Material.BOOK_AND_QUILL) {
				p.closeInventory();
				p.sendMessage(plugin.prefix + "§7Skriv den pågældene navn du ønsker til din bande:");
				p.sendMessage(plugin.prefix + "§7Skriv 'Fortryd' for at anullere.");
			
				Create.chatPlayer.put(p, "Creating");
				return;
			}
		}
		
		// Main gang menu: skull, wool and gold open the members, admin and deposit screens, and
		// the barrier closes the menu before removing the player from the gang.
		if(e.getInventory().getTitle().contains("Bande:")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// MEDLEMMER IN BANDE
			if(m == Material.SKULL_ITEM) {
				BandeMenu.MembersGUI(p, name);
			}
			
			// ADMIN MENU
			if(m == Material.WOOL) {
				BandeMenu.adminGUI(p, name);
			}
			
			// DEPOSIT PENGE
			if(m == Material.GOLD_INGOT) {
				BandeMenu.despoitGUI(p, name);
			}
			
			// Forlad bande
			if(m == Material.BARRIER) {
				p.closeInventory();
				Users.leaveGang(p);
			}
		}
		
		// MEDLEMMER GUI
		if(e.getInventory().getTitle().contains("Medlemmer")) { 
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// The members overview only reacts to the back arrow.
			if(m == Material.ARROW) { BandeMenu.openBandeGUI(p, name); }
		
		}
		
		// Deposit gui
		if(e.getInventory().getTitle().contains("Indsæt Penge")) { 
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// The +/- buttons are all stained glass panes told apart only by their exact display
			// names, so changing a label in BandeMenu means changing the matching string here.
			if(m == Material.STAINED_GLASS_PANE) {
				// just to check which button were pressed.
				String display = e.getCurrentItem().getItemMeta().getDisplayName();
				
				// Starts from the stored amount; each branch adds or subtracts its step and writes
				// the result back.
				int deposit = desposit.get(p);
				
				if(display.equalsIgnoreCase("§a§l+1")) {
					deposit++;
					desposit.put(p, deposit);
					
					e.getInventory().setItem(22, BandeMenu.createItem("§b§l" + deposit + "$", "", Material.GOLD_INGOT, 1, 0));
				}
				
				if(display.equalsIgnoreCase("§a§l+10")) {
					deposit += 10;
					desposit.put(p, deposit);
				}
				
				if(display.equalsIgnoreCase("§a§l+100")) {
					deposit += 100;
					desposit.put(p, deposit);
				}
				
				if(display.equalsIgnoreCase("§a§l+1000")) {
					deposit += 1000;
					desposit.put(p, deposit);
				}
				
				if(display.equalsIgnoreCase("§c§l-1")) {
					deposit--;
					
					// Hvis at den ender på et negativt tal, sæt det lig med 0.
					if(deposit <= 0) { deposit = 0; }
					desposit.put(p, deposit);
				}
				
				if(display.equalsIgnoreCase("§c§l-10")) {
					deposit -= 10;
					
					if(deposit <= 0) { deposit = 0; }
					desposit.put(p, deposit);
				}
				
				if(display.equalsIgnoreCase("§c§l-100")) {
					deposit -= 100;
					
					if(deposit <= 0) { deposit = 0; }
					desposit.put(p, deposit);
				}
				
				if(display.equalsIgnoreCase("§c§l-1000")) {
					deposit -= 1000;

					if(deposit <= 0) { deposit = 0; }
					desposit.put(p, deposit);
				}
				
				// Redraws slot 22 from the stored value after any pane click so the gold ingot
				// always shows the current amount; updateInventory pushes the change to the
				// client.
				e.getInventory().setItem(22, BandeMenu.createItem("§b§l" + desposit.get(p) + "$", "", Material.GOLD_INGOT, 1, 0));
				p.updateInventory();
			}
			
			if(m == Material.DIAMOND) {
				// The diamond confirms: the whole accumulated amount goes to VaultsUtils.deposit,
				// then the gang is told.
				VaultsUtils.deposit(p, desposit.get(p));
				
				// Recipients are the gang's member UUIDs plus the owner, minus the depositor, and
				// only those online get the message.
				List<String> members = Info.getMembersList(name);
				members.add(Info.getOwnerUUID(name));
				members.remove(p.getUniqueId().toString());
				
				// The stored int is widened to double, so a deposit of 250 shows as "250.0" in the
				// message.
				double amount = desposit.get(p);
				
				for(String uuid : members) {
					Player ps = Bukkit.getPlayer(UUID.fromString(uuid));
					if(ps != null && ps.isOnline()) {
						ps.sendMessage(plugin.prefix + "§a" + p.getName() + " §2har tilføjet §a" + amount + "§2$ til banden.");
					}
				}
				p.closeInventory();
			}
			
			if(m == Material.BARRIER) { p.closeInventory(); }
			
			if(m == Material.ARROW) { BandeMenu.openBandeGUI(p, name); }
		
		}
		
		// ADMIN SETTING
		if(e.getInventory().getTitle().contains("Admin GUI")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// Ændre bandens farve
			if(m == Material.WOOL) {
				BandeMenu.ColorGUI(p, name);
			}
			
			// Omdøb bande
			if(m == Material.SIGN) {
				// Only the owner or a member whose rank is a moderator is put into the "Renaming"
				// chat prompt; anyone else gets the refusal and the menu stays open.
				if(Users.isOwner(name, p) || Users.isModerator(name, p.getUniqueId().toString())) {
					p.closeInventory();
					p.sendMessage(plugin.prefix + "§7Skriv et nyt navn til din bande:");
					p.sendMessage(plugin.prefix + "§7Skriv 'Fortryd' for at anullere.");
					
					Create.chatPlayer.put(p, "Renaming");
				} else {
					p.sendMessage(plugin.prefix + "§cDu skal eje bande for at gøre dette.");
				}
			}
		
			// Administrer medlemmer i banden
			if(m == Material.SKULL_ITEM) {
				BandeMenu.MembersAdvancedGUI(p, name);
			}
		
			// Friendly Fire gui
			if(m == Material.BOW) {
				
				// Each click flips the stored flag: stored false is saved as true, and slot 20 is
				// redrawn as a glowing bow labelled with the new value.
				boolean newBoolean = Info.isFriendlyFire(name);
					
					newBoolean = !newBoolean;
					SetInfo.setFriendlyFire(name, newBoolean);
					ItemStack fireItem = BandeMenu.createItem("§c§lψ Friendly Fire ψ §8(§c" + newBoolean + "§8)", " §7Sæt Friendly fire \n §7på eller af.", Material.BOW, 1, 0);
					fireItem = BandeMenu.setItemGlow(fireItem);
					e.getInventory().setItem(20, fireItem);
					p.updateInventory();
				}
			
			// Ranks Gui
			if(m == Material.DIAMOND_SWORD) {
				// The diamond sword opens the rank list and the emerald opens the shop.
				BandeMenu.RanksList(p, name);
			}
			
			// ShopGUI
			if(m == Material.EMERALD) {
				ShopGUI.shopGUI(p);
			}
			
			if(m == Material.ARROW) { BandeMenu.openBandeGUI(p, name); }
		}

		// Ændre bandens farve
		if(e.getInventory().getTitle().contains("Vælg din bandes farve")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			if(m == Material.WOOL) {
				// The wool's data value picks the dye, which ChatToDye turns into a chat color
				// code; the color's name is the display name with that code, "§l✿ " and " ✿"
				// stripped off.
				int data = e.getCurrentItem().getData().getData();
				String newlore = e.getCurrentItem().getItemMeta().getDisplayName();
				
				newlore = newlore.replaceAll(ChatToDye.DyeColorToChatColor(data) + "§l✿ ", "").replaceAll(" ✿", "");
				
				// Slot 4 shows the gang's current color, so it is redrawn glowing with the chosen
				// wool before the new color is saved.
				ItemStack colorItem = BandeMenu.createItem(ChatToDye.DyeColorToChatColor(data) + "§l✿ Nuværende Farve ✿", " §7" + newlore,  Material.WOOL, 1, data);
				colorItem = BandeMenu.setItemGlow(colorItem);
				e.getInventory().setItem(4, colorItem);
				
				SetInfo.setColor(name, ChatToDye.DyeColorToChatColor(data));
				p.updateInventory();
				
				// Unlike the deposit message, the clicker is not removed here, so every online
				// member and the owner, including the clicker, are told the new color.
				List<String> members = Info.getMembersList(name);
				members.add(Info.getOwnerUUID(name));
				
				for(String uuid : members) {
					Player ps = Bukkit.getPlayer(UUID.fromString(uuid));
					if(ps != null && ps.isOnline()) {
						ps.sendMessage(plugin.prefix + "§2Din bande har ændret farve! Den nye er: " + ChatToDye.DyeColorToChatColor(data) + newlore);
					}
				}
			}
			
			if(m == Material.ARROW) {
				BandeMenu.adminGUI(p, name);
			}
		}
		
		// Administrer GUI
		if(e.getInventory().getTitle().contains("Vælg en af de nedestående:")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// Tilføj nye spillere til banden og bande editering
			if(m == Material.SKULL_ITEM) {
				// The two skulls are told apart by display name: one opens the member list, the
				// other closes the menu and marks the player in invitePlayer for the name to add.
				String display = e.getCurrentItem().getItemMeta().getDisplayName();
				
				if(display.equalsIgnoreCase("§b§l☺ Medlemmer ☺")) {
					BandeMenu.AdminMembersGUI(p, name);
				}
				
				if(display.equalsIgnoreCase("§a§l+ Tilføj ny +")) {
					p.closeInventory();
					p.sendMessage(plugin.prefix + "§7Skriv navnet på den spiller du vil tilføje.");
					p.sendMessage(plugin.prefix + "§7Skriv 'Fortryd' for at anullere.");
					invitePlayer.put(p, "adding");
				}
			}
			
			if(m == Material.ARROW) { BandeMenu.adminGUI(p, name); }
		}
		
		// Håndtere
		if(e.getInventory().getTitle().contains("Håndtere")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// Åbn administration af det valgte medlem
			if(m == Material.SKULL_ITEM) {
				// A member's skull is labelled with their name after "§a§l"; Info.getOfflinePlayer
				// turns that name into a UUID string, which UUID.fromString parses to open that
				// member's admin screen.
				String display = e.getCurrentItem().getItemMeta().getDisplayName();
				display = display.replace("§a§l", "");
				
				OfflinePlayer op = Bukkit.getOfflinePlayer(UUID.fromString(Info.getOfflinePlayer(display)));
				BandeMenu.MemberAdminGUI(p, name, op);
			}
			
			if(m == Material.ARROW) { BandeMenu.MembersAdvancedGUI(p, name); }
		}
		
		// Editere hver medlem i banden
		if(e.getInventory().getTitle().contains("Administrere")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// Fjern medlemmet fra banden
			if(m == Material.BARRIER) {
				// The target member comes from the title: "§aAdministrere Steve:" loses its prefix
				// and colon, leaving "Steve", which is passed to Users.remMember.
				String display = e.getInventory().getTitle();
				display = display.replace("§aAdministrere ", "").replaceAll(":", "");
				
				Users.remMember(p, display);
				p.closeInventory();
			}
			
			// Sæt nyt rank
			if(m == Material.IRON_SWORD) {
				// The sword resolves the titled member to an OfflinePlayer, the same way as the
				// skull list, and opens the rank picker for them.
				String display = e.getInventory().getTitle();
				display = display.replace("§aAdministrere ", "").replaceAll(":", "");
				
				OfflinePlayer op = Bukkit.getOfflinePlayer(UUID.fromString(Info.getOfflinePlayer(display)));
				BandeMenu.setNewRankGUI(p, name, op);
			}
			
			if(m == Material.ARROW) { BandeMenu.AdminMembersGUI(p, name); }
		}
		
		// Rank Edition
		if(e.getInventory().getTitle().contains("Liste over Ranks")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			// Rank items are labelled "§b§l♖ <rank> ♖"; stripping both ends gives the bare rank
			// name used by the clay branch.
			String rank = e.getCurrentItem().getItemMeta().getDisplayName();
			rank = rank.replaceAll("§b§l♖ ", "").replaceAll(" ♖", "");
			
			// Ændre et rank
			if(m == Material.STAINED_CLAY) {
				// The leader rank can't be edited: the menu closes and the click ends here.
				if(Ranks.isLeaderRank(name, rank)) {
					p.closeInventory();
					p.sendMessage(plugin.prefix + "§cDu kan ikke redigere §4" + rank);
					return;
				}
				BandeMenu.EditRankGUI(p, name, rank);
			}
			
			// Tilføj et nyt rank
			if(m == Material.DIAMOND) {
				p.closeInventory();
				p.sendMessage(plugin.prefix + "§7Skriv et navn til det nye rank:");
				p.sendMessage(plugin.prefix + "§7Skriv 'Fortryd' for at anullere.");
				
				// The diamond asks for a new rank name and records the gang it belongs to in
				// newRank.
				newRank.put(p, name);
			}
			
			if(m == Material.ARROW) { BandeMenu.adminGUI(p, name); }
		}
		
		// Sæt et nyt rank
		if(e.getInventory().getTitle().contains("Saet et nyt rank")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			String name = names.get(p);
			
			// The title carries the target member as "§aSaet et nyt rank <name>:"; it is resolved
			// before the material check so both the clay branch and the back arrow can use the
			// OfflinePlayer.
			String display = e.getInventory().getTitle();
			display = display.replace("§aSaet et nyt rank ", "").replaceAll(":", "");
			
			OfflinePlayer op = Bukkit.getOfflinePlayer(UUID.fromString(Info.getOfflinePlayer(display)));
			
			String rank = e.getCurrentItem().getItemMeta().getDisplayName();
			rank = rank.replaceAll("§b§l♖ ", "").replaceAll(" ♖", "");
			
			// Ændre et rank
			if(m == Material.STAINED_CLAY) {
				// Gives the clicked rank to the member's UUID in this gang, then closes the menu.
				Ranks.setRank(p, op.getUniqueId().toString(), name, rank);
				p.closeInventory();
			}
			
			if(m == Material.ARROW) { BandeMenu.MemberAdminGUI(p, name, op); }
		}
		
		// Editere et rank
		if(e.getInventory().getTitle().contains("Redigere")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			// The rank being edited is the title without its "§aRedigere " prefix, e.g.
			// "§aRedigere Soldat" gives "Soldat".
			String rank = e.getInventory().getTitle().replaceAll("§aRedigere ", "");
			String name = names.get(p);
			
			// Ændre navn på rank
			if(m == Material.SIGN) {
				p.closeInventory();
				p.sendMessage(plugin.prefix + "§7Skriv et nyt navn til ranken:");
				p.sendMessage(plugin.prefix + "§7Skriv 'Fortryd' for at anullere.");
				
				// renameRank stores the current rank name, so the chat reply can say which rank to
				// rename.
				renameRank.put(p, rank);
			}
			
			// Får rank til at være Moderator.
			if(m == Material.DIAMOND_AXE) {
				// Toggles the rank's moderator flag the same way as friendly fire and redraws slot
				// 13 with the new value.
				boolean newBoolean = Ranks.isModeratorRank(name, rank);
	
				newBoolean = !newBoolean;
				Ranks.setModeratorRank(p, name, rank, newBoolean);
				
				e.getInventory().setItem(13, BandeMenu.createItem("§a§l✧ Moderator ✧ §7(§a" + newBoolean + "§7)",
						"", Material.DIAMOND_AXE, 1, 0));
				p.updateInventory();
			}
			
			// Slet rank.
			if(m == Material.BARRIER) {
				// The barrier deletes the rank through Ranks.delete, then closes the menu.
				Ranks.delete(p, name, rank);
				p.closeInventory();
			}
			
			if(m == Material.ARROW) { BandeMenu.RanksList(p, name); }
		}
		
		// Shop
		if(e.getInventory().getTitle().contains("ShopGUI")) {
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null) {
				return;
			}
			
			Material m = e.getCurrentItem().getType();
			
			if(m == Material.ARROW) { BandeMenu.adminGUI(p, names.get(p)); }
			
			// The clicked material selects the shop entry; only when that entry's material equals
			// the clicked one does a purchase run.
			String shop = ShopUtils.getShopByMaterial(m);
			
			if(shop != null) {
				Material newMaterial = ShopUtils.getMaterial(shop);
				
				if(m == newMaterial) {
					p.closeInventory();
					// The price is taken through the Vault economy, and the item is handed out
					// only if the withdrawal reports success.
					EconomyResponse response = plugin.econ.withdrawPlayer(p, ShopUtils.getPrice(shop));
					
					if(response.transactionSuccess()) {
						
						// what the inventory can't hold is dropped where the player stands
						for(ItemStack left : p.getInventory().addItem(ShopUtils.getItemStack(shop)).values()) {
							p.getWorld().dropItem(p.getLocation(), left);
						}
						
						p.sendMessage(plugin.prefix + "§aDu har modtaget: §2'" + ShopUtils.getDisplayname(shop).toLowerCase() + "'");
						
					} else {
						
						// On failure the shortfall is price minus balance: a price of 500 with 320
						// on hand shows "Du mangler: 180.0".
						double mangler = ShopUtils.getPrice(shop) - plugin.econ.getBalance(p);
						
						p.sendMessage(plugin.prefix + "§cDu har ikke råd til at købe dette. Du mangler: §4" + mangler);
						
					}
				}
			}
		}
	}
}
