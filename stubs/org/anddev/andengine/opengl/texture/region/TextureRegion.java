package org.anddev.andengine.opengl.texture.region;

/** Stand-in for AndEngine GLES1: an area of a texture atlas, of its source's pixel size. */
public class TextureRegion {
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
