package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine GLES1: an image that can be placed on an atlas. */
public interface IBitmapTextureAtlasSource {
	public int getWidth();

	public int getHeight();
}
