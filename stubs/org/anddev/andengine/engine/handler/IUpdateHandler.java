package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine GLES1: something the engine or an entity updates with the seconds elapsed. */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
