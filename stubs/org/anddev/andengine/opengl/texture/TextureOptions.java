package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine GLES1: how a texture would be filtered; nothing is drawn here. */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
