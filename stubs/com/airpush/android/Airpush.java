package com.airpush.android;

import android.content.Context;

/** Stand-in for the Airpush SDK: starting the smart wall ad does nothing. */
public class Airpush {
	public Airpush(final Context context) {
	}

	public void startSmartWallAd() {
	}
}
