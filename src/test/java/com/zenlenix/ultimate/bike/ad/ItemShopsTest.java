/*
 * Buys each consumable from its shop screen and checks the static flags the race reads afterwards.
 * It also checks that a balance one coin short of the price is refused and the coins stay
 * unchanged.
 */
package com.zenlenix.ultimate.bike.ad;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jump, speed-up and bullets shops: a 320x470 camera (the display), Buy from (320/1.3832,
 * 470/1.084) to (320/1.0572, 470/1.0296). The race reads Jump.TouchJump and count_jump_value,
 * SpeedUp.touchspeedup and CoinsActivity2.coins_bullet.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemShopsTest {
	/**
	 * These are the y positions of each item's shop button, which is tapped at x = 240.
	 */
	private static final int JUMP_Y = 267, SPEED_UP_Y = 335, BULLETS_Y = 401;

	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	/** Opens the shop with the coins, then the item screen behind its shop button. */
	private static <T extends BaseGameActivity> T item(final int pCoins, final int pButtonY, final Class<T> pClass) {
		final MyShop shop = Player.shop(pCoins);
		Player.tap(shop, 240, pButtonY);
		return Player.follow(Player.next(shop), pClass);
	}

	private static void buy(final BaseGameActivity pScreen, final String pExpectedMessage, final int pButton) {
		// (267, 445) is the middle of Buy: (231.4 + 302.7) / 2 ≈ 267 and (433.6 + 456.5) / 2 ≈
		// 445.
		Player.tap(pScreen, 267, 445);
		assertEquals(pExpectedMessage, Player.dialog());
		Player.answer(pButton);
	}

	@Test
	public void jumpCosts200AndTheRaceOffersIt() {
		// The balance is exactly the price, so 200 coins leave 0 after the buy.
		final Jump jump = item(200, JUMP_Y, Jump.class);
		assertTrue(jump.locked.isVisible());
		buy(jump, "Are you want to Purchase...", BUTTON_POSITIVE);
		assertEquals(0, Player.coins());
		assertTrue(Jump.TouchJump);
		assertEquals(1, Jump.count_jump_value);
		// The label counts the jumps bought so far, and the lock hides once one is owned.
		assertEquals("jump 1", jump.jumps_count.getText());
		assertFalse(jump.locked.isVisible());
	}

	@Test
	public void speedUpCosts200AndTheRaceOffersIt() {
		final SpeedUp speedUp = item(200, SPEED_UP_Y, SpeedUp.class);
		buy(speedUp, "Are you want to Purchase...", BUTTON_POSITIVE);
		assertEquals(0, Player.coins());
		assertTrue(SpeedUp.touchspeedup);
		// The speed-up screen closes once the item is bought.
		assertTrue(speedUp.isFinishing());
	}

	@Test
	public void bulletsCost300AndTheRaceOffersThem() {
		final CoinsActivity2 bullets = item(300, BULLETS_Y, CoinsActivity2.class);
		buy(bullets, "Are you want to Purchase...", BUTTON_POSITIVE);
		assertEquals(0, Player.coins());
		assertTrue(CoinsActivity2.coins_bullet);
		assertTrue(bullets.isFinishing());
	}

	@Test
	public void eachShopRefusesOneCoinShortOfItsPrice() {
		// Each item() call stores its own balance, so the last one, 299, is what remains. The
		// bullets screen is also one coin short of its 300.
		final BaseGameActivity[] screens = { item(199, JUMP_Y, Jump.class), item(199, SPEED_UP_Y, SpeedUp.class), item(299, BULLETS_Y, CoinsActivity2.class) };
		for (final BaseGameActivity screen : screens) {
			buy(screen, "You don't have enough coins", BUTTON_NEGATIVE);
			// A refused buy also closes the screen.
			assertTrue(screen.isFinishing());
		}
		assertEquals(299, Player.coins());
		// No flag turns on and no jump is counted.
		assertFalse(Jump.TouchJump || SpeedUp.touchspeedup || CoinsActivity2.coins_bullet);
		assertEquals(0, Jump.count_jump_value);
	}
}
