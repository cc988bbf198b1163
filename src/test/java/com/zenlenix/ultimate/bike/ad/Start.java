package com.zenlenix.ultimate.bike.ad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's launcher: Robolectric is the Android host here. It starts SplashActivity,
 * lets its 3 seconds pass on the main Looper's clock and prints the activity that it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// 3.1 s is just past the splash's 3 seconds, so its delayed start has already run. If
		// nothing started, "nothing" is printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("SplashActivity opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
	}
}
