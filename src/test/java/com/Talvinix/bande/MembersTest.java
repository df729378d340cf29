/*
 * Covers joining and leaving: invites by command or by the admin menu's chat prompt, accepting or
 * denying them, expiry, the member cap, removal and leaving. A member is stored as a UUID string
 * in the gang file's members list. Each new member gets the default rank, The new One, in their
 * player file. Removal or leaving clears that rank again.
 */
package com.Talvinix.bande;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

// invite, answer, remove, leave
class MembersTest extends ServerTest {

	@Test
	void inviteIsClickedToJoinWithTheDefaultRank() {
		run("join Alice", "join Bob", "money Alice 5000", "Alice /gang new Reds");
		String out = run("Alice /gang addMember Bob");
		has(out, P + "§aDu har sendt en invitation til §2Bob", "[Bob] " + P + "§aDu har modtaget en invitation til banden §2Reds",
				"[Bob] §f§7[§aAcceptere§7]§f §7- §f§7[§cAfvis§7] <click: /gang accept> <click: /gang deny>");
		// The command is cut from the first "<click: ...>" marker, so the test sends exactly what
		// the accept button would.
		String click = out.substring(out.indexOf("<click: ") + 8, out.indexOf('>', out.indexOf("<click: ")));
		has(run("Bob " + click), "[Bob] " + P + "§aDu er nu medlem af §2Reds", "[Alice] " + P + "§aBob §2har joined banden.");
		// members holds only Bob's UUID; the leader is kept under leader instead.
		assertEquals(Collections.singletonList(Bukkit.getPlayer("Bob").getUniqueId().toString()),
				yml("Gangs/reds.yml").getStringList("members"));
		assertEquals("The new One", playerFile("Bob").getString("rank"));
	}

	@Test
	void inviteIsForTheLeaderAndModeratorsOfAGang() throws Exception {
		run(REDS);
		run("join Dan");
		// Bob's default rank may not invite, and Carl has no gang at all.
		has(run("Bob /gang addMember Carl"), P + "§aDu skal være Leder af denne bande for at tilføje Medlemmer den.");
		has(run("Carl /gang addMember Dan"), P + "§cDu er ikke medlem/leder af en bande.");
		has(run("Alice /gang addMember Zed"), P + "§cSpilleren §4Zed §cblev ikke fundet..");
		has(run("Alice /gang addMember Bob"), P + "§cSpilleren §4Bob §cer allerede medlem.");
		// For a plain member the leader check comes before the check on inviting the leader.
		has(run("Bob /gang addMember Alice"), P + "§aDu skal være Leder");
		set("Players/" + Bukkit.getPlayer("Bob").getUniqueId() + ".yml", "rank", "Vice President");
		has(run("Bob /gang addMember Alice"), P + "§cDu kan ikke tilføje lederen som Medlem.");
		has(run("Bob /gang addMember Carl"), "[Carl] " + P + "§aDu har modtaget en invitation");
	}

	@Test
	void inviteStopsAtTheLevelsMemberCap() {
		run(REDS);
		// Bob, Carl and Dan fill the level-1 cap, so the invite to Eve is refused before she hears
		// of it.
		run("join Dan", "join Eve", "Alice /gang addMember Carl", "Carl /gang accept", "Alice /gang addMember Dan",
				"Dan /gang accept");
		String out = run("Alice /gang addMember Eve");
		has(out, P + "§cDu har opnået dine maksimum medlemmer. Level op for at få flere medlemmer.");
		lacks(out, "[Eve]");
	}

	@Test
	void inviteRunsOutAfter6000Ticks() {
		run(REDS);
		run("Alice /gang addMember Carl");
		// An invite lasts 6000 ticks. Nothing happens at 5999 and it expires at 6000, after which
		// accept finds nothing.
		lacks(run("tick 5999"), "[Carl]");
		has(run("tick 1"), "[Carl] " + P + "§aDin invite er udløbet.");
		has(run("Carl /gang accept"), P + "§cDu har ikke modtaget nogen invite.");
	}

