package org.anddev.andengine.util;

import android.util.Log;

/** Stand-in for AndEngine GLES1: logs through android.util.Log. */
public class Debug {
	private static final String TAG = "AndEngine";

	/**
	 * Always logs, while AndEngine checks its debug level first.
	 */
	public static void d(final String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, TAG, pThrowable);
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e(TAG, pMessage, pThrowable);
	}
}
