package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/** Stand-in for AndEngine GLES1: a background that would draw a sprite; nothing is drawn here. */
public class SpriteBackground extends ColorBackground {
	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
	}
}
