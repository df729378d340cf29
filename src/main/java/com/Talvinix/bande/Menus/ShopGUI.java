/*
 * Builds Bukkit inventory items and the 54-slot shop menu. createItem and setSkin turn a
 * newline-separated lore string into lore lines. glassPanesMenu fills every slot with alternating
 * pane colors. shopGUI then overwrites the configured slots with ShopUtils items and the last slot
 * with a back arrow before opening the menu for the player.
 */
package com.Talvinix.bande.Menus;

import com.Talvinix.bande.shop.ShopUtils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ShopGUI {
	
	public static ItemStack createItem(String name, String lore, Material m, int quantity, int sh) {

		ItemStack item = new ItemStack(m, quantity, (short) sh);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);

		ArrayList<String> lores = new ArrayList<String>();

		// Java's split already drops trailing empty parts; this check removes the empty ones left
		// by leading or doubled newlines, and a lore of "" leaves the item with no lore at all.
		for (String part : lore.split("\n")) {
			if (!part.equalsIgnoreCase("")) {
				lores.add(part);
			}
		}

		if (!lores.isEmpty()) {
			meta.setLore(lores);
		}

		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(meta);

		return item;
	}
	

	// SetSkin
	public static ItemStack setSkin(OfflinePlayer owner, String displayname, String lore) {

		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
		SkullMeta meta2 = (SkullMeta) meta;
		meta2.setOwningPlayer(owner);

		meta.setDisplayName(displayname);

		ArrayList<String> lores = new ArrayList<String>();

		for (String part : lore.split("\n")) {
			if (!part.equalsIgnoreCase("")) {
				lores.add(part);
			}
		}

		if (!lores.isEmpty()) {
			meta.setLore(lores);
		}

		// Data value 3 selects the player-head variant of SKULL_ITEM, which the owning player
		// needs in order to show a skin.
		ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		stack.setItemMeta(meta);

		return stack;

	}

	public static ItemStack setItemGlow(ItemStack is) {
		// The enchantment only supplies the glint; HIDE_ENCHANTS keeps its tooltip line from
		// showing.
		is.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
		ItemMeta im = is.getItemMeta();
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		is.setItemMeta(im);
		return is;
	}



	
	public static void glassPanesMenu(int inventorySize, Inventory invs) {

		Inventory inv = invs;
		// i advances twice per pass, so even slots get data 7 and odd slots data 15; the break
		// stops an odd size from writing one slot past the end.
		for (int i = 0; i < inventorySize; i++) {

			inv.setItem(i, createItem(" ", "", Material.STAINED_GLASS_PANE, 1, 7));
			i++;
			if (i == inventorySize)
				break;
			inv.setItem(i, createItem(" ", "", Material.STAINED_GLASS_PANE, 1, 15));
		}
	}
	
	public static void shopGUI(Player p) {

		int inventorysize = 54;
		Inventory inv = Bukkit.createInventory(null, inventorysize, "§a§lShopGUI");

		glassPanesMenu(inventorysize, inv);

			for (String shop : ShopUtils.getShopsItems()) {

				StringBuilder sb = new StringBuilder();
				for (String lore : ShopUtils.getLores(shop)) {

					sb.append(lore + "\n");

				}
				
			
				// Shop items are placed after the panes so they replace the filler in their
				// configured slots; the joined lore ends with a newline, which split discards.
				inv.setItem(ShopUtils.getSlot(shop), BandeMenu.createItem(ShopUtils.getName(shop), sb.toString(),
						ShopUtils.getMaterial(shop), 1, ShopUtils.getData(shop)));

			}
		

		inv.setItem(inventorysize - 1, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));

		p.openInventory(inv);
		p.updateInventory();

	}

}
