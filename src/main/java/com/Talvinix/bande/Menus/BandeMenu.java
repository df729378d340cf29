/*
 * Builds the chest-style menus for the gang feature with Bukkit inventories. Each open method
 * picks a size, fills every slot with alternating panes through glassPanesMenu, and lays buttons
 * made by createItem, setSkin or setItemGlow over fixed slots. It then opens the inventory for the
 * player. The methods share no state of their own; most write to the static maps ClickEvent.names
 * and ClickEvent.desposit, keyed by the Player, after or before opening.
 */
package com.Talvinix.bande.Menus;

import com.Talvinix.bande.Events.ClickEvent;
import com.Talvinix.bande.LevelSystem.LevelInfo;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Ranks.Ranks;
import com.Talvinix.bande.Utils.ChatToDye;
import com.Talvinix.bande.Utils.Info;

import java.util.ArrayList;
import java.util.UUID;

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

/**
 * Holds only static helpers and menu builders; no fields, so every call rebuilds its inventory
 * from the current Info, Users and Ranks data.
 */
public class BandeMenu {

    /**
     * Makes a display stack whose legacy data value sh is cast to short, so callers pick colours
     * and variants by number. The lore string is split on newlines and empty pieces are dropped;
     * lore is set only if at least one piece remains, so passing "" leaves the item with no lore
     * at all.
     */
    public static ItemStack createItem(String name, String lore, Material m, int quantity, int sh) {
        ItemStack item = new ItemStack(m, quantity, (short) sh);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        ArrayList<String> lores = new ArrayList<>();
        // Splitting " a\n b" gives two lore lines; a lone empty lore gives a single empty piece,
        // which the check below skips.
        for (String part : lore.split("\n")) {
            if (!part.equalsIgnoreCase(""))
                lores.add(part);
        }
        if (!lores.isEmpty())
            meta.setLore(lores);
        // Hiding attributes keeps tooltip lines such as attack damage off the sword buttons.
        meta.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_ATTRIBUTES });
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Builds a player head showing the given player's skin, with the same newline-split lore
     * handling as createItem. The meta comes from the item factory for SKULL_ITEM so it can be
     * cast to SkullMeta before any stack exists.
     */
    public static ItemStack setSkin(OfflinePlayer owner, String displayname, String lore) {
        SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
        meta.setOwningPlayer(owner);
        meta.setDisplayName(displayname);
        ArrayList<String> lores = new ArrayList<>();
        for (String part : lore.split("\n")) {
            if (!part.equalsIgnoreCase(""))
                lores.add(part);
        }
        if (!lores.isEmpty())
            meta.setLore(lores);
        // Data value 3 selects the player-head form of the legacy skull item; the prepared meta is
        // applied afterwards so owner, name and lore carry over.
        ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        stack.setItemMeta(meta);
        return stack;
    }

    /**
     * Changes the passed stack itself and returns that same object. Any item can take the level-1
     * enchantment because the unsafe call skips applicability checks; hiding enchants then leaves
     * only the glint visible.
     */
    public static ItemStack setItemGlow(ItemStack is) {
        is.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
        ItemMeta im = is.getItemMeta();
        im.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_ENCHANTS });
        is.setItemMeta(im);
        return is;
    }

    /**
     * Each pass advances i twice, once in the body and once in the header, so even slots get data
     * 7 and odd slots data 15. For a size of 27, slot 26 gets the first pane, then ++i equals 27
     * and the loop breaks before writing past the end; for 36 the last pass writes 34 and 35 and
     * the header ends the loop.
     */
    public static void glassPanesMenu(int inventorySize, Inventory inventory) {
        // fill every slot, alternating gray and black panes
        for (int i = 0; i < inventorySize; i++) {
            inventory.setItem(i, createItem(" ", "", Material.STAINED_GLASS_PANE, 1, 7));
            if (++i == inventorySize)
                break;
            inventory.setItem(i, createItem(" ", "", Material.STAINED_GLASS_PANE, 1, 15));
        }
    }

    /**
     * A null gang name returns without opening anything. Outsiders get three rows, while members
     * and the owner get four; the general, level, members and kills buttons sit at slots 10, 12,
     * 14 and 16 for everyone.
     */
    public static void openBandeGUI(Player p, String name) {
        if (name == null)
            return;
        int inventorysize = 27;
        if (Users.isMember(name, p) || Users.isOwner(name, p))
            inventorysize = 36;
        // The title appends the name from Info.getName, so two gangs with different keys but the
        // same display name share a title.
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§2Bande: §a§l" + Info.getName(name));
        glassPanesMenu(inventorysize, inv);
        inv.setItem(10, createItem("§b§l► Generelt ◄",
                " §bLeder: §f§o" + Info.getOwnerName(name) + "\n §bSaldo: §f§o" + Info.getBalance(name) + "$",
                Material.DIAMOND, 1, 0x0));
        // XP still needed for the next level is computed by LevelInfo.XPToLevelUp from the same
        // gang key.
        inv.setItem(12,
                createItem("§6§l✦ LvL & XP ✦",
                        " §6LvL: §f§o" + Info.getLvL(name) + "\n §6Antal XP: §f§o"
                                + Info.getXP(name) + "\n §6XP for at RankUP: §f§o"
                                + LevelInfo.XPToLevelUp(name),
                        Material.EXP_BOTTLE, 1, 0x0));
        inv.setItem(14, createItem("§a§l☺ Medlemmer ☺", " §7Klik for at se \n §7medlemmerne!",
                Material.SKULL_ITEM, 1, 3));
        ItemStack is = createItem("§c§l✝ Kills ✝",
                " §cVagt Kills: §f§o" + Info.getVagtKills(name) + "\n §cFange Kills: §f§o"
                        + Info.getFangeKills(name),
                Material.DIAMOND_SWORD, 1, 0x0);
        is = setItemGlow(is);
        inv.setItem(16, is);
        // Deposit and leave buttons are added only for a member or the owner of this gang, not for
        // viewers of another gang.
        if (Users.isMember(name, p) || Users.isOwner(name, p)) {
            inv.setItem(20, createItem("§e§l$ Indsæt $", " §7Indsæt penge i banden.\n §7Er kun for medlemmer!",
                    Material.GOLD_INGOT, 1, 0));
            inv.setItem(24, createItem("§b§l✖ Forlad ✖", " §7Forlad banden.", Material.BARRIER, 1, 0));
        }
        // The admin button is shown to the owner, or to a moderator, whom Users.isModerator checks
        // by the player's UUID string rather than the Player.
        if (Users.isOwner(name, p) || Users.isModerator(name, p.getUniqueId().toString())) {
            ItemStack isOwner = createItem("§4§l♔ Admin ♔", " §7Klik for at gå til \n §7admin panel.",
                    Material.WOOL, 1, 14);
            is = setItemGlow(isOwner);
            inv.setItem(22, isOwner);
        }
        // updateInventory resends the contents to the client right after opening.
        p.openInventory(inv);
        p.updateInventory();
        // Records, under the viewer, the gang that Users.getBande returns for that player; this
        // need not equal the name argument when someone views another gang.
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * Shows a single glowing button at the centre slot 13 of a three-row menu. Unlike the other
     * menus it writes nothing to ClickEvent.names.
     */
    public static void createBandeGUI(Player p) {
        int inventorysize = 27;
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aLav en ny Bande");
        glassPanesMenu(inventorysize, inv);
        ItemStack nether = createItem("§a§lLav en ny bande!", "", Material.BOOK_AND_QUILL, 1, 0x0);
        nether = setItemGlow(nether);
        inv.setItem(13, nether);
        p.openInventory(inv);
    }

    /**
     * Sizes the menu so each row holds seven heads plus a spare row: 0–7 members give 18 slots,
     * 8–14 give 27, up to 29–35 giving 54. Counts above 35 match no branch and leave the size at
     * 0.
     */
    public static void MembersGUI(Player p, String name) {
        int size = Info.getMembersList(name).size();
        int inventorysize = 0;
        if (size <= 7) {
            inventorysize = 18;
        } else if (size <= 14) {
            inventorysize = 27;
        } else if (size <= 21) {
            inventorysize = 36;
        } else if (size <= 28) {
            inventorysize = 45;
        } else if (size <= 35) {
            inventorysize = 54;
        }
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aMedlemmer §7(§a" + size + "§7)");
        glassPanesMenu(inventorysize, inv);
        // Heads start at slot 1, inside the left border column. With 7 members they fill slots 1
        // to 7; after slot 7 the counter becomes 8 and jumps to 10, so the eighth member lands at
        // slot 10.
        int i = 1;
        if (!Info.getMembersList(name).isEmpty()) {
            for (String uuid : Info.getMembersList(name)) {
                // The head's name shows the stored player name and the member's rank from
                // Ranks.getRank, both looked up by the same UUID string.
                inv.setItem(i,
                        setSkin(Bukkit.getOfflinePlayer(UUID.fromString(uuid)),
                                "§a§l" + Info.getPlayer(uuid) + " §7(§a" + Ranks.getRank(uuid) + "§7)",
                                ""));
                // skip the edge slots between two rows
                if (++i == 8 || i == 17 || i == 26 || i == 35 || i == 44)
                    i += 2;
            }
        } else {
            // An empty member list shows one glowing barrier at slot 13 instead of heads.
            ItemStack nether = createItem("§4§lDenne bande her ingen medlemmer.", "", Material.BARRIER, 1, 0x0);
            nether = setItemGlow(nether);
            inv.setItem(13, nether);
        }
        // The back arrow always takes the last slot, so it tracks the size chosen above.
        inv.setItem(inventorysize - 1, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * Opens a six-row deposit picker. Plus buttons sit in column 1 at slots 10, 19, 28 and 37,
     * minus buttons in column 7 at 16, 25, 34 and 43, with cancel at 39, confirm at 41 and back at
     * 53.
     */
    public static void despoitGUI(Player p, String name) {
        int inventorysize = 54;
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aIndsæt Penge");
        glassPanesMenu(inventorysize, inv);
        // The pending amount is reset to 0 before the gold ingot label is built, because that
        // label reads the value back from the map; in the opposite order it would show the old
        // amount, or "null$" on a first visit.
        ClickEvent.desposit.put(p, 0);
        inv.setItem(10, createItem("§a§l+1", "", Material.STAINED_GLASS_PANE, 1, 5));
        inv.setItem(19, createItem("§a§l+10", "", Material.STAINED_GLASS_PANE, 1, 5));
        inv.setItem(28, createItem("§a§l+100", "", Material.STAINED_GLASS_PANE, 1, 5));
        inv.setItem(37, createItem("§a§l+1000", "", Material.STAINED_GLASS_PANE, 1, 5));
        inv.setItem(22,
                createItem("§b§l" + ClickEvent.desposit.get(p) + "$", "",
                        Material.GOLD_INGOT, 1, 0x0));
        inv.setItem(39, createItem("§4§lFortryd", "", Material.BARRIER, 1, 0x0));
        inv.setItem(41, createItem("§9§lIndsæt", "", Material.DIAMOND, 1, 0x0));
        inv.setItem(16, createItem("§c§l-1", "", Material.STAINED_GLASS_PANE, 1, 14));
        inv.setItem(25, createItem("§c§l-10", "", Material.STAINED_GLASS_PANE, 1, 14));
        inv.setItem(34, createItem("§c§l-100", "", Material.STAINED_GLASS_PANE, 1, 14));
        inv.setItem(43, createItem("§c§l-1000", "", Material.STAINED_GLASS_PANE, 1, 14));
        inv.setItem(53, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * Opens the four-row admin panel. Title prefix and wool data for the colour button both come
     * from the gang's stored colour code, so the label colour and the wool match through
     * ChatToDye.ChatColorToDyeColor.
     */
    public static void adminGUI(Player p, String name) {
        int inventorysize = 36;
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aAdmin GUI");
        glassPanesMenu(inventorysize, inv);
        inv.setItem(10, createItem("§b§l✎ Navn ✎", " §7Klik for at ændre navn.", Material.SIGN, 1, 0x0));
        ItemStack is = createItem(
                Info.getColorCode(name) + "§l✿ Farve ✿", " §7Vælg bandens farve", Material.WOOL, 1,
                ChatToDye.ChatColorToDyeColor(Info.getColorCode(name)));
        is = setItemGlow(is);
        inv.setItem(12, is);
        inv.setItem(14, createItem("§a§l☺ Medlemmer ☺", " §7Håndtere medlemmer\n §7Eller tilføj nye.",
                Material.SKULL_ITEM, 1, 3));
        ItemStack is2 = createItem("§d§l♜ Ranks ♜", " §7Oversigt over ranks.", Material.DIAMOND_SWORD, 1, 0x0);
        is2 = setItemGlow(is2);
        inv.setItem(16, is2);
        // Whatever Info.isFriendlyFire returns is concatenated into the name, so the button shows
        // the current setting inside the brackets.
        ItemStack is3 = createItem(
                "§c§lψ Friendly Fire ψ §8(§c" + Info.isFriendlyFire(name) + "§8)",
                " §7Sæt Friendly fire \n §7på eller af.", Material.BOW, 1, 0x0);
        is3 = setItemGlow(is3);
        inv.setItem(20, is3);
        inv.setItem(22, createItem("§a§l￡ Shop ￡", " §7Gang Shop", Material.EMERALD, 1, 0x0));
        inv.setItem(24, createItem("§a§l㊚ Alliance & Rivaler ㊚", " §7Vælg rivaler eller\n §7allierede",
                Material.SHIELD, 1, 0x0));
        inv.setItem(35, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * Shows the current colour glowing at top centre, slot 4, then 16 wool choices across slots
     * 18–26, 28–30 and 32–34. Slots 27, 31 and 35 keep their panes. Each choice's name carries a
     * chat colour code and a wool data value chosen to match it.
     */
    public static void ColorGUI(Player p, String name) {
        int inventorysize = 45;
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aVælg din bandes farve!");
        glassPanesMenu(inventorysize, inv);
        ItemStack is = createItem(
                Info.getColorCode(name) + "§l✿ Nuværende Farve ✿",
                " §7" + ChatToDye.getColorName(Info.getColorCode(name)), Material.WOOL, 1,
                ChatToDye.ChatColorToDyeColor(Info.getColorCode(name)));
        is = setItemGlow(is);
        inv.setItem(4, is);
        inv.setItem(18, createItem("§0§l✿ Sort ✿", " §7Klik for at vælge!", Material.WOOL, 1, 15));
        inv.setItem(19, createItem("§1§l✿ Mærke Blå ✿", " §7Klik for at vælge!", Material.WOOL, 1, 11));
        inv.setItem(20, createItem("§2§l✿ Mørke Grøn ✿", " §7Klik for at vælge!", Material.WOOL, 1, 13));
        inv.setItem(21, createItem("§3§l✿ Mørk Aqua ✿", " §7Klik for at vælge!", Material.WOOL, 1, 9));
        inv.setItem(22, createItem("§4§l✿ Mørke Rød ✿", " §7Klik for at vælge!", Material.WOOL, 1, 14));
        inv.setItem(23, createItem("§5§l✿ Mørk Lilla ✿", " §7Klik for at vælge!", Material.WOOL, 1, 10));
        inv.setItem(24, createItem("§6§l✿ Orange ✿", " §7Klik for at vælge!", Material.WOOL, 1, 1));
        inv.setItem(25, createItem("§7§l✿ Grå ✿", " §7Klik for at vælge!", Material.WOOL, 1, 8));
        inv.setItem(26, createItem("§8§l✿ Mørke Grå ✿", " §7Klik for at vælge!", Material.WOOL, 1, 7));
        inv.setItem(28, createItem("§a§l✿ Grøn ✿", " §7Klik for at vælge!", Material.WOOL, 1, 5));
        inv.setItem(29, createItem("§b§l✿ Aqua ✿", " §7Klik for at vælge!", Material.WOOL, 1, 3));
        inv.setItem(30, createItem("§c§l✿ Rød ✿", " §7Klik for at vælge!", Material.WOOL, 1, 6));
        inv.setItem(32, createItem("§d§l✿ Lilla ✿", " §7Klik for at vælge!", Material.WOOL, 1, 2));
        inv.setItem(33, createItem("§e§l✿ Gul ✿", " §7Klik for at vælge!", Material.WOOL, 1, 4));
        inv.setItem(34, createItem("§f§l✿ Hvid ✿", " §7Klik for at vælge!", Material.WOOL, 1, 0));
        inv.setItem(44, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * Adds 9 to the rank count before using the same size table as the member lists, so 3 ranks
     * give 12 and a 27-slot menu. Counts over 26 exceed 35 and leave the size at 0.
     */
    public static void RanksList(Player p, String name) {
        int size = Ranks.getRanks(name).size() + 9;
        int inventorysize = 0;
        if (size <= 7) {
            inventorysize = 18;
        } else if (size <= 14) {
            inventorysize = 27;
        } else if (size <= 21) {
            inventorysize = 36;
        } else if (size <= 28) {
            inventorysize = 45;
        } else if (size <= 35) {
            inventorysize = 54;
        }
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aListe over Ranks");
        glassPanesMenu(inventorysize, inv);
        // The add-rank button takes top centre, slot 4, above the list.
        inv.setItem(4, createItem("§a§l+ Tilføj ny +", " §7Tilføj et nyt\n §7rank.", Material.DIAMOND, 1, 0x0));
        // Ranks start at slot 10, row two after its border. The clay data value is the slot number
        // itself, so the rank at slot 10 gets data 10. When a rank lands on 16, i becomes 17 and
        // jumps to 19, skipping the right and left border slots.
        int i = 10;
        for (String rank : Ranks.getRanks(name)) {
            inv.setItem(i, createItem("§b§l♖ " + rank + " ♖", " §7Klik for at redigere!", Material.STAINED_CLAY,
                    1, i));
            if (++i == 8 || i == 17 || i == 26 || i == 35 || i == 44)
                i += 2;
        }
        inv.setItem(inventorysize - 1, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * A three-row chooser with two head buttons at 11 and 15 and the back arrow in the last slot,
     * 26.
     */
    public static void MembersAdvancedGUI(Player p, String name) {
        int inventorysize = 27;
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aVælg en af de nedestående:");
        glassPanesMenu(inventorysize, inv);
        inv.setItem(11, createItem("§b§l☺ Medlemmer ☺", " §7Håndtere nuværende\n §7medlemmer.",
                Material.SKULL_ITEM, 1, 3));
        inv.setItem(15, createItem("§a§l+ Tilføj ny +", " §7Tilføj et nyt\n §7medlem.", Material.SKULL_ITEM, 1,
                3));
        inv.setItem(26, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * Uses the same sizing and slot walk as MembersGUI, but the heads show only the player name
     * and carry a lore line about managing that player.
     */
    public static void AdminMembersGUI(Player p, String name) {
        int size = Info.getMembersList(name).size();
        int inventorysize = 0;
        if (size <= 7) {
            inventorysize = 18;
        } else if (size <= 14) {
            inventorysize = 27;
        } else if (size <= 21) {
            inventorysize = 36;
        } else if (size <= 28) {
            inventorysize = 45;
        } else if (size <= 35) {
            inventorysize = 54;
        }
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aHåndtere");
        glassPanesMenu(inventorysize, inv);
        if (!Info.getMembersList(name).isEmpty()) {
            int i = 1;
            for (String uuid : Info.getMembersList(name)) {
                inv.setItem(i,
                        setSkin(Bukkit.getOfflinePlayer(UUID.fromString(uuid)),
                                "§a§l" + Info.getPlayer(uuid),
                                " §7Klik for at håndtere denne spiller."));
                if (++i == 8 || i == 17 || i == 26 || i == 35 || i == 44)
                    i += 2;
            }
        } else {
            ItemStack nether = createItem("§4§lDenne bande her ingen medlemmer.", "", Material.BARRIER, 1, 0x0);
            nether = setItemGlow(nether);
            inv.setItem(13, nether);
        }
        inv.setItem(inventorysize - 1, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * The title and the kick button both name the target: the title uses the OfflinePlayer's own
     * name, and the button uses the name Info.getPlayer stores for the target's UUID string.
     */
    public static void MemberAdminGUI(Player p, String name, OfflinePlayer target) {
        int inventorysize = 27;
        Inventory inv = Bukkit.createInventory(null, inventorysize,
                "§aAdministrere " + target.getName() + ":");
        glassPanesMenu(inventorysize, inv);
        ItemStack is2 = createItem("§d§l♜ Ranks ♜", " §7Ændre personens rolle\n §7i din bande.",
                Material.IRON_SWORD, 1, 0x0);
        is2 = setItemGlow(is2);
        inv.setItem(11, is2);
        inv.setItem(15,
                createItem("§4§l✖ Smid personen ud ✖",
                        " §7Fjern " + Info.getPlayer(target.getUniqueId().toString()) + " som\n §7medlem.",
                        Material.BARRIER, 1, 3));
        inv.setItem(26, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * Lists the gang's ranks with the same plus-9 sizing, slot walk and clay data values as
     * RanksList, but without the add button. The title names the target whose rank is being set.
     */
    public static void setNewRankGUI(Player p, String name, OfflinePlayer target) {
        int size = Ranks.getRanks(name).size() + 9;
        int inventorysize = 0;
        if (size <= 7) {
            inventorysize = 18;
        } else if (size <= 14) {
            inventorysize = 27;
        } else if (size <= 21) {
            inventorysize = 36;
        } else if (size <= 28) {
            inventorysize = 45;
        } else if (size <= 35) {
            inventorysize = 54;
        }
        Inventory inv = Bukkit.createInventory(null, inventorysize,
                "§aSaet et nyt rank " + target.getName() + ":");
        glassPanesMenu(inventorysize, inv);
        int i = 10;
        for (String rank : Ranks.getRanks(name)) {
            inv.setItem(i, createItem("§b§l♖ " + rank + " ♖", " §7Klik for at sætte\n §7spillerens rank.",
                    Material.STAINED_CLAY, 1, i));
            if (++i == 8 || i == 17 || i == 26 || i == 35 || i == 44)
                i += 2;
        }
        inv.setItem(inventorysize - 1, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }

    /**
     * A three-row editor for one rank, named in the title. Rename sits at 11, the moderator toggle
     * at 13 and delete at 15. The toggle's name includes whatever Ranks.isModeratorRank returns
     * for this gang and rank.
     */
    public static void EditRankGUI(Player p, String name, String rank) {
        int inventorysize = 27;
        Inventory inv = Bukkit.createInventory(null, inventorysize, "§aRedigere " + rank);
        glassPanesMenu(inventorysize, inv);
        inv.setItem(11, createItem("§b§l✎ Navn ✎", " §7Klik for at ændre navn.", Material.SIGN, 1, 0x0));
        inv.setItem(13, createItem(
                "§a§l✧ Moderator ✧ §7(§a" + Ranks.isModeratorRank(name, rank) + "§7)", "",
                Material.DIAMOND_AXE, 1, 0x0));
        inv.setItem(15, createItem("§4§l✖ Slet ✖", "", Material.BARRIER, 1, 0x0));
        inv.setItem(26, createItem("§7§l← Gå tilbage..", "", Material.ARROW, 1, 0));
        p.openInventory(inv);
        p.updateInventory();
        ClickEvent.names.put(p, Users.getBande(p));
    }
}
