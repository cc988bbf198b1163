/*
 * Checks the splash delay and the main menu. Each menu button is tapped at x = 160 on the engine
 * view, and the intent it starts is checked. The exit dialog, the music toggle and the About
 * screen's two links are checked as well.
 */
package com.zenlenix.ultimate.bike.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * This is the address that the Top games button must open with ACTION_VIEW.
	 */
	private static final String APP_WALL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_LEADBOLT_SECTION_ID";

	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	@Test
	public void splashOpensTheMenuAfterThreeSeconds() {
		final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// No intent at 2.8 s but one by 3.1 s puts the splash delay between those two times.
		Player.idle(2800);
		assertNull(Player.next(splash));
		Player.idle(300);
		assertEquals(MainMenu.class.getName(), Player.next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		final MainMenu menu = Player.open(MainMenu.class);
		// The menu buttons sit at y = 126, 175, 222 and 270, with the sound button at 317 and Top
		// games at 365.
		Player.tap(menu, 160, 126);
		assertEquals(BikeDriveActivity.class.getName(), Player.next(menu).getComponent().getClassName());
		Player.tap(menu, 160, 175);
		assertEquals(MyShop.class.getName(), Player.next(menu).getComponent().getClassName());
		Player.tap(menu, 160, 222);
		assertEquals(HighScoreActivity2.class.getName(), Player.next(menu).getComponent().getClassName());
		Player.tap(menu, 160, 270);
		assertEquals(AboutActivity.class.getName(), Player.next(menu).getComponent().getClassName());
	}

	@Test
	public void topGamesOpensTheAppWallOrSaysNothingCanOpenIt() {
		final MainMenu menu = Player.open(MainMenu.class);
		Player.tap(menu, 160, 365);
		final Intent wall = Player.next(menu);
		assertEquals(Intent.ACTION_VIEW, wall.getAction());
		assertEquals(APP_WALL, wall.getDataString());

		// With activity checking on, Robolectric throws ActivityNotFoundException for an intent
		// that nothing resolves, so the menu falls back to its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Player.tap(menu, 160, 365);
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeExiting() {
		final MainMenu menu = Player.open(MainMenu.class);
		menu.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's message and buttons are TextViews, so they are found by text in the dialog
		// window's view tree.
		assertNotNull(findText(dialog.getWindow().getDecorView(), "Do you want to Exit !"));
		findText(dialog.getWindow().getDecorView(), "No").performClick();
		// No dismisses the dialog and keeps the menu, while Yes finishes it.
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		findText(dialog.getWindow().getDecorView(), "Yes").performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void soundButtonMutesThenPlaysTheMusic() {
		final MainMenu menu = Player.open(MainMenu.class);
		// The music is playing once the menu opens. Tile 1 of the sound button marks the muted
		// state.
		assertTrue(MainMenu.mMusic.isPlaying());
		Player.tap(menu, 160, 317);
		assertEquals(1, menu.btn_sound.getCurrentTileIndex());
		assertFalse(MainMenu.mMusic.isPlaying());
		Player.tap(menu, 160, 317);
		assertEquals(0, menu.btn_sound.getCurrentTileIndex());
		assertTrue(MainMenu.mMusic.isPlaying());
	}

	@Test
	public void aboutOpensTheAppWallAndAMailChooser() {
		final AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		about.findViewById(R.id.txt_moreapps).performClick();
		assertEquals(Intent.ACTION_VIEW, Player.next(about).getAction());
		// about_TextView03 sends mail through a chooser, whose EXTRA_INTENT carries the
		// ACTION_SEND intent.
		about.findViewById(R.id.about_TextView03).performClick();
		final Intent chooser = Player.next(about);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		about.findViewById(R.id.txt_moreapps).performClick();
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
	}

	private static TextView findText(final View pRoot, final String pText) {
		// contentEquals compares the CharSequence from getText without turning it into a String
		// first.
		return (TextView) Player.find(pRoot, v -> v instanceof TextView && pText.contentEquals(((TextView) v).getText()));
	}
}
