package org.anddev.andengine.opengl.font;

/** Stand-in for AndEngine GLES1: fonts would be loaded to the GPU; there is none here. */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
