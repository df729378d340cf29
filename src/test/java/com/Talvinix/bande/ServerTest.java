package com.Talvinix.bande;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

// Drives the plug-in as its server does: the console of stubs/ loads target/classes and plays the players.
abstract class ServerTest {
	static final String P = "§7[§bGang§7] §7➯ §f";
	// Alice leads Reds, Bob is a member, Carl has no gang
	static final String[] REDS = {"join Alice", "join Bob", "join Carl", "money Alice 5000", "Alice /gang new Reds",
			"Alice /gang addMember Bob", "Bob /gang accept"};

	@TempDir
	File folder;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private Console console;
	// the plug-in's jar or classes folder
	File plugin = new File("target/classes");

	@BeforeEach
	void start() throws Exception {
		start(new String[0]);
	}

	// a new server without the named plug-ins; returns what it printed
	String start(String... without) throws Exception {
		bytes.reset();
		console = new Console(folder, plugin, new PrintStream(bytes, true, "UTF-8"), Arrays.asList(without));
		return printed();
	}

	// plays the lines; returns what the server printed, in which no exception may stand
	String run(String... lines) {
		bytes.reset();
		for (String line : lines) {
			console.run(line);
		}
		String out = printed();
		assertFalse(out.contains("Exception"), out);
		return out;
	}

	private String printed() {
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	File data(String path) {
		return new File(folder, "plugins/Bande/" + path);
	}

	YamlConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(data(path));
	}

	YamlConfiguration playerFile(String name) {
		return yml("Players/" + Bukkit.getPlayer(name).getUniqueId() + ".yml");
	}

	void set(String path, String key, Object value) throws IOException {
		YamlConfiguration yml = yml(path);
		yml.set(key, value);
		yml.save(data(path));
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing «" + part + "» in:\n" + out);
		}
	}

	static void lacks(String out, String... parts) {
		for (String part : parts) {
			assertFalse(out.contains(part), () -> "unexpected «" + part + "» in:\n" + out);
		}
	}
}
