/*
 * Drives the gang admin menu through clicks and chat lines, then checks both the printed output
 * and the YAML files it writes. It covers renaming, the colour menu, menu navigation, the rank
 * list, editing and adding ranks, and setting a member's rank. Every test starts from REDS, where
 * Alice leads Reds and Bob is a member. Each reaches the admin menu with "Alice /gang" and then
 * slot 22, the item that GangTest shows only the leader sees.
 */
package com.Talvinix.bande;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

// gang admin, ranks
class AdminTest extends ServerTest {

	@Test
	void renameTheGangInChat() {
		run(REDS);
		// Typing "Fortryd" cancels a pending rename. The second pass shows that the gang file
		// follows the lowercased new name, so reds.yml gives way to blues.yml.
		has(run("Alice /gang", "click Alice 22", "click Alice 10", "Alice Fortryd"), P + "§7Du har fortrudt at omdøbe din bande.");
		has(run("Alice /gang", "click Alice 22", "click Alice 10", "Alice Blues"), P + "§aBanden er blevet omdøbt til Blues");
		assertFalse(data("Gangs/reds.yml").exists());
		assertEquals("Blues", yml("Gangs/blues.yml").getString("name"));
	}

	@Test
	void colourMenuSetsTheGangsColour() {
		run(REDS);
		String out = run("Alice /gang", "click Alice 22", "click Alice 12");
		has(out, "[Alice opens] §aVælg din bandes farve!", "4 WOOL:5 x1 §a§l✿ Nuværende Farve ✿ |  §7Grøn");
		// Slot 30 picks red. The current-colour item is redrawn, Bob is told, and the "&c" code
		// reaches both the gang file and Bob's chat tag.
		has(run("click Alice 30"), "4 WOOL:6 x1 §c§l✿ Nuværende Farve ✿ |  §7Rød",
				"[Bob] " + P + "§2Din bande har ændret farve! Den nye er: §cRød");
		assertEquals("&c", yml("Gangs/reds.yml").getString("Gang-Color-Code"));
		has(run("Bob hej"), "§7[§cReds§7] §fBob:§f hej");
	}

	@Test
	void backArrowsLeadBack() {
		run(REDS);
		run("Alice /gang", "click Alice 22");
		// Each pair opens a submenu of the admin menu (12 colours, 16 ranks, 14 members) and
		// clicks its back arrow. That arrow sits at 44 in the colour menu and at 26 in the other
		// two.
		has(run("click Alice 12", "click Alice 44"), "[Alice opens] §aAdmin GUI");
		has(run("click Alice 16", "click Alice 26"), "[Alice opens] §aAdmin GUI");
		has(run("click Alice 14", "click Alice 26"), "[Alice opens] §aAdmin GUI");
		// Slot 35 leads from the admin menu to the gang menu. In the gang menu's member list (slot
		// 14), slot 17 leads back there too.
		has(run("click Alice 35"), "[Alice opens] §2Bande: §a§lReds");
		has(run("click Alice 14", "click Alice 17"), "[Alice opens] §2Bande: §a§lReds");
	}

	@Test
	void ranksListAndTheLeaderRankCantBeEdited() {
		run(REDS);
		String out = run("Alice /gang", "click Alice 22", "click Alice 16");
		has(out, "[Alice opens] §aListe over Ranks", "4 DIAMOND:0 x1 §a§l+ Tilføj ny +", "10 STAINED_CLAY:10 x1 §b§l♖ President ♖",
				"14 STAINED_CLAY:14 x1 §b§l♖ The new One ♖");
		// Ranks are listed from slot 10 in file order, with the add button at 4. Slot 10 is
		// President, the leader rank, which cannot be edited.
		has(run("click Alice 10"), P + "§cDu kan ikke redigere §4President");
	}

