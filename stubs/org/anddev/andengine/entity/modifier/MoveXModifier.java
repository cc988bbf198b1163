package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Stand-in for AndEngine GLES1: moves an entity's x over its duration. */
public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pValue) {
		pEntity.setPosition(pValue, pEntity.getY());
	}
}
