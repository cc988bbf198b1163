package com.zenlenix.ultimate.bike.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Plays the game as a user would: touches on the engine's view in camera coordinates, and time. */
final class Player {
	private Player() {
	}

	/** Robolectric keeps static fields between tests: put the game's statics back as a fresh install has them. */
	static void freshInstall() {
		MainMenu.playmusic = true;
		MainMenu.stopmusic = false;
		MainMenu.mMusic = null;
		BikeDriveActivity.countbonus = 0;
		BikeDriveActivity.sound = true;
		BikeDriveActivity.playmusic = true;
		BikeDriveActivity.Gameover = false;
		BikeDriveActivity.lastdollar = 0;
		BikeDriveActivity.count = 0;
		BikeDriveActivity.isgameover = false;
		BikeGallery2.index = 0;
		RoadActivity2.index = 0;
		CoinsActivity2.coins_bullet = false;
		CoinsActivity2.coins1_bullet1 = true;
		CoinsActivity2.bonus = 0;
		Jump.count_jump_value = 0;
		Jump.TouchJump = false;
		Jump.TouchJump1 = true;
		SpeedUp.speedup = false;
		SpeedUp.touchspeedup = false;
		SpeedUp.touchspeedup1 = true;
		MyShop.lastdollar = 0;
		MyShop.lastcountbonus1 = 0;
		highscoreActivity.retrystag = false;
		AutoVerticalParallaxBackground.mParallaxChangePerSecond = 0;
	}

	static <T extends Activity> T open(final Class<T> pClass) {
		final T activity = Robolectric.setupActivity(pClass);
		// Lets work posted during startup run, such as the engine's first updates.
		idle(50);
		return activity;
	}

	/** Starts the activity that the intent names, as the system would. */
	static <T extends Activity> T follow(final Intent pIntent, final Class<T> pClass) {
		final T activity = Robolectric.buildActivity(pClass, pIntent).setup().get();
		idle(50);
		return activity;
	}

	static MyShop shop(final int pCoins) {
		return shopController(pCoins).get();
	}

	/** Stores the coin balance where the game keeps it, then opens the shop from the main menu. */
	static ActivityController<MyShop> shopController(final int pCoins) {
		setCoins(pCoins);
		final MainMenu menu = open(MainMenu.class);
		tap(menu, 160, 175);
		// The shop is built from the intent the menu started, just as the system would start it.
		final ActivityController<MyShop> controller = Robolectric.buildActivity(MyShop.class, next(menu)).setup();
		idle(50);
		return controller;
	}

	static void setCoins(final int pCoins) {
		// The file and key the game reads the balance from. commit writes before returning, so the
		// next activity sees the value.
		RuntimeEnvironment.getApplication().getSharedPreferences("high_score", Context.MODE_PRIVATE).edit().putInt("lastcount", pCoins).commit();
	}

	/** The stored coin balance. */
	static int coins() {
		// -1 when no balance was ever stored, which tells "never set" apart from 0.
		return RuntimeEnvironment.getApplication().getSharedPreferences("high_score", Context.MODE_PRIVATE).getInt("lastcount", -1);
	}

	/** The message of the latest dialog, or null if none showed. */
	static String dialog() {
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog can be one shown earlier in the same test. Tests read this straight
		// after the action that should show a dialog.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	/** Clicks a button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE) of the latest dialog. */
	static void answer(final int pWhich) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(pWhich).performClick();
		idle(50);
	}

	static Intent next(final Activity pActivity) {
		// Each started intent is returned once and then removed; null when none is left. That is
		// why the tests can assert null after a read.
		return shadowOf(pActivity).getNextStartedActivity();
	}

	static void idle(final long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	static void tap(final BaseGameActivity pActivity, final float pX, final float pY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		// Down and up land on the same point, since controls may act on either one.
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
		idle(50);
	}

	/** A finger put down on a control that acts on the press and leaves the screen (the pause board's buttons). */
	static void press(final BaseGameActivity pActivity, final float pX, final float pY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		idle(50);
	}

	/** A touch at camera coordinates on the activity's engine view. */
	static void touch(final BaseGameActivity pActivity, final int pAction, final float pX, final float pY) {
		final View view = find(pActivity.getWindow().getDecorView(), v -> v instanceof RenderSurfaceView);
		final Camera camera = pActivity.getEngine().getCamera();
		// Camera to view pixels: with a 320-wide camera on a 640-wide view, x 160 becomes 320. The
		// camera's minimum is subtracted first, so the camera may also be offset.
		final float x = (pX - camera.getMinX()) * view.getWidth() / camera.getWidth();
		final float y = (pY - camera.getMinY()) * view.getHeight() / camera.getHeight();
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool and must not be used after this.
		event.recycle();
	}

	/** Gives the device an accelerometer; call it before the activity that listens to it starts. */
	static void addAccelerometer() {
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Holds the device tilted sideways: the accelerometer reads pX (m/s^2) on its x axis and gravity on z. */
	static void tilt(final float pX) {
		final Sensor accelerometer = sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Values are x, y and z in m/s^2; 9.81 is standard gravity, so the device reads as lying
		// flat with a sideways tilt of pX.
		shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { pX, 0, 9.81f }).build());
	}

	/** What is attached to an entity now, in order. */
	static List<IEntity> children(final Entity pEntity) {
		final List<IEntity> children = new ArrayList<IEntity>();
		// A copy, so children detached later do not change a list already taken.
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			children.add(pEntity.getChild(i));
		}
		return children;
	}

	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** The first view in the tree, depth first, that matches. */
	static View find(final View pView, final Predicate<View> pMatch) {
		// The root itself is tested first, so it can be the match; null when nothing matches.
		if (pMatch.test(pView)) {
			return pView;
		}
		if (pView instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) pView;
			for (int i = 0; i < group.getChildCount(); i++) {
				final View found = find(group.getChildAt(i), pMatch);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