	@Test
	void editRankRenamesTogglesModeratorAndDeletesButNotTheDefault() throws Exception {
		run(REDS);
		// Slot 12 is Captain, the third rank, and slot 13 of its edit menu toggles the moderator
		// flag.
		has(run("Alice /gang", "click Alice 22", "click Alice 16", "click Alice 12"), "[Alice opens] §aRedigere Captain",
				"13 DIAMOND_AXE:0 x1 §a§l✧ Moderator ✧ §7(§afalse§7)");
		has(run("click Alice 13"), "13 DIAMOND_AXE:0 x1 §a§l✧ Moderator ✧ §7(§atrue§7)");
		set("Players/" + Bukkit.getPlayer("Bob").getUniqueId() + ".yml", "rank", "Captain");
		has(run("click Alice 11", "Alice Sergeant"), P + "§aBanden §2Captain er blevet omdøbt til §2Sergeant");
		assertEquals("Sergeant", playerFile("Bob").getString("rank"));
		YamlConfiguration reds = yml("Gangs/reds.yml");
		assertTrue(reds.getBoolean("Ranks.Sergeant.gang-moderator"));
		assertFalse(reds.contains("Ranks.Captain"));
		// The rename moves the rank to the end of the Ranks section. Slot 13 is therefore The new
		// One, the rank new members get, and deleting it is refused. Slot 12 is Prospect, which
		// can be deleted.
		has(run("Alice /gang", "click Alice 22", "click Alice 16", "click Alice 13", "click Alice 15"),
				P + "§cDu kan ikke slette et default rank.");
		has(run("Alice /gang", "click Alice 22", "click Alice 16", "click Alice 12", "click Alice 15"),
				P + "§2Prospect §aer blevet slettet.");
		assertEquals(Arrays.asList("President", "Vice President", "The new One", "Sergeant"),
				Arrays.asList(yml("Gangs/reds.yml").getConfigurationSection("Ranks").getKeys(false).toArray()));
	}

	@Test
	void addRankTakesTheNameInChat() {
		run(REDS);
		has(run("Alice /gang", "click Alice 22", "click Alice 16", "click Alice 4", "Alice Fortryd"),
				P + "§7Du har fortrudt at tilføje et nyt rank.");
		// Cancelling leaves the five ranks a new gang is written with.
		assertEquals(5, yml("Gangs/reds.yml").getConfigurationSection("Ranks").getKeys(false).size());
		run("Alice /gang", "click Alice 22", "click Alice 16", "click Alice 4", "Alice Enforcer");
		// A new rank lands at slot 15, after the five at 10 to 14. Adding the same name again is
		// refused.
		has(run("Alice /gang", "click Alice 22", "click Alice 16"), "15 STAINED_CLAY:15 x1 §b§l♖ Enforcer ♖");
		has(run("Alice /gang", "click Alice 22", "click Alice 16", "click Alice 4", "Alice Enforcer"),
				P + "Denne rank eksistere allerede.");
	}

	@Test
	void setAMembersRankButNeverTheLeaderRank() {
		run(REDS);
		// The path goes admin member menu (14), member list (11), Bob (1), then his set-rank menu
		// (11). Here too the ranks start at slot 10.
		String out = run("Alice /gang", "click Alice 22", "click Alice 14", "click Alice 11", "click Alice 1", "click Alice 11");
		has(out, "[Alice opens] §aSaet et nyt rank Bob:", "11 STAINED_CLAY:11 x1 §b§l♖ Vice President ♖");
		// Slot 10 is President, which only the leader may hold.
		has(run("click Alice 10"), P + "§cDer kan kune være 1 President.");
		has(run("Alice /gang", "click Alice 22", "click Alice 14", "click Alice 11", "click Alice 1", "click Alice 11",
				"click Alice 11"), P + "§2Bob §aer nu §2Vice President§a.");
		assertEquals("Vice President", playerFile("Bob").getString("rank"));
		// As Vice President, Bob now sees the Admin item at slot 22, which a plain member lacks.
		has(run("Bob /gang"), "22 WOOL:14 x1 §4§l♔ Admin ♔");
	}
}
