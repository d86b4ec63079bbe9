/*
 * Runs /love through console lines and checks the replies, each player's saved file and the hearts
 * that follow, with the default config reloaded before each test.
 */
package me.Lantafen.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

public class CommandTest extends Console {

	@Test
	public void toggleIsAnsweredSavedAndKeptOnRejoin() throws Exception {
		// The same id CraftPlayer gives: the name-based UUID of "OfflinePlayer:" plus the name.
		String file = "players/" + UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes("UTF-8")) + ".yml";
		run("join Alice");
		assertEquals("Enabled: true\n", read(file));
		assertTrue(run("Alice: /love toggle").contains("[Alice] Love toggled off\n"));
		assertEquals("Enabled: false\n", read(file));
		// The off setting survives both a quit and a kick: after rejoining and 20 ticks, no hearts
		// arrive.
		assertEquals(0, count(run("quit Alice", "join Alice", "kick Alice", "join Alice", "tick 20"), "[Alice] " + HEART));
		assertTrue(run("Alice: /love toggle").contains("[Alice] Love toggled on\n"));
		assertEquals(1, count(run("tick 20"), "[Alice] " + HEART));
	}
	
	@Test
	public void adminCommandsAnswerOnlyAdmins() throws Exception {
		assertFalse(run("join Gus", "Gus: /love").contains("admin"));
		// A player without lovey.admin gets no reply at all, not an error.
		assertEquals("", run("Gus: /love admin"));
		String out = run("perm Gus lovey.admin", "Gus: /love", "Gus: /love admin");
		assertTrue(out.contains("[Gus] /love admin\n"));
		assertTrue(out.contains("[Gus] /love admin on\n[Gus] /love admin off\n[Gus] /love admin reload\n"));
		assertTrue(run("love").contains("/love admin\n"));
	}
	
	@Test
	public void refusesConsoleToggleMissingPermissionAndUnknownArguments() throws Exception {
		assertTrue(run("love toggle").startsWith("Command can only be run by players"));
		assertTrue(run("love foo").contains("Unknown argument 'foo', for command /love\n"));
		assertTrue(run("love admin foo").contains("Unknown argument 'foo', for command /love admin\n"));
		// With Permission on, toggling needs a permission that Hal has not been given.
		configure("Permission: true");
		assertTrue(run("join Hal", "Hal: /love toggle").contains("[Hal] You do not have permission"));
	}
	
}
