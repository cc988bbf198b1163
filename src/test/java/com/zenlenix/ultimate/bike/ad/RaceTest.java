package com.zenlenix.ultimate.bike.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The race on its 800x1380 camera. Times are since the race opened: the countdown ends at 5 s; cars are
 * sent every 3 s (left lane), 4 s (right) and 5 s (middle) once the score passes 100.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	/** Opens a race and lets its 3-2-1-Go countdown pass. */
	static BikeDriveActivity race() {
		final BikeDriveActivity race = Player.open(BikeDriveActivity.class);
		// These five seconds are the 3-2-1-Go countdown.
		Player.idle(5000);
		return race;
	}

	static int score(final BikeDriveActivity pRace) {
		// During the countdown the score text is "  ", which parseInt rejects. Call this only once
		// the race runs.
		return Integer.parseInt(pRace.score.getText());
	}

	/** How much the score climbs in the given time. */
	static int climb(final BikeDriveActivity pRace, final long pMilliseconds) {
		final int from = score(pRace);
		Player.idle(pMilliseconds);
		return score(pRace) - from;
	}

	/** The cars on the road: the 48x96 car images. */
	static List<Sprite> cars(final BikeDriveActivity pRace) {
		final List<Sprite> cars = new ArrayList<Sprite>();
		for (final IEntity child : Player.children(pRace.getEngine().getScene())) {
			// Only the car images are plain, non-animated sprites 96 high. The other children of
			// the scene are left out.
			if (child instanceof Sprite && !(child instanceof AnimatedSprite) && ((Sprite) child).getHeight() == 96) {
				cars.add((Sprite) child);
			}
		}
		return cars;
	}

	/** Puts a coin of the given kind (addBonus, addGreenCoins, addRedCoins) where the bike is. */
	static void coinOnTheBike(final BikeDriveActivity pRace, final String pKind) {
		final int x = (int) pRace.player.getX();
		final int y = (int) -pRace.player.getY(); // a coin falls from -y
		if (pKind.equals("gold")) {
			pRace.addBonus(x, y);
		} else if (pKind.equals("green")) {
			pRace.addGreenCoins(x, y);
		} else {
			pRace.addRedCoins(x, y);
		}
		// 100 ms lets the coin meet the bike before the caller checks the balance.
		Player.idle(100);
	}

	@Test
	public void countdownShowsThreeTwoOneGoThenTheRaceStarts() {
		final BikeDriveActivity race = Player.open(BikeDriveActivity.class);
		final Scene scene = race.getEngine().getScene();
		// Each sign is checked 1 s after the last. With this 0.95 s wait and the 0.5 s below, the
		// checks fall at 1.45, 2.45, 3.45 and 4.45 s. The empty check comes at 5.45 s.
		Player.idle(950);
		for (final Sprite sign : new Sprite[] { race.Th, race.Tw, race.on, race.go }) {
			Player.idle(500);
			assertSame(sign, scene.getChildScene().getChild(0));
			assertEquals(1, scene.getChildScene().getChildCount());
			// The score stays blank while any sign is up.
			assertEquals("  ", race.score.getText());
			Player.idle(500);
		}
		Player.idle(500);
		assertNull(scene.getChildScene());
		assertTrue(score(race) > 0);
	}

	@Test
	public void holdingAFingerAcceleratesAndLettingGoSlows() {
		final BikeDriveActivity race = race();
		final int riding = climb(race, 500);
		assertTrue(race.needle.getRotation() < 30);
		Player.touch(race, MotionEvent.ACTION_DOWN, 400, 600);
		// 2.5 s holds four rises of 0.6 s each, taking the gear from 1 to 5.
		Player.idle(2500); // the gear goes up one every 0.6 s
		assertEquals("5", race.bikeGair.getText());
		assertTrue(race.needle.getRotation() >= 150);
		final int held = climb(race, 500);
		// Integer maths: with riding = 10, held must exceed 15.
		assertTrue(held + " against " + riding, held > riding * 3 / 2);
		Player.touch(race, MotionEvent.ACTION_UP, 400, 600);
		Player.idle(2500);
		assertEquals("1", race.bikeGair.getText());
		assertTrue(race.needle.getRotation() < 60);
		// Five seconds after release, the climb must fall below two thirds of the held climb. With
		// held = 30, it must be under 20.
		assertTrue(climb(race, 500) < held * 2 / 3);
	}

	@Test
	public void tiltingSteersTheBikeBetweenItsLaneLimits() {
		// The accelerometer is added before setup so the race finds one when it starts listening.
		Player.addAccelerometer();
		final ActivityController<BikeDriveActivity> controller = Robolectric.buildActivity(BikeDriveActivity.class).setup();
		Player.idle(5000);
		final BikeDriveActivity race = controller.get();
		assertEquals(400, race.player.getX(), 0);
		Player.tilt(2);
		Player.idle(100);
		assertTrue(race.player.getX() < 400);
		assertEquals(0, race.player.getCurrentTileIndex()); // leaning left
		Player.idle(1500);
		assertEquals(153, race.player.getX(), 0); // 800 / 8.9518 + the bike's 64
		final ShadowSensorManager sensors = shadowOf((SensorManager) race.getSystemService(Context.SENSOR_SERVICE));
		// Only pause is checked here. resume lets the tilt below reach the bike again.
		controller.pause();
		assertFalse(sensors.hasListener(race)); // a paused race stops listening to the tilt
		controller.resume();
		Player.tilt(-2);
		Player.idle(100);
		assertEquals(2, race.player.getCurrentTileIndex()); // leaning right
		Player.idle(1500);
		assertEquals(596, race.player.getX(), 0); // 800 / 1.2104 - 64
	}

	@Test
	public void carsFallInThreeLanesOnceTheScorePassesOneHundred() {
		final BikeDriveActivity race = race();
		Player.touch(race, MotionEvent.ACTION_DOWN, 400, 600);
		Player.idle(1000); // 6 s: the left lane's turn passed below 100
		assertTrue(race.scor < 100);
		assertTrue(cars(race).isEmpty());
		Player.idle(4100); // past 100: the right (8 s), left (9 s) and middle (10 s) lanes sent theirs
		final List<Sprite> cars = cars(race);
		assertEquals(3, cars.size());
		final float[] x = new float[3];
		final float[] y = new float[3];
		for (int i = 0; i < 3; i++) {
			x[i] = cars.get(i).getX();
			y[i] = cars.get(i).getY();
		}
		assertEquals(593, x[0], 0); // 800 / 1.3473
		assertEquals(164, x[1], 0); // 800 / 4.8761
		assertEquals(390, x[2], 10); // 800 / 2.048, some slide sideways
		Player.idle(200);
		for (int i = 0; i < 3; i++) {
			// The cars move down the screen as y grows.
			assertTrue(cars.get(i).getY() > y[i]);
		}
	}

	@Test
	public void hittingACarEndsTheRunSavingItsCoinsAndShowingItsScore() {
		final BikeDriveActivity race = race();
		// The balance is set after the race opened. A gold coin adds 1, so 20 becomes 21.
		Player.setCoins(20);
		coinOnTheBike(race, "gold");
		race.addTarget((int) race.player.getX());
		Player.idle(6000);
		final Intent gameOver = Player.next(race);
		assertEquals(highscoreActivity.class.getName(), gameOver.getComponent().getClassName());
		// -1 is the default that getIntExtra gives when no score was sent.
		assertEquals(score(race), gameOver.getIntExtra("score", -1));
		assertEquals(21, Player.coins());
		final highscoreActivity screen = Player.follow(gameOver, highscoreActivity.class);
		assertEquals(race.score.getText(), ((TextView) screen.findViewById(R.id.textView4)).getText().toString());
	}

	@Test
	public void theRoadScrollsWhileRidingAndFasterWithAFingerHeld() {
		final BikeDriveActivity race = Player.open(BikeDriveActivity.class);
		// At 4 s the countdown still runs and the road has not moved.
		Player.idle(4000);
		assertEquals(0, race.Background.getY(), 0);
		Player.idle(1500);
		final float riding = roadMoved(race);
		assertTrue(riding > 0);
		Player.touch(race, MotionEvent.ACTION_DOWN, 400, 600);
		Player.idle(1500);
		assertTrue(roadMoved(race) > riding * 3 / 2);
	}

	/** How far the road layer moves in 0.2 s; it wraps within its own height. */
	private static float roadMoved(final BikeDriveActivity pRace) {
		final float from = pRace.Background.getY();
		Player.idle(200);
		final float height = pRace.Background.getHeight();
		final float to = pRace.Background.getY();
		assertTrue(to >= 0 && to < height);
		// This undoes the wrap. With height 1380, going from 1370 to 10 gives (10 - 1370 + 1380) %
		// 1380 = 20.
		return (to - from + height) % height;
	}
}
