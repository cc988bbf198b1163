package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner view: a View that sits in its layout and shows nothing.
 * No ad service is reached.
 */
public class AdView extends View {
	public AdView(final Activity activity, final AdSize adSize, final String adUnitId) {
		super(activity);
	}

	public void loadAd(final AdRequest adRequest) {
	}
}
