package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine GLES1: the ratio that a renderer would keep by letterboxing. Nothing is drawn here, so
 * the game view fills its frame and touches are mapped over its whole size.
 */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
