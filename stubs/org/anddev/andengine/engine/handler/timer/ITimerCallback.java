package org.anddev.andengine.engine.handler.timer;

/** Stand-in for AndEngine GLES1: told when a TimerHandler's time has passed. */
public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
