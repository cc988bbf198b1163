package org.anddev.andengine.entity.scene.background;

/** Stand-in for AndEngine GLES1: a background of one colour; nothing is drawn here and nothing needs updating. */
public class ColorBackground implements IBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}
}
