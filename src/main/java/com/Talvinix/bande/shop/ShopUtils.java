/*
 * Reads shop entries from the "Shop" section of Config.Shop, where each child key names one entry
 * with id, data, slot, name, price, quantity, enchantment and lore fields. getItemStack combines
 * the per-key getters into one display item, and getShopByMaterial maps a material back to its key
 * by scanning every entry.
 */
package com.Talvinix.bande.shop;

import com.Talvinix.bande.Configs.Config;
import com.google.common.base.Objects;

import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopUtils {

	public static Set<String> getShopsItems() {
		return Config.Shop.getConfigurationSection("Shop").getKeys(false);
	}
	public static Material getMaterial(String shop) {
		return Material.getMaterial(Config.Shop.getString("Shop."+shop+".id"));
	}
	public static int getData(String shop) {
		return Config.Shop.getInt("Shop."+shop+".data");
	}
	public static int getSlot(String shop) {
		return Config.Shop.getInt("Shop."+shop+".slot");
	}
	public static String getName(String shop) {
		// Replaces each & with the section sign, so configured text like "&aSword" becomes the
		// colour-coded "§aSword".
		return Config.Shop.getString("Shop."+shop+".name").replaceAll("&", "§");
	}
	public static String getDisplayname(String shop) {
		return Config.Shop.getString("Shop."+shop+".displayname").replaceAll("&", "§");
	}
	public static List<String> getLores(String shop) {
		return Config.Shop.getStringList("Shop."+shop+".lores");
	}
	public static double getPrice(String shop) {
		return Config.Shop.getDouble("Shop."+shop+".buy-price");
	}
	public static List<String> getEnchantments(String shop) {
		return Config.Shop.getStringList("Shop."+shop+".enchantments");
	}
	public static int getQuantity(String shop) {
		return Config.Shop.getInt("Shop."+shop+".qty");
	}
	@SuppressWarnings("deprecation")
	public static ItemStack getItemStack(String shop) {
		// The configured data value is narrowed to a short for the item's damage/data field.
		ItemStack is = new ItemStack(getMaterial(shop) , ShopUtils.getQuantity(shop) , (short) ShopUtils.getData(shop));
		for(String enchants : ShopUtils.getEnchantments(shop)) {
			// Each listed name is looked up as a Bukkit enchantment and applied at level 1,
			// bypassing the item-type check.
			is.addUnsafeEnchantment(Enchantment.getByName(enchants) , 1);	
		}
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(ShopUtils.getDisplayname(shop));
		im.setLore(ShopUtils.getLores(shop));
		is.setItemMeta(im);
		return is;
	}
	public static String getShopByMaterial(Material m) {
		String shop = null;
		// The loop never breaks, so when several entries share a material the last key iterated
		// wins; null means no match.
		for(String s : getShopsItems()) {
			if(Objects.equal(m, getMaterial(s))) {
				shop = s;
			}
		}
		return shop;
	}

}
