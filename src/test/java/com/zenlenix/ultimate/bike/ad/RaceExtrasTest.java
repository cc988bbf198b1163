/*
 * Runs races built by RaceTest's helpers and checks the extras the shops sell along with the
 * race's own controls. These are coin pick-ups and their points, a shot that destroys a car and a
 * jump over a car. They also include a ten-second speed-up, a sound button whose state carries
 * into the next race, and the pause board's Resume, Replay and Main menu.
 */
package com.zenlenix.ultimate.bike.ad;

import static com.zenlenix.ultimate.bike.ad.RaceTest.cars;
import static com.zenlenix.ultimate.bike.ad.RaceTest.coinOnTheBike;
import static com.zenlenix.ultimate.bike.ad.RaceTest.race;
import static com.zenlenix.ultimate.bike.ad.RaceTest.score;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coins, bought bullets, jumps and speed-up, the sound button and the pause board, in a race. */
@RunWith(RobolectricTestRunner.class)
public class RaceExtrasTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	/** Without a finger held the score gains one point a frame, counted by the HUD score. */
	private static int pointsOverFrames(final BikeDriveActivity pRace) {
		// The HUD score in scores counts frames, so subtracting it from the full score leaves only
		// the points from everything else, such as coins.
		return score(pRace) - BikeDriveActivity.scores.getScore();
	}

	@Test
	public void goldGreenAndRedCoinsAddOneTwoAndThreeCoinsAndAHundredPointsEach() {
		final BikeDriveActivity race = race();
		assertEquals(0, pointsOverFrames(race));
		coinOnTheBike(race, "gold");
		// The coin totals run 1 for gold, then 1 + 2 = 3 after green, then 3 + 3 = 6 after red,
		// while the points rise by 100 per coin picked up.
		assertEquals(1, BikeDriveActivity.countbonus);
		assertEquals(100, pointsOverFrames(race));
		coinOnTheBike(race, "green");
		assertEquals(3, BikeDriveActivity.countbonus);
		assertEquals(200, pointsOverFrames(race));
		coinOnTheBike(race, "red");
		assertEquals(6, BikeDriveActivity.countbonus);
		assertEquals(300, pointsOverFrames(race));
		Player.idle(1000); // the coins stay on the bike a while; each counts once
		assertEquals(6, BikeDriveActivity.countbonus);
		assertEquals(300, pointsOverFrames(race));
	}

	@Test
	public void withBulletsLettingGoFiresAShotThatDestroysACar() {
		// The bullet flags are set before race() builds the race, which reads them.
		CoinsActivity2.coins_bullet = true;
		CoinsActivity2.coins1_bullet1 = false;
		final BikeDriveActivity race = race();
		assertTrue(race.bullet.isVisible());
		// A car is added at the bike's x and given 1.5 s to reach it.
		race.addTarget((int) race.player.getX());
		Player.idle(1500);
		final Sprite car = cars(race).get(0);
		// The tap's release fires one shot, counted in BikeDriveActivity.count.
		Player.tap(race, 400, 600);
		assertEquals(1, BikeDriveActivity.count);
		final Scene scene = race.getEngine().getScene();
		assertTrue(Player.children(scene).contains(race.bullet_fire));
		Player.idle(750);
		assertFalse(Player.children(scene).contains(car));
		assertTrue(cars(race).isEmpty());
		// Destroying the car adds 5 coins to the empty total, and count stays at 1 because only
		// one shot was fired.
		assertEquals(5, BikeDriveActivity.countbonus);
		assertEquals(1, BikeDriveActivity.count);
		assertTrue(Player.children(scene).contains(race.explosion));
		// The explosion animates past its first tile and is gone 600 ms later.
		assertTrue(race.explosion.getCurrentTileIndex() > 0);
		Player.idle(600);
		assertFalse(Player.children(scene).contains(race.explosion));
		// No activity was started, so the car did not end the race.
		assertNull(Player.next(race));
	}

	@Test
	public void theJumpButtonJumpsOverACarAndUsesOneJump() {
		Jump.TouchJump = true;
		Jump.TouchJump1 = false;
		Jump.count_jump_value = 2;
		final BikeDriveActivity race = race();
		assertEquals("2", race.jumps.getText());
		race.addTarget((int) race.player.getX());
		Player.idle(3600);
		Player.tap(race, 738, 1035); // the jump button: 64x64 at (706, 1003), scaled 1.6
		Player.idle(650);
		// Mid-jump the bike is scaled above 1.5 while it overlaps the car, and the overlap does
		// not end the race.
		assertTrue(race.player.getScaleX() > 1.5f);
		assertTrue(cars(race).get(0).collidesWith(race.player));
		Player.idle(1500);
		// The bike returns to its 1.2 riding scale once the jump lands.
		assertEquals(1.2f, race.player.getScaleX(), 0.001f);
		assertTrue(cars(race).isEmpty());
		assertNull(Player.next(race));
		// Using one jump takes both the label and the stored count from 2 to 1.
		assertEquals("1", race.jumps.getText());
		assertEquals(1, Jump.count_jump_value);
	}

	@Test
	public void theSpeedUpButtonBoostsForTenSecondsOnce() {
		SpeedUp.touchspeedup = true;
		SpeedUp.touchspeedup1 = false;
		final BikeDriveActivity race = race();
		assertTrue(race.SpeedUP.isVisible());
		Player.tap(race, 722, 1347); // the button: 96x56 at (674, 1319)
		assertTrue(race.Nose2.isVisible());
		int frames = BikeDriveActivity.scores.getScore();
		final int boosted = RaceTest.climb(race, 500);
		// While boosted, climb's result is six times the frames counted over it; once the boost
		// ends the two are equal.
		assertEquals(6 * (BikeDriveActivity.scores.getScore() - frames), boosted);
		// The boost is spent once it is used.
		assertFalse(SpeedUp.touchspeedup);
		Player.idle(4300);
		// A paused race sends no car: pausing over 10 s keeps the middle lane, the bike's, empty.
		race.onBackPressed();
		Player.idle(200);
		Player.tap(race, 406, 690); // Resume
		Player.idle(4750); // 14.95 s, the boost started at 5.05 s
		assertTrue(race.Nose2.isVisible());
		Player.idle(200);
		// The boost ends between 14.95 s and 15.15 s, about ten seconds after it began.
		assertFalse(race.Nose2.isVisible());
		Player.tap(race, 722, 1347);
		// A second press shows no boost, because touchspeedup was cleared.
		assertFalse(race.Nose2.isVisible());
		frames = BikeDriveActivity.scores.getScore();
		final int after = RaceTest.climb(race, 300);
		assertEquals(BikeDriveActivity.scores.getScore() - frames, after);
		assertNull(Player.next(race));
	}

	@Test
	public void theSoundButtonMutesTheRaceAndTheNextOne() {
		BikeDriveActivity race = race();
		// Tile 0 means sound on and tile 1 means muted.
		assertEquals(0, soundIcon(race).getCurrentTileIndex());
		Player.tap(race, 34, 1083); // the button: 48x48 at (10, 1059)
		assertEquals(1, soundIcon(race).getCurrentTileIndex());
		assertFalse(BikeDriveActivity.sound);
		assertFalse(BikeDriveActivity.playmusic);
		Player.tap(race, 34, 1083);
		assertEquals(0, soundIcon(race).getCurrentTileIndex());
		assertTrue(BikeDriveActivity.playmusic);
		// The third tap mutes again, and because playmusic is static the new race starts muted.
		Player.tap(race, 34, 1083);
		race = race();
		assertEquals(1, soundIcon(race).getCurrentTileIndex());
		assertFalse(BikeDriveActivity.playmusic);
	}

	private static AnimatedSprite soundIcon(final BikeDriveActivity pRace) {
		for (final IEntity child : Player.children(pRace.getEngine().getScene())) {
			// The sound icon is taken as the first animated scene child at x = 10, where its
			// button sits.
			if (child instanceof AnimatedSprite && child.getX() == 10) {
				return (AnimatedSprite) child;
			}
		}
		return null;
	}

	@Test
	public void backOpensThePauseBoardWithResumeReplayAndMainMenu() {
		final BikeDriveActivity race = race();
		final Scene scene = race.getEngine().getScene();
		race.onBackPressed();
		// The pause board is a child scene, and while it is set the score stays frozen.
		assertNotNull(scene.getChildScene());
		final int paused = score(race);
		Player.idle(1000);
		assertEquals(paused, score(race));
		Player.tap(race, 406, 690); // Resume: 120x60 at (346, 660)
		assertNull(scene.getChildScene());
		Player.idle(500);
		assertTrue(score(race) > paused);

		race.onBackPressed();
		// The pause board's buttons act when the finger goes down, so press is used instead of
		// tap.
		Player.press(race, 613, 690); // Replay: 120x60 at (553, 660)
		final Intent replay = Player.next(race);
		assertEquals(BikeDriveActivity.class.getName(), replay.getComponent().getClassName());
		// Replay starts exactly one activity.
		assertNull(Player.next(race));
		assertTrue(race.isFinishing());

		final BikeDriveActivity again = Player.follow(replay, BikeDriveActivity.class);
		Player.idle(5000);
		// With 20 coins stored, a green coin worth 2 leaves 22 stored after leaving through Main
		// menu.
		Player.setCoins(20);
		coinOnTheBike(again, "green");
		again.onBackPressed();
		Player.press(again, 235, 690); // Main menu: 120x60 at (175, 660)
		assertEquals(MainMenu.class.getName(), Player.next(again).getComponent().getClassName());
		assertNull(Player.next(again));
		assertEquals(22, Player.coins());
	}
}
