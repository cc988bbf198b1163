package org.anddev.andengine.opengl.font;

/** Stand-in for AndEngine GLES1: keeps the asset folder that font files would be read from. */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
