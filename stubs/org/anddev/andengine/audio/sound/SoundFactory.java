package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

/** Stand-in for AndEngine GLES1: opens the sound asset (IOException when it is missing) and makes its Sound. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
