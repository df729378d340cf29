/*
 * Covers paying into the gang balance and buying from the gang shop. It checks the player's
 * balance through money lines and the gang's GangBal. After REDS, Alice holds 4000 and the gang
 * 100.
 */
package com.Talvinix.bande;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

// deposit, shop
class MoneyTest extends ServerTest {

	@Test
	void depositMovesMoneyIntoTheGang() {
		run(REDS);
		has(run("Alice /gang deposit 250", "money Alice 0"), P + "§2Du har overført §a250.0§2$ til banden §aReds",
				"[money] Alice 3750.0");
		assertEquals(350.0, yml("Gangs/reds.yml").getDouble("GangBal"));
	}

	@Test
	void depositRefusesNoNumberNoAmountNoGangAndTooLittleMoney() {
		run(REDS);
		has(run("Alice /gang deposit abc"), P + "§cAntal skal være et tal.");
		has(run("Alice /gang deposit 0"), P + "§cBeløbet skal være større end 0.");
		has(run("Carl /gang deposit 10"), P + "§cDu er ikke medlem af en bande.");
		// Bob has no money, so even 10 fails. None of these refusals moves GangBal.
		has(run("Bob /gang deposit 10"), P + "§cDu har ikke nok penge til at indsætte: §410.0§c$");
		assertEquals(100.0, yml("Gangs/reds.yml").getDouble("GangBal"));
	}

	@Test
	void depositMenuCountsTheButtonsAndTellsTheGang() {
		run(REDS);
		// In the deposit menu slot 28 adds 100, and two more buttons bring the total shown at slot
		// 22 to 111. A later click sets it back to 0, so the confirm at slot 41 is refused for a
		// zero amount.
		String out = run("Alice /gang", "click Alice 20", "click Alice 28", "click Alice 10", "click Alice 19",
				"click Alice 16", "click Alice 43", "click Alice 41");
		has(out, "[Alice opens] §aIndsæt Penge", "22 GOLD_INGOT:0 x1 §b§l111$", "22 GOLD_INGOT:0 x1 §b§l0$",
				P + "§cBeløbet skal være større end 0.");
		out = run("Alice /gang", "click Alice 20", "click Alice 28", "click Alice 41");
		has(out, P + "§2Du har overført §a100.0§2$ til banden §aReds",
				"[Bob] " + P + "§aAlice §2har tilføjet §a100.0§2$ til banden.", "[Alice closes] §aIndsæt Penge");
		assertEquals(200.0, yml("Gangs/reds.yml").getDouble("GangBal"));
		run("Alice /gang", "click Alice 20");
		// Slot 53 of the deposit menu leads back to the gang menu.
		has(run("click Alice 53"), "[Alice opens] §2Bande: §a§lReds");
	}

	@Test
	void shopSellsItsItemsAndGoesBack() {
		run(REDS);
		String out = run("Alice /gang", "click Alice 22", "click Alice 22");
		has(out, "[Alice opens] §a§lShopGUI", "20 DIAMOND_SWORD:0 x1 §b§lDiamant Sværd | §7Pris: §a500$",
				"22 BOW:0 x1 §6§lPower Bue", "24 EXP_BOTTLE:0 x1 §a§lXP Flasker", "53 ARROW");
		// The bow costs 750, so 4000 leaves 3250. The item comes with its name, price lore and an
		// enchantment.
		has(run("click Alice 22", "money Alice 0"), "[Alice receives] BOW:0 x1 §6Power Bue | §7Pris: §a750$ +ARROW_DAMAGE 1",
				P + "§aDu har modtaget: §2'§6power bue'", "[money] Alice 3250.0");
		has(run("Alice /gang", "click Alice 22", "click Alice 22", "click Alice 24"), "[Alice receives] EXP_BOTTLE:0 x16");
		// 3250 less 100 for bottles and less 3000 leaves 150, which is 350 short of the 500 sword.
		has(run("money Alice -3000", "Alice /gang", "click Alice 22", "click Alice 22", "click Alice 20"),
				P + "§cDu har ikke råd til at købe dette. Du mangler: §4350.0");
		run("Alice /gang", "click Alice 22", "click Alice 22");
		has(run("click Alice 53"), "[Alice opens] §aAdmin GUI");
	}

	@Test
	void shopDropsWhatAFullInventoryCantHold() {
		run(REDS);
		// 4000 less 300 leaves 3700, exactly 37 purchases of XP bottles at 100 each.
		run("money Alice -300");
		for (int slot = 0; slot < 36; slot++) {
			run("Alice /gang", "click Alice 22", "click Alice 22", "click Alice 24");
		}
		// The 37th purchase is dropped at Alice's feet instead of given, yet still paid for,
		// leaving 0.0.
		has(run("Alice /gang", "click Alice 22", "click Alice 22", "click Alice 24", "money Alice 0"),
				"[dropped] at Alice: EXP_BOTTLE:0 x16", "[money] Alice 0.0");
	}
}
