/*
 * Drives BikeDriveActivity through Player's helpers and RaceTest's race() and coinOnTheBike(),
 * with time passing only when Player.idle advances the main Looper. Static flags on CoinsActivity2
 * and Jump are set before a race opens to decide what that race offers, and the checks then read
 * those same statics after the run.
 */
package com.zenlenix.ultimate.bike.ad;

import static com.zenlenix.ultimate.bike.ad.RaceTest.coinOnTheBike;
import static com.zenlenix.ultimate.bike.ad.RaceTest.race;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the race: the coin balance across runs, Back in the countdown, bullets and jumps running out. */
@RunWith(RobolectricTestRunner.class)
public class RaceRulesTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	@Test
	public void eachRunAddsOnlyItsOwnCoinsToTheStoredBalance() {
		final BikeDriveActivity first = race();
		// The balance is set only after the race has opened, so the expected totals start from 10.
		Player.setCoins(10);
		coinOnTheBike(first, "red");
		// A car dropped in the bike's own lane; six idle seconds let it reach the bike and end the
		// run.
		first.addTarget((int) first.player.getX());
		Player.idle(6000);
		// 10 + 3 for the red coin = 13, already stored while the game-over screen is still to
		// come.
		assertEquals(13, Player.coins());

		final highscoreActivity gameOver = Player.follow(Player.next(first), highscoreActivity.class);
		gameOver.findViewById(R.id.button2).performClick(); // Retry
		final BikeDriveActivity second = Player.follow(Player.next(gameOver), BikeDriveActivity.class);
		// The retried race has its own five-second countdown to pass before a coin can be placed.
		Player.idle(5000);
		coinOnTheBike(second, "green");
		second.onBackPressed();
		Player.press(second, 235, 690); // Main menu
		// 13 + 2 for the green coin = 15, so leaving through the menu stores only the second run's
		// coins and does not add the first run's 3 again.
		assertEquals(15, Player.coins());
	}

	@Test
	public void backDoesNothingDuringTheCountdown() {
		final BikeDriveActivity race = Player.open(BikeDriveActivity.class);
		final Scene scene = race.getEngine().getScene();
		race.onBackPressed();
		// At 1.5 s the first sign is still shown although Back was pressed, and the second press
		// at 2.5 s leaves the countdown running too.
		Player.idle(1500);
		assertSame(race.Th, scene.getChildScene().getChild(0));
		race.onBackPressed();
		Player.idle(1000);
		assertSame(race.Tw, scene.getChildScene().getChild(0));
		Player.idle(3000);
		assertNull(scene.getChildScene());
		// Once the child scene is gone the race runs as usual.
		assertFalse(race.stop); // cars still come and hit
	}

	@Test
	public void bulletsFireOneShotAtATimeAndLastOneRun() {
		CoinsActivity2.coins_bullet = true;
		// Bullets are owned and not yet spent when the race opens.
		CoinsActivity2.coins1_bullet1 = false;
		final BikeDriveActivity race = race();
		Player.tap(race, 400, 600);
		Player.tap(race, 400, 600);
		// The second tap comes while the first shot is still on screen, so only one shot is
		// counted.
		assertEquals(1, BikeDriveActivity.count);
		Player.idle(1100); // the shot has left the screen
		Player.tap(race, 400, 600);
		assertEquals(2, BikeDriveActivity.count);
		Player.idle(1100);
		// A car in the bike's lane ends the run, and the end of the run flips both bullet flags.
		race.addTarget((int) race.player.getX());
		Player.idle(6000);
		final Intent gameOver = Player.next(race);
		assertEquals(highscoreActivity.class.getName(), gameOver.getComponent().getClassName());
		assertFalse(CoinsActivity2.coins_bullet);
		assertTrue(CoinsActivity2.coins1_bullet1);

		final BikeDriveActivity next = race();
		assertFalse(next.bullet.isVisible());
		Player.tap(next, 400, 600);
		// The count is static and stays at 2 from the earlier race, so the tap in the new race
		// fires nothing.
		assertEquals(2, BikeDriveActivity.count);
	}

	@Test
	public void theLastJumpTakesTheJumpButtonAway() {
		Jump.TouchJump = true;
		Jump.TouchJump1 = false;
		// One jump is left when the race opens.
		Jump.count_jump_value = 1;
		final BikeDriveActivity race = race();
		// The jump button sits at (738, 1035) on the 800x1380 camera.
		Player.tap(race, 738, 1035);
		Player.idle(2100);
		assertEquals(0, Jump.count_jump_value);
		assertFalse(race.jumps.isVisible());
		assertFalse(Jump.TouchJump);
		assertTrue(Jump.TouchJump1);
		Player.tap(race, 738, 1035);
		Player.idle(500);
		assertEquals(0, Jump.count_jump_value);
		// A jump would change the bike's scale, so a scale still at 1.2 shows the tap did nothing.
		assertEquals(1.2f, race.player.getScaleX(), 0.001f);
		assertFalse(Player.children(race.getEngine().getScene()).contains(race.jump));
	}
}
