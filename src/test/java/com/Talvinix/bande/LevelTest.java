/*
 * Checks gang XP from kills, level-ups and the friendly-fire guard. Worked numbers at level 1:
 * killing a gangless player gives 10 XP, killing a Gang.Guard gives 20, and Bob dying to Carl
 * costs 5, so GangXP ends at 25. At level 2 the same kind of kill gives 15, a 1.5 multiplier.
 */
package com.Talvinix.bande;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

// kill XP, level up, friendly fire
class LevelTest extends ServerTest {

	@Test
	void killsGiveXpTimesTheLevelsMultiplierAndCostTheVictimsGang() throws Exception {
		run(REDS);
		has(run("kill Alice Carl"), "[Alice action bar] §f§6✦ +10.0 XP ✦");
		has(run("perm Carl Gang.Guard", "kill Bob Carl"), "[Bob action bar] §f§6✦ +20.0 XP ✦");
		has(run("kill Carl Bob"), "[Bob action bar] §f§4✦ -5.0 XP ✦");
		YamlConfiguration reds = yml("Gangs/reds.yml");
		assertEquals(25.0, reds.getDouble("GangXP"));
		assertEquals(1, reds.getInt("Prisoner Kills"));
		assertEquals(1, reds.getInt("Guard Kills"));
		set("Gangs/reds.yml", "GangLevel", 2);
		has(run("join Dan", "kill Alice Dan"), "[Alice action bar] §f§6✦ +15.0 XP ✦");
	}

	@Test
	void noXpForOwnMembers() {
		run(REDS);
		// Kills inside one gang neither give nor take XP.
		lacks(run("kill Alice Bob", "kill Bob Alice"), "action bar");
		assertEquals(0.0, yml("Gangs/reds.yml").getDouble("GangXP"));
	}

	@Test
	void theSameVictimGivesXpAgainAfterTheKillDelay() {
		run(REDS);
		run("join Dan", "kill Alice Carl");
		lacks(run("kill Alice Carl"), "[Alice action bar]");
		// The delay is kept per killer, so Bob may still score on Carl.
		has(run("kill Bob Carl"), "[Bob action bar]");
		run("tick 3000", "kill Alice Dan");
		// a second victim leaves the first one's delay, and the first delay's end leaves the second's
		lacks(run("kill Alice Carl"), "[Alice action bar]");
		run("tick 2999");
		lacks(run("kill Bob Carl"), "[Bob action bar]");
		run("tick 1");
		// Bob's first kill of Carl came at tick 0, so the delay is 6000 ticks: nothing at 5999, XP
		// at 6000.
		has(run("kill Bob Carl"), "[Bob action bar]");
		// Alice's delay on Dan began at 3000 and is still running at 6000.
		lacks(run("kill Alice Dan"), "[Alice action bar]");
		// Four scoring kills of 10 each make 40.
		assertEquals(40.0, yml("Gangs/reds.yml").getDouble("GangXP"));
	}

	@Test
	void levelUpLaunchesFireworksInTheGangsColourAndResetsXp() throws Exception {
		run(REDS);
		set("Gangs/reds.yml", "GangXP", 95.0);
		set("Gangs/reds.yml", "Gang-Color-Code", "&c");
		String out = run("kill Bob Carl");
		// 95 plus the kill's 10 is enough for level 2. A red firework at power 5 goes off at each
		// online member, Alice and Bob.
		has(out, "[firework] at Alice, colour #FF0000, power 5", "[firework] at Bob, colour #FF0000, power 5",
				"[Alice] " + P + "§bTillykke! §2Din bande er steget Level! Den er nu i Level §a2§2!");
		assertEquals(2, yml("Gangs/reds.yml").getInt("GangLevel"));
		assertEquals(0.0, yml("Gangs/reds.yml").getDouble("GangXP"));
	}

	@Test
	void levelUpKeepsXpWhenResetIsOff() throws Exception {
		run(REDS);
		set("level.yml", "ResetXPOnLevelUp", false);
		set("Gangs/reds.yml", "GangXP", 95.0);
		// The reload makes the plugin read the edited level.yml before the kill.
		run("perm Alice bande.admin", "Alice /gang reload");
		has(run("kill Bob Carl"), "[firework] at Bob");
		// With reset off, the kill's 10 is added to 95 and kept, giving 105.
		assertEquals(105.0, yml("Gangs/reds.yml").getDouble("GangXP"));
	}

	@Test
	void noLevelUpPastTheHighestLevel() throws Exception {
		run(REDS);
		set("level.yml", "Levels.Level 4.XPToLevelUp", null);
		set("Gangs/reds.yml", "GangLevel", 4);
		run("perm Alice bande.admin", "Alice /gang reload");
		lacks(run("kill Bob Carl"), "Tillykke");
		assertEquals(4, yml("Gangs/reds.yml").getInt("GangLevel"));
	}

	@Test
	void friendlyFireWithinAGangOnlyWhenTheGangTurnsItOn() {
		run(REDS);
		run("money Carl 5000", "Carl /gang new Blues");
		// Blues puts Carl in another gang. Hits between Reds members are cancelled, but Alice's
		// hit on Carl goes through.
		has(run("hit Alice Bob", "hit Bob Alice"), "[hit] Alice -> Bob: cancelled", "[hit] Bob -> Alice: cancelled");
		has(run("hit Alice Carl"), "[hit] Alice -> Carl: went through");
		// Slot 20 of the admin menu turns friendly fire on, after which Alice can hurt Bob.
		has(run("Alice /gang", "click Alice 22", "click Alice 20"), "20 BOW:0 x1 §c§lψ Friendly Fire ψ §8(§ctrue§8)");
		has(run("hit Alice Bob"), "[hit] Alice -> Bob: went through");
	}
}
