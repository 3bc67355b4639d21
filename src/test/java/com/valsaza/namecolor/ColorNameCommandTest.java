/*
 * Checks the colorname command: start-up files and messages read from config.yml, refusal of the
 * console and of players lacking a permission, and that reload picks up an edited config.
 */
package com.valsaza.namecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.Test;

public class ColorNameCommandTest extends ServerTest {
	static final String CONSOLE = "§cOnly players can use this command.";

	@Test
	public void startWritesConfigAndReadsItsMessages() {
		File data = new File(folder.getRoot(), "plugins/NameColor");
		assertTrue(new File(data, "config.yml").exists());
		// The prefix read from config has no trailing space; messages add one between it and their
		// text.
		assertEquals(PREFIX.trim(), Assets.PREFIX);
		assertEquals("§fWhite", Assets.CUSTOM_CNAMES[15]);
		// properties.yml is checked only after stop, which disables the plug-in.
		server.stop();
		assertTrue(new File(data, "properties.yml").exists());
	}

	@Test
	public void consoleIsTurnedAway() {
		server.run("/colorname");
		assertEquals(Collections.singletonList(PREFIX + CONSOLE), server.getConsoleSender().messages);
	}

	@Test
	public void playerWithoutUseIsRefused() {
		Player p = join("Nia");
		assertNull(openMenu(p));
		assertEquals(Collections.singletonList(NO_PERMISSION), p.messages);
	}

	@Test
	public void reloadNeedsItsPermission() throws Exception {
		Path config = folder.getRoot().toPath().resolve("plugins/NameColor/config.yml");
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		Files.write(config, text.replace("&bNameColor", "&eNames").getBytes(StandardCharsets.UTF_8));
		Player p = join("Rex", "colorname.use");
		// The first reload is refused with the old prefix; the second, after the permission, sends
		// nothing, and the console then sees the new prefix with &e turned into §e.
		server.run("cmd Rex /colorname reload");
		server.run("perm Rex colorname.reload");
		server.run("cmd Rex /colorname reload");
		server.run("/colorname");
		assertEquals(Collections.singletonList(NO_PERMISSION), p.messages);
		assertEquals(Arrays.asList("§8[§eNames§8] " + CONSOLE), server.getConsoleSender().messages);
	}
}
