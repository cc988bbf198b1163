package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/**
 * Stand-in for AndEngine GLES1: a text that can be changed, up to the number of characters it was made for;
 * longer text is cut to that length.
 */
public class ChangeableText extends Entity {
	private final int mCharactersMaximum;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY);
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public String getText() {
		return this.mText;
	}

	public void setText(final String pText) {
		this.mText = (pText.length() > this.mCharactersMaximum) ? pText.substring(0, this.mCharactersMaximum) : pText;
	}
}
