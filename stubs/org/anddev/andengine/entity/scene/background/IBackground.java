package org.anddev.andengine.entity.scene.background;

/** Stand-in for AndEngine GLES1: a scene's background, updated with its scene. */
public interface IBackground {
	public void onUpdate(final float pSecondsElapsed);
}