	@Test
	void answersNeedAnInvite() {
		run(REDS);
		has(run("Carl /gang accept"), P + "§cDu har ikke modtaget nogen invite.");
		has(run("Carl /gang deny"), P + "§cDu har ikke modtaget nogen invite.");
		// Denying uses up the invite, so a later accept finds none and Bob stays the only member.
		has(run("Alice /gang addMember Carl", "Carl /gang deny"), P + "§aDu har afvist invitationen fra §2Reds");
		has(run("Carl /gang accept"), P + "§cDu har ikke modtaget nogen invite.");
		assertEquals(1, yml("Gangs/reds.yml").getStringList("members").size());
	}

	@Test
	void inviteFromTheAdminMenuTakesTheNameInChat() {
		run(REDS);
		// Slot 14 of the admin menu opens a choice menu whose slot 15 asks for the invitee's name
		// in chat.
		String out = run("Alice /gang", "click Alice 22", "click Alice 14", "click Alice 15");
		has(out, "[Alice opens] §aVælg en af de nedestående:", P + "§7Skriv navnet på den spiller du vil tilføje.");
		// An unknown name is refused, but the prompt stays open, so the next chat line, Carl, is
		// still taken as the name.
		has(run("Alice Zed"), P + "§cSpilleren §4Zed §ckunne ikke findes.");
		has(run("Alice Carl"), P + "§2Du har invited §aCarl§2!", "[Carl] " + P + "§aDu har modtaget en invitation");
		has(run("Alice /gang", "click Alice 22", "click Alice 14", "click Alice 15", "Alice Fortryd"),
				P + "§7Du har fortrudt at tilføje et nyt medlem.");
	}

	@Test
	void removeMemberButNeverTheLeader() {
		run(REDS);
		// The checks run in this order: leader only, then never the leader, then membership of the
		// target.
		has(run("Bob /gang remMember Alice"), P + "§aDu skal være Leder af denne bande for at fjerne Medlemmer den.");
		has(run("Alice /gang remMember Alice"), P + "§cDu kan ikke fjerne en leder fra en bande.");
		has(run("Alice /gang remMember Carl"), P + "§cSpilleren §4Carl §cer ikke medlem.");
		has(run("Alice /gang remMember Bob"), P + "§aSpilleren §2Bob §aer nu fjernet som medlem.",
				"[Bob] " + P + "§aDu er nu fjernet som medlem i banden §2Reds§a.");
		assertEquals(0, yml("Gangs/reds.yml").getStringList("members").size());
		// Removal also clears Bob's rank in his player file.
		assertNull(playerFile("Bob").getString("rank"));
	}

	@Test
	void removeMemberFromTheMemberMenu() {
		run(REDS);
		// The member list (11) shows members from slot 1. Clicking Bob opens his manage menu,
		// where slot 15 removes him.
		String out = run("Alice /gang", "click Alice 22", "click Alice 14", "click Alice 11", "click Alice 1");
		has(out, "[Alice opens] §aHåndtere", "1 SKULL_ITEM:3 x1 §a§lBob", "[Alice opens] §aAdministrere Bob:");
		has(run("click Alice 15"), P + "§aSpilleren §2Bob §aer nu fjernet som medlem.");
	}

	@Test
	void leaveIsForMembersNotTheLeader() {
		run(REDS);
		// The leader may not leave, and a gangless player gets the not-a-member message.
		has(run("Alice /gang leave"), P + "§cDu kan ikke forlade banden som en leder.");
		has(run("Carl /gang leave"), P + "§cDu er ikke medlem/leder af en bande.");
		// Slot 24 of the gang menu is the leave button.
		has(run("Bob /gang", "click Bob 24"), "[Bob] " + P + "§aDu er nu ikke længere medlem af §2Reds§a.",
				"[Alice] " + P + "§aBob §2har forladt banden.");
		assertEquals(0, yml("Gangs/reds.yml").getStringList("members").size());
		assertNull(playerFile("Bob").getString("rank"));
	}
}
