/*
 * Gang chat reaches only the sender's gang, leader included, under both /gc and /GangChat. The
 * chat tag shows the gang name in its colour, or else the prefix set with pex.
 */
package com.Talvinix.bande;

import org.junit.jupiter.api.Test;

// gang chat, chat tag
class ChatTest extends ServerTest {

	@Test
	void gangChatReachesTheLeaderAndMembers() {
		run(REDS);
		String out = run("Bob /gc hej banden");
		has(out, "[Alice] §7[§bGang Chat§7]§f Bob: hej banden", "[Bob] §7[§bGang Chat§7]§f Bob: hej banden");
		lacks(out, "[Carl]");
		has(run("Alice /GangChat hej"), "[Bob] §7[§bGang Chat§7]§f Alice: hej");
		has(run("Carl /gc hej"), "[Carl] " + P + "§cDu er ikke medlem af en bande.");
	}

	@Test
	void chatTagShowsTheGangInItsColourElseThePermissionsExPrefix() {
		run(REDS);
		has(run("Bob hej alle"), "[Carl] §7[§aReds§7] §fBob:§f hej alle");
		has(run("pex Carl &7[Fange] &e", "Carl hej"), "[Alice] §7[Fange]§fCarl§e:§f hej");
	}
}
