/*
 * Opens the road picker through the shop's fifth button and steps its road tile with the arrows.
 * The tile stops at 0 on the left and at 2 on the right. Select then stores the shown tile in the
 * static RoadActivity2.index and closes the screen.
 */
package com.zenlenix.ultimate.bike.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The road picker: a 320x470 camera (the display). Arrows 48x48 at (320/9.6962, 470/1.8867) and
 * (320/1.2542, same y); Select from (320/2.8571, 470/1.1816).
 */
@RunWith(RobolectricTestRunner.class)
public class RoadTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	/**
	 * The tap lands at each arrow's centre: y 273 = 470 / 1.8867 (249) + 24, right x 279 = 255 +
	 * 24, left x 57 = 33 + 24.
	 */
	private static void step(final RoadActivity2 pRoads, final float pArrowX, final int pExpectedRoad) {
		Player.tap(pRoads, pArrowX, 273);
		assertEquals(pExpectedRoad, pRoads.road.getCurrentTileIndex());
	}

	@Test
	public void arrowsChooseTheRoadAndSelectTakesItForTheRace() {
		final MyShop shop = Player.shop(0);
		Player.tap(shop, 240, 470);
		final RoadActivity2 roads = Player.follow(Player.next(shop), RoadActivity2.class);
		assertEquals(0, roads.road.getCurrentTileIndex());
		step(roads, 279, 1);
		step(roads, 279, 2);
		step(roads, 279, 2);
		step(roads, 57, 1);
		step(roads, 57, 0);
		step(roads, 57, 0);
		step(roads, 279, 1);
		// This point lies past Select's corner at about (112, 398).
		Player.tap(roads, 156, 433);
		assertEquals(1, RoadActivity2.index);
		assertTrue(roads.isFinishing());
	}
}
