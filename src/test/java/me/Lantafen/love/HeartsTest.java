/*
 * Checks when hearts are sent: each online player gets one particle packet per 20-tick interval,
 * none in disabled worlds or without lovey.see when Permission is on, and admin off, on and reload
 * change this.
 */
package me.Lantafen.love;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeartsTest extends Console {

	@Test
	public void eachPlayerGetsHeartsOncePerInterval() throws Exception {
		String first = run("join Alice", "join Carol", "tick 1");
		assertEquals(1, count(first, "[Alice] " + HEART));
		assertEquals(1, count(first, "[Carol] " + HEART));
		// Nineteen more ticks send nothing and the twentieth sends again, which fixes the period
		// at 20.
		assertEquals(0, count(run("tick 19"), HEART));
		assertEquals(1, count(run("tick 1"), "[Alice] " + HEART));
	}
	
	@Test
	public void disabledWorldsAndPlayersWithoutPermissionGetNone() throws Exception {
		configure("Disabled_Worlds: [world_nether]\nPermission: true");
		String out = run("join Bob world_nether", "perm Bob lovey.see", "join Dave", "tick 20");
		assertEquals(0, count(out, "[Bob]"));
		assertEquals(0, count(out, "[Dave]"));
		assertEquals(1, count(run("perm Dave lovey.see", "tick 20"), "[Dave] " + HEART));
	}
	
	@Test
	public void adminOffStopsHeartsAndOnStartsThemOnce() throws Exception {
		assertEquals(0, count(run("join Erin", "love admin off", "tick 40"), HEART));
		// A second on starts no second task, so 40 ticks give two packets, not four.
		assertEquals(2, count(run("love admin on", "love admin on", "tick 40"), "[Erin] " + HEART));
	}
	
	@Test
	public void reloadRereadsTheConfigAndRunsAgain() throws Exception {
		run("join Fay", "love admin off");
		configure("Packet_Amount: 2");
		assertEquals(2, count(run("tick 1"), "[Fay] " + HEART));
	}
	
}
