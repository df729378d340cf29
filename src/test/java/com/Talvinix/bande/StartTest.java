/*
 * Covers start-up and reload: the files written on enable, refusing to start without Vault or a
 * config, and recording a joining player's name. It also covers reload permission and failure,
 * console use, and the gang placeholder.
 */
package com.Talvinix.bande;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

// enable, join, reload, placeholder
class StartTest extends ServerTest {

	@Test
	void enableWritesTheDataFolderAndRegistersTheCommands() {
		for (String path : new String[] {"config.yml", "prices.yml", "level.yml", "shop.yml", "Gangs", "Players"}) {
			assertTrue(data(path).exists(), path);
		}
		// /gc with no message prints its usage, which shows the command was registered.
		has(run("join Alice", "Alice /gc"), "§a/gangchat <message>");
	}

	@Test
	void withoutVaultThePluginDisablesItself() throws Exception {
		// Without Vault the plugin disables itself, so /gang is unknown.
		has(start("Vault"), "[Bande] - Disabled due to no Vault dependency found!");
		has(run("join Alice", "Alice /gang"), "[Alice] Unknown command.");
	}

	@Test
	void aPlugInWithoutItsConfigDoesNotStart() throws Exception {
		// The plugin is pointed at a folder holding only plugin.yml. No default config can be
		// copied out, so the plugin stays off.
		plugin = new File(folder, "Bande");
		plugin.mkdir();
		Files.copy(new File("target/classes/plugin.yml").toPath(), new File(plugin, "plugin.yml").toPath());
		data("config.yml").delete();
		start();
		assertFalse(data("config.yml").exists());
		has(run("join Alice", "Alice /gang"), "[Alice] Unknown command.");
	}

	@Test
	void joinKeepsTheLastKnownName() {
		run("join Alice");
		assertEquals("Alice", playerFile("Alice").getString("lastKnownAs"));
	}

	@Test
	void reloadIsForAdminsAndReadsTheFilesAgain() throws Exception {
		run("join Alice");
		has(run("Alice /gang reload"), P + "§cDu har ikke permissions til dette!");
		set("prices.yml", "Gang.Prices.create", 2000);
		has(run("perm Alice bande.admin", "Alice /gang reload", "Alice /gang help"), "§aPlugin er blevet reloaded!",
				"§aPris: §22000$");
		// Broken YAML makes reload fail with a message. After a restart the plugin does not
		// enable.
		Files.write(data("prices.yml").toPath(), "Gang: [".getBytes());
		has(run("Alice /gang reload"), P + "§cPlugin configs kunne ikke reloades! Se konsollen.");
		start();
		has(run("join Alice", "Alice /gang"), "[Alice] Unknown command.");
	}

	@Test
	void theConsoleMayReloadButNotPlay() {
		// The console may reload, but other commands such as /gang top are player-only.
		has(run("/gang reload", "/gang top"), "[CONSOLE] " + P + "§aPlugin er blevet reloaded!",
				"[CONSOLE] " + P + "§cDenne kommando kan kun bruges af spillere!");
	}

	@Test
	void placeholderShowsTheGangInItsColourOrNone() {
		run(REDS);
		// The placeholder gives the gang name in its colour, or Ingen! for a player without a
		// gang.
		has(run("placeholders Alice <{GangPlaceHolder}>", "placeholders Carl <{GangPlaceHolder}>"), "<§aReds>",
				"<§bIngen!>");
	}
}
