/*
 * Exercises the game-over screen, which highscoreActivity builds from the score in its start
 * intent. OK saves the run to the persisted Highscore table and returns to the menu, and Retry
 * restarts the race. Back leaves without saving. The menu's score button then lists the saved
 * table.
 */
package com.zenlenix.ultimate.bike.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	@Test
	public void okSavesTheRunAsPlayerAndReturnsToTheMenu() {
		final highscoreActivity over = gameOver(700);
		// textView6 shows the best score: the run's own 700 on an empty table, and still 700 for
		// the later 300 run.
		assertEquals("700", text(over, R.id.textView4));
		assertEquals("700", text(over, R.id.textView6));
		over.findViewById(R.id.button1).performClick();
		final Intent menu = Player.next(over);
		assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
		// CLEAR_TOP brings back the menu already on the stack instead of stacking a new one.
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(over.isFinishing());
		final Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		// When the name field is left as it is, the run is saved under " Player", leading space
		// included.
		assertEquals(" Player", table.getName(0));
		assertEquals(700, table.getScore(0));

		assertEquals("700", text(gameOver(300), R.id.textView6));
	}

	@Test
	public void retryBackAndGift() {
		// Retry must clear the game-over flag before the race starts again.
		BikeDriveActivity.isgameover = true;
		highscoreActivity over = gameOver(500);
		over.findViewById(R.id.button2).performClick();
		assertEquals(BikeDriveActivity.class.getName(), Player.next(over).getComponent().getClassName());
		assertFalse(BikeDriveActivity.isgameover);

		over = gameOver(500);
		over.onBackPressed();
		assertEquals(MainMenu.class.getName(), Player.next(over).getComponent().getClassName());
		// Leaving with Back saves nothing, so the top row still scores 0.
		assertEquals(0, new Highscore(RuntimeEnvironment.getApplication()).getScore(0));

		over.findViewById(R.id.gift_btn).performClick();
		assertEquals(Intent.ACTION_VIEW, Player.next(over).getAction());
	}

	@Test
	public void scoreButtonListsTheSavedTableBestFirst() {
		save("Ann", 900);
		// Bob is saved second but listed first, because the table keeps scores in descending
		// order.
		save("Bob", 1200);
		final MainMenu menu = Player.open(MainMenu.class);
		// (160, 222) is the menu's score button.
		Player.tap(menu, 160, 222);
		final HighScoreActivity2 table = Player.follow(Player.next(menu), HighScoreActivity2.class);
		final ListView list = (ListView) table.findViewById(R.id.listView1);
		assertEquals("1", rowText(list, 0, R.id.txtIndex));
		assertEquals("Bob", rowText(list, 0, R.id.txtTitle));
		assertEquals("1200", rowText(list, 0, R.id.txtScore));
		assertEquals("Ann", rowText(list, 1, R.id.txtTitle));
		assertEquals("900", rowText(list, 1, R.id.txtScore));
	}

	/**
	 * Saves a run under a typed name by taking a whole game-over screen through OK.
	 */
	private static void save(final String pName, final int pScore) {
		final highscoreActivity over = gameOver(pScore);
		((EditText) over.findViewById(R.id.editText1)).setText(pName);
		over.findViewById(R.id.button1).performClick();
	}

	/**
	 * Starts highscoreActivity as the race would, with the score under INTENT_EXTRA_SCORE.
	 */
	private static highscoreActivity gameOver(final int pScore) {
		return Player.follow(new Intent(RuntimeEnvironment.getApplication(), highscoreActivity.class)
				.putExtra(highscoreActivity.INTENT_EXTRA_SCORE, pScore), highscoreActivity.class);
	}

	private static String text(final highscoreActivity pActivity, final int pId) {
		return ((TextView) pActivity.findViewById(pId)).getText().toString();
	}

	private static String rowText(final ListView pList, final int pRow, final int pId) {
		return ((TextView) pList.getChildAt(pRow).findViewById(pId)).getText().toString();
	}
}
