package com.google.ads;

/** Stand-in for the AdMob SDK's banner sizes. */
public final class AdSize {
	/**
	 * AdMob's BANNER is 320x50. This one holds no size at all.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
