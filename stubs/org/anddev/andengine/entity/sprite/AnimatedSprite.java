package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine GLES1: a sprite showing one tile of a tiled region, at the tile's size unless a size is
 * given. The current tile is kept by the region, as a deep copy of the region keeps its own.
 * animate() steps the tiles with update time and, when not looping, stops on the last.
 */
public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private boolean mAnimationRunning;
	private long mFrameDurationMilliseconds;
	private boolean mLoop;
	private float mAnimationSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileColumn, pTileRow);
	}

	public void animate(final long pFrameDurationMilliseconds, final boolean pLoop) {
		this.mFrameDurationMilliseconds = pFrameDurationMilliseconds;
		this.mLoop = pLoop;
		this.mAnimationSecondsElapsed = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mAnimationSecondsElapsed += pSecondsElapsed;
			final int tileCount = this.mTiledTextureRegion.getTileCount();
			int frame = (int) (this.mAnimationSecondsElapsed * 1000 / this.mFrameDurationMilliseconds);
			if (this.mLoop) {
				frame %= tileCount;
			} else if (frame >= tileCount - 1) {
				frame = tileCount - 1;
				this.mAnimationRunning = false;
			}
			this.setCurrentTileIndex(frame);
		}
	}
}
