/*
 * Checks what Highscore persists: a 20-row score table kept best first with names beside scores,
 * and the bike unlocks. Each is read back through a fresh Highscore.
 */
package com.zenlenix.ultimate.bike.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {
	@Test
	public void tableKeepsTwentyScoresInDescendingOrder() {
		final Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 21; i++) {
			// Odd i scores 1000 - i (999 down to 979) and even i scores 10i (20 up to 200). That
			// is 21 runs for 20 rows, so p2's 20 drops out and 40 ends last.
			assertTrue(table.addScore("p" + i, (i % 2 == 0) ? i * 10 : 1000 - i));
		}
		for (int x = 1; x < 20; x++) {
			assertTrue(table.getScore(x - 1) >= table.getScore(x));
		}
		assertEquals(999, table.getScore(0));
		assertEquals("p1", table.getName(0));
		assertEquals(40, table.getScore(19));
		// A score equal to the lowest row does not enter, but one point more does.
		assertFalse(table.inHighscore(40));
		assertTrue(table.inHighscore(41));
		assertFalse(table.addScore("low", 39));

		final Highscore reopened = new Highscore(RuntimeEnvironment.getApplication());
		assertEquals(40, reopened.getScore(19));
		// The eleven odd runs fill rows 0 to 10, so p21's 979 sits at row 10.
		assertEquals("p21", reopened.getName(10));
	}

	@Test
	public void onlyTheFirstBikeStartsUnlockedAndAnUnlockIsSeenByANewTable() {
		final Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		// Only bike 0 starts unlocked, and an unlock is stored at once, so a fresh table sees it.
		assertTrue(table.get_unlock_bikes(0));
		assertFalse(table.get_unlock_bikes(1));
		table.set_unlock_bikes(1);
		assertTrue(new Highscore(RuntimeEnvironment.getApplication()).get_unlock_bikes(1));
		assertFalse(new Highscore(RuntimeEnvironment.getApplication()).get_unlock_bikes(2));
	}
}
