package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Stand-in for AndEngine GLES1: moves an entity's y over its duration. */
public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pValue) {
		pEntity.setPosition(pEntity.getX(), pValue);
	}
}
