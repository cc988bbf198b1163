package org.anddev.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine GLES1: a region split into columns x rows of equal tiles, numbered row by row, with the
 * tile currently shown.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		if (pTileIndex < this.getTileCount()) {
			this.mCurrentTileIndex = pTileIndex;
		}
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.setCurrentTileIndex(pTileRow * this.mTileColumns + pTileColumn);
	}

	/** A region of the same tiles that keeps its own current tile. */
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.getWidth(), this.getHeight(), this.mTileColumns, this.mTileRows);
	}
}
