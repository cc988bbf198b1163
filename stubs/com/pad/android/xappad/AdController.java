package com.pad.android.xappad;

import android.content.Context;

/** Stand-in for the xAppAd SDK's ad controller: loading an icon ad does nothing. */
public class AdController {
	public AdController(final Context context, final String sectionId) {
	}

	public void loadIcon() {
	}
}
