/*
 * Starts the plug-in over a version 0.9 config while config.yml.old1 exists, and checks that the
 * old file moves to .old2 and the default replaces it.
 */
package me.Lantafen.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnableTest {

	@Test
	public void movesAnOldVersionConfigAsideAndWritesTheDefault() throws Exception {
		Console.start("config.yml", "Version: '0.9'\n", "config.yml.old1", "Version: '0.8'\n");
		assertEquals("Version: '0.8'\n", Console.read("config.yml.old1"));
		assertEquals("Version: '0.9'\n", Console.read("config.yml.old2"));
		assertTrue(Console.read("config.yml").startsWith("Version: '1.0'\nCommand: love\n"));
	}
	
}
