package com.zenlenix.ultimate.bike.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop: a 480x800 camera, five buttons at x 152 (176 wide, 60 high) and back at (75, 615). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	@Test
	public void shopShowsTheBalanceAndOpensItsScreens() {
		final MyShop shop = Player.shop(750);
		assertEquals("750", shop.Amount.getText());
		final int[] buttonY = { 192, 267, 335, 401, 470 };
		final Class<?>[] screens = { BikeGallery2.class, Jump.class, SpeedUp.class, CoinsActivity2.class, RoadActivity2.class };
		for (int i = 0; i < screens.length; i++) {
			Player.tap(shop, 240, buttonY[i]);
			assertEquals(screens[i].getName(), Player.next(shop).getComponent().getClassName());
		}
		assertFalse(shop.isFinishing());
		Player.tap(shop, 135, 640);
		assertTrue(shop.isFinishing());
	}
}
