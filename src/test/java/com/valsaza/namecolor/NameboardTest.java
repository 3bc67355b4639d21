/*
 * Checks the scoreboard team prefix that shows each player's style after joining, after the menu
 * closes, and after a restart that reloads saved settings from properties.yml.
 */
package com.valsaza.namecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class NameboardTest extends ServerTest {

	@Test
	public void closingShowsTheStyleWithOneMessage() {
		Player p = join("Bea", "colorname.use", "colorname.styled", "colorname.colored");
		openMenu(p);
		server.run("click Bea 18");
		server.run("click Bea 13");
		server.run("close Bea");
		// Slot 18 turns bold on and slot 13 picks 'c'; the colour code comes before the bold code.
		assertEquals("§c§l", shownPrefix("Bea"));
		openMenu(p);
		server.run("close Bea");
		// Closing the menu a second time without a change sends no second message.
		assertEquals(Collections.singletonList(PREFIX + "§aYour name style has been changed."), p.messages);
	}

	@Test
	public void joinGivesDefaults() {
		join("Dee");
		assertEquals("§r", shownPrefix("Dee"));
	}

	@Test
	public void settingsSurviveARestart() throws Exception {
		Player p = join("Kai", "colorname.use", "colorname.styled", "colorname.colored");
		openMenu(p);
		server.run("click Kai 20");
		server.run("click Kai 3");
		server.run("close Kai");
		server.stop();
		byte[] saved = Files.readAllBytes(folder.getRoot().toPath().resolve("plugins/NameColor/properties.yml"));
		assertTrue(new String(saved, StandardCharsets.UTF_8).contains(p.getUniqueId().toString()));
		// A new server process starts with no settings in memory.
		CNProperty.properties.clear();
		server = new Server(folder.getRoot(), getClass().getClassLoader());
		server.run("join Kai");
		// Slot 20 set italic and slot 3 picked code '2', so the reloaded prefix reads §2§o.
		assertEquals("§2§o", shownPrefix("Kai"));
	}
}
