package org.anddev.andengine.util.modifier;

/** Stand-in for AndEngine GLES1: changes an item over time and tells its listener when it starts and finishes. */
public interface IModifier<T> {
	/**
	 * AndEngine's version also declares reset, getDuration and listener registration.
	 */
	public void onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	public static interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
