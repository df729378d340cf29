/*
 * Covers the gang lifecycle as seen by players: help, paid creation by command or chat prompt, the
 * gang menu, deletion, info and listing. "money" adds to a player's balance and prints it.
 * Creation costs 1000, so REDS leaves Alice with 4000. A new gang file holds the name, the
 * leader's UUID, a balance of 100.0, level 1 and five default ranks.
 */
package com.Talvinix.bande;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

// help, create, gang menu, delete, info, list
class GangTest extends ServerTest {

	@Test
	void helpShowsThePriceAndTheReloadLineOnlyToAdmins() {
		String out = run("join Alice", "Alice /gang help");
		// The price comes from prices.yml. The reload line appears only once Alice has
		// bande.admin.
		has(out, "§a/gang new <navn> §8 - §7Opret en ny bande. §aPris: §21000$", "§7§oPlugin made by Vexmoor");
		lacks(out, "/gang reload");
		has(run("perm Alice bande.admin", "Alice /gang help"), "§a/gang reload");
	}

	@Test
	void newGangIsPaidAndWritten() {
		String out = run("join Alice", "join Bob", "money Alice 1500", "Alice /gang new Reds", "money Alice 0");
		has(out, P + "§aBanden §2Reds §aer nu blevet oprettet.", "[Bob] " + P + "§aBanden §2Reds §aer blevet startet af §2Alice§a!",
				"[money] Alice 500.0");
		YamlConfiguration reds = yml("Gangs/reds.yml");
		assertEquals("Reds", reds.getString("name"));
		assertEquals(Bukkit.getPlayer("Alice").getUniqueId().toString(), reds.getString("leader"));
		// GangBal is stored as a double, so get returns 100.0 rather than an integer.
		assertEquals(100.0, reds.get("GangBal"));
		assertEquals(1, reds.getInt("GangLevel"));
		assertEquals(Arrays.asList("President", "Vice President", "Captain", "Prospect", "The new One"),
				Arrays.asList(reds.getConfigurationSection("Ranks").getKeys(false).toArray()));
		assertEquals("President", playerFile("Alice").getString("rank"));
	}

	@Test
	void newGangFromTheMenuAsksForTheNameInChat() {
		String out = run("join Alice", "money Alice 5000", "Alice /gang");
		has(out, "[Alice opens] §aLav en ny Bande", "13 BOOK_AND_QUILL:0 x1 §a§lLav en ny bande!");
		has(run("click Alice 13", "Alice Fortryd"), "[Alice closes]", P + "§7Du har fortrudt at lave en ny bande.");
		// The cancel word must not become a gang named Fortryd.
		assertFalse(data("Gangs/fortryd.yml").exists());
		has(run("Alice /gang", "click Alice 13", "Alice Reds"), P + "§aBanden §2Reds §aer nu blevet oprettet.");
	}

	@Test
	void newGangRefusesNoMoneyTakenAndInvalidNames() {
		run("join Alice", "join Bob");
		// Alice has no money yet, so she lacks the whole 1000.0.
		has(run("Alice /gang new Reds"), P + "§cDu har ikke råd til at lave en ny bande. Du mangler: §41000.0");
		assertFalse(data("Gangs/reds.yml").exists());
		run("money Alice 5000", "Alice /gang new Reds");
		// A name that differs only in case counts as taken.
		has(run("money Bob 5000", "Bob /gang new REDS"), P + "§cBanden §4REDS §cfindes allerede.");
		// A name with path characters is refused before payment. Bob's balance still reads 5000.0,
		// and no file appears outside Gangs.
		has(run("Bob /gang new ../evil"), P + "§cUgyldigt bandenavn.");
		has(run("money Bob 0"), "[money] Bob 5000.0");
		assertFalse(data("evil.yml").exists());
	}

	@Test
	void gangMenuShowsMembersTheirItemsAndRefusesAnUnknownGang() {
		run(REDS);
		String bob = run("Bob /gang");
		// Bob as a member sees general info, level and XP, members (14), deposit (20) and leave
		// (24), but not the leader's admin item at 22.
		has(bob, "[Bob opens] §2Bande: §a§lReds", "10 DIAMOND:0 x1 §b§l► Generelt ◄ |  §bLeder: §f§oAlice |  §bSaldo: §f§o100.0$",
				"12 EXP_BOTTLE:0 x1 §6§l✦ LvL & XP ✦ |  §6LvL: §f§o1 |  §6Antal XP: §f§o0.0", "14 SKULL_ITEM", "16 DIAMOND_SWORD",
				"20 GOLD_INGOT", "24 BARRIER");
		lacks(bob, "22 WOOL");
		has(run("Alice /gang"), "22 WOOL:14 x1 §4§l♔ Admin ♔");
		String carl = run("Carl /gang reds");
		has(carl, "[Carl opens] §2Bande: §a§lReds");
		// An outsider viewing a gang by name gets no deposit, admin or leave item.
		lacks(carl, "20 GOLD_INGOT", "22 WOOL", "24 BARRIER");
		has(run("Alice /gang nope"), P + "§cBanden §4nope§c eksistere ikke.");
		// The member count and list leave out the leader, and each entry shows its rank.
		has(run("Bob /gang", "click Bob 14"), "[Bob opens] §aMedlemmer §7(§a1§7)", "1 SKULL_ITEM:3 x1 §a§lBob §7(§aThe new One§7)");
	}

	@Test
	void deleteIsForTheLeaderAndClearsTheRanks() {
		run(REDS);
		has(run("Bob /gang delete"), P + "§aDu skal være Leder af denne bande for at slette den.");
		has(run("Carl /gang delete"), P + "§cDu er ikke medlem/leder af en bande.");
		has(run("Alice /gang delete"), P + "§aBanden §2Reds §aer nu blevet slettet.");
		assertFalse(data("Gangs/reds.yml").exists());
		// Deleting clears the rank of the leader and of every member in their player files.
		assertNull(playerFile("Alice").getString("rank"));
		assertNull(playerFile("Bob").getString("rank"));
	}

	@Test
	void infoOfOwnOrNamedGang() {
		run(REDS);
		has(run("Alice /gang info"), "§aBandens navn: §2Reds", "§aBande-Leder: §2Alice", "§aBandens Balance: §2100.0§a$",
				"§aMedlemmer: §2[1] Bob");
		has(run("Carl /gang info"), P + "§cDu er ikke medlem af en bande.");
		// Lookup by name ignores case, so REDS finds Reds.
		has(run("Carl /gang info REDS"), "[Carl] §aBandens navn: §2Reds");
		has(run("Carl /gang info nope"), P + "§cBanden §4nope §cfindes ikke..");
	}

	@Test
	void listShowsEveryGangWithItsLevel() {
		run(REDS);
		run("money Carl 5000", "Carl /gang new Blues");
		String out = run("Carl /gang list");
		// Each gang is listed with its level in brackets.
		has(out, "[Carl] Reds [1]", "[Carl] Blues [1]");
		assertTrue(data("Gangs/blues.yml").exists());
	}
}
