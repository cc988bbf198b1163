package org.anddev.andengine.entity;

/** Stand-in for AndEngine GLES1: what the scene tree and the modifiers know of an entity. */
public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public void setRotation(final float pRotation);

	public void setScale(final float pScale);

	public void onUpdate(final float pSecondsElapsed);
}
