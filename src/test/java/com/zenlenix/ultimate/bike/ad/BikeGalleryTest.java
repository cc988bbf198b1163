/*
 * Drives the bike gallery through taps at camera coordinates. Each test stores a coin balance and
 * opens the gallery from the shop. It then browses with the arrows, buys through the confirm
 * dialog and selects. Finally it checks the sprite tiles, the stored coins and the chosen
 * BikeGallery2.index.
 */
package com.zenlenix.ultimate.bike.ad;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bike gallery: a 320x470 camera (the display). Arrows 48x48 at (320/9.6, 470/2.9411) and
 * (320/1.2698, same y); Select from (320/2.8571, 470/1.1816); Buy from (320/1.3832, 470/1.084).
 */
@RunWith(RobolectricTestRunner.class)
public class BikeGalleryTest {
	/**
	 * These are the centres of the 48x48 arrows: 320/9.6 + 24 ≈ 57, 320/1.2698 + 24 ≈ 276 and
	 * 470/2.9411 + 24 ≈ 184.
	 */
	private static final float LEFT_X = 57, RIGHT_X = 276, ARROW_Y = 184;

	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	/**
	 * The shop button at (240, 192) opens the gallery, and its start intent is followed to build
	 * the gallery activity.
	 */
	private static BikeGallery2 gallery(final int pCoins) {
		final MyShop shop = Player.shop(pCoins);
		Player.tap(shop, 240, 192);
		return Player.follow(Player.next(shop), BikeGallery2.class);
	}

	private static void left(final BikeGallery2 pGallery) {
		Player.tap(pGallery, LEFT_X, ARROW_Y);
	}

	private static void right(final BikeGallery2 pGallery) {
		Player.tap(pGallery, RIGHT_X, ARROW_Y);
	}

	private static void buy(final BikeGallery2 pGallery) {
		// (267, 445) lies inside Buy, whose corner is at 320/1.3832 ≈ 231 and 470/1.084 ≈ 434.
		Player.tap(pGallery, 267, 445);
	}

	private static void select(final BikeGallery2 pGallery) {
		// (156, 433) lies right of and below Select's corner at 320/2.8571 ≈ 112 and 470/1.1816 ≈
		// 398.
		Player.tap(pGallery, 156, 433);
	}

	/** Bike, name and price tiles, lock and Buy, then the handling, top speed, engine and brakes bars. */
	private static void assertShows(final BikeGallery2 pGallery, final int pBike, final boolean pLocked, final int... pBars) {
		// The bike, name and price sprites all use the bike index as their tile index.
		assertEquals(pBike, pGallery.tiledbikes_sprt.getCurrentTileIndex());
		assertEquals(pBike, pGallery.tiledbikename_sprt.getCurrentTileIndex());
		assertEquals(pBike, pGallery.tiledoller_sprt.getCurrentTileIndex());
		// A locked bike shows both the lock and Buy; an owned bike shows neither.
		assertEquals(pLocked, pGallery.locked.isVisible());
		assertEquals(pLocked, pGallery.buy.isVisible());
		assertArrayEquals(pBars, new int[] { pGallery.bar_handling.getCurrentTileIndex(), pGallery.bar_topspeed.getCurrentTileIndex(),
				pGallery.bar_engine.getCurrentTileIndex(), pGallery.bar_breaks.getCurrentTileIndex() });
	}

	/**
	 * The arrows stop at the ends. The third right tap leaves bike 2 showing, and the third left
	 * tap leaves bike 0.
	 */
	@Test
	public void arrowsBrowseTheBikesWithTheirStats() {
		final BikeGallery2 gallery = gallery(0);
		assertShows(gallery, 0, false, 0, 0, 0, 0);
		right(gallery);
		assertShows(gallery, 1, true, 1, 1, 2, 2);
		right(gallery);
		right(gallery);
		assertShows(gallery, 2, true, 2, 2, 3, 2);
		left(gallery);
		assertShows(gallery, 1, true, 1, 1, 2, 2);
		left(gallery);
		left(gallery);
		assertShows(gallery, 0, false, 0, 0, 0, 0);
	}

	@Test
	public void boughtBikeCanBeSelectedForTheRace() {
		// 1500 coins pay for bike 1 at 500 (1500 to 1000) and then bike 2 at 1000 (1000 to 0).
		final BikeGallery2 gallery = gallery(1500);
		right(gallery);
		buy(gallery);
		assertEquals("Are you want to Buy...", Player.dialog());
		Player.answer(BUTTON_POSITIVE);
		assertEquals(1000, Player.coins());
		right(gallery);
		buy(gallery);
		Player.answer(BUTTON_POSITIVE);
		assertEquals(0, Player.coins());
		assertShows(gallery, 2, false, 2, 2, 3, 2);
		// Selecting an owned bike stores its index for the race and closes the gallery.
		select(gallery);
		assertEquals(2, BikeGallery2.index);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void lockedBikeOneCoinShortIsRefusedAndCannotBeSelected() {
		// Each balance is one coin short: 499 against bike 1's 500, then 999 against bike 2's
		// 1000. The second gallery call stores 999 anew.
		BikeGallery2 gallery = gallery(499);
		right(gallery);
		buy(gallery);
		assertEquals("You don't have enough coins", Player.dialog());
		Player.answer(BUTTON_NEGATIVE);
		gallery = gallery(999);
		right(gallery);
		right(gallery);
		buy(gallery);
		assertEquals("You don't have enough coins", Player.dialog());
		Player.answer(BUTTON_NEGATIVE);
		// Selecting a locked bike only shows a message, and the coins, index and activity stay as
		// they were.
		select(gallery);
		assertEquals("Please purchase this item first then select.", Player.dialog());
		assertEquals(999, Player.coins());
		assertEquals(0, BikeGallery2.index);
		assertFalse(gallery.isFinishing());
	}

	@Test
	public void firstBikeIsOwnedAndNotForSale() {
		// Bike 0 is owned from the start, so even with 5000 coins Buy opens no dialog and spends
		// nothing.
		final BikeGallery2 gallery = gallery(5000);
		buy(gallery);
		assertNull(Player.dialog());
		assertEquals(5000, Player.coins());
		select(gallery);
		assertTrue(gallery.isFinishing());
		assertEquals(0, BikeGallery2.index);
	}
}
