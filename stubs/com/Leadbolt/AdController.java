package com.Leadbolt;

import android.content.Context;

/** Stand-in for the Leadbolt SDK's ad controller: loading an ad does nothing. */
public class AdController {
	public AdController(final Context context, final String sectionId) {
	}

	public void loadAd() {
	}
}
