package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine GLES1: a texture of a given size that image sources are placed on. */
public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;

	/**
	 * Any size is accepted here, unlike AndEngine, which throws unless both sizes are powers of
	 * two.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** A source placed at an offset must lie within the atlas. */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pSource.getWidth() > this.mWidth || pTexturePositionY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied source " + pSource + " exceeds the bounds of the atlas.");
		}
	}
}
