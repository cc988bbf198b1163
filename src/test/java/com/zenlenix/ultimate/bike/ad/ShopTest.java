/*
 * Opens the shop with a set balance and taps each of its five buttons, checking which screen each
 * one starts. It then buys bike 1 in the gallery and brings the shop back through its lifecycle to
 * see the balance label redrawn.
 */
package com.zenlenix.ultimate.bike.ad;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shop: a 480x800 camera, five buttons at x 152 (176 wide, 60 high) and back at (75, 615). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	@Test
	public void shopShowsTheBalanceAndOpensItsScreens() {
		final ActivityController<MyShop> controller = Player.shopController(1200);
		final MyShop shop = controller.get();
		assertEquals("1200", shop.Amount.getText());
		// x 240 is the buttons' centre (152 + 176 / 2), and each y falls inside one 60-high
		// button, top to bottom.
		final int[] buttonY = { 192, 267, 335, 401, 470 };
		final Class<?>[] screens = { BikeGallery2.class, Jump.class, SpeedUp.class, CoinsActivity2.class, RoadActivity2.class };
		for (int i = 0; i < screens.length; i++) {
			Player.tap(shop, 240, buttonY[i]);
			assertEquals(screens[i].getName(), Player.next(shop).getComponent().getClassName());
		}
		// Bike 1 bought in the gallery: back in the shop, the label shows what is left.
		Player.tap(shop, 240, 192);
		// The shop is paused and stopped as if the gallery now covered it, so that resuming it
		// later reruns its lifecycle.
		controller.pause().stop();
		final BikeGallery2 gallery = Player.follow(Player.next(shop), BikeGallery2.class);
		// The gallery taps choose bike 1, press buy, confirm the dialog and go back.
		Player.tap(gallery, 276, 184);
		Player.tap(gallery, 267, 445);
		Player.answer(BUTTON_POSITIVE);
		Player.tap(gallery, 30, 450);
		assertTrue(gallery.isFinishing());
		controller.restart().start().resume();
		// 1200 - 700 shows that bike 1 cost 500, and the label shows the new balance only after
		// the shop is restarted.
		assertEquals("700", shop.Amount.getText());
		assertFalse(shop.isFinishing());
		// (135, 640) falls on the back button that starts at (75, 615).
		Player.tap(shop, 135, 640);
		assertTrue(shop.isFinishing());
	}
}
