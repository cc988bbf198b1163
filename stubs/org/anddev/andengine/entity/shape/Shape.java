package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine GLES1: an entity with a size. Its bounds on screen are its size scaled about its centre;
 * they decide what it collides with and which touches it holds.
 */
public abstract class Shape extends Entity implements ITouchArea {
	protected float mWidth;
	protected float mHeight;
	private boolean mCullingEnabled;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	/**
	 * These bounds stay axis-aligned and ignore rotation and any parent, so collidesWith, contains
	 * and convertSceneToLocalCoordinates do too, unlike AndEngine, which tests the shape's
	 * transformed corners in scene coordinates.
	 */
	private float getHalfWidthScaled() {
		return Math.abs(this.mWidth * this.mScaleX) / 2;
	}

	private float getHalfHeightScaled() {
		return Math.abs(this.mHeight * this.mScaleY) / 2;
	}

	private float getCenterX() {
		return this.mX + this.mWidth / 2;
	}

	private float getCenterY() {
		return this.mY + this.mHeight / 2;
	}

	/** False for null: no shape to hit. */
	public boolean collidesWith(final Shape pOtherShape) {
		return pOtherShape != null
				&& Math.abs(this.getCenterX() - pOtherShape.getCenterX()) < this.getHalfWidthScaled() + pOtherShape.getHalfWidthScaled()
				&& Math.abs(this.getCenterY() - pOtherShape.getCenterY()) < this.getHalfHeightScaled() + pOtherShape.getHalfHeightScaled();
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - this.getCenterX()) <= this.getHalfWidthScaled() && Math.abs(pY - this.getCenterY()) <= this.getHalfHeightScaled();
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { this.getCenterX() + (pX - this.getCenterX()) / this.mScaleX - this.mX, this.getCenterY() + (pY - this.getCenterY()) / this.mScaleY - this.mY };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
