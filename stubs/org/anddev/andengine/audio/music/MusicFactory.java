package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

/** Stand-in for AndEngine GLES1: opens the music asset (IOException when it is missing) and makes its Music. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
