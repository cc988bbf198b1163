package com.zenlenix.ultimate.bike.ad;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Before
	public void freshInstall() {
		Player.freshInstall();
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		final MainMenu menu = Player.open(MainMenu.class);
		Player.tap(menu, 160, 126);
		assertEquals(BikeDriveActivity.class.getName(), Player.next(menu).getComponent().getClassName());
		Player.tap(menu, 160, 175);
		assertEquals(MyShop.class.getName(), Player.next(menu).getComponent().getClassName());
		Player.tap(menu, 160, 222);
		assertEquals(HighScoreActivity2.class.getName(), Player.next(menu).getComponent().getClassName());
		Player.tap(menu, 160, 270);
		assertEquals(AboutActivity.class.getName(), Player.next(menu).getComponent().getClassName());
	}
}
