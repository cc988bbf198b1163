package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.input.touch.controller.ITouchController;

/**
 * Stand-in for AndEngine GLES1's multi-touch extension: with it the engine hands every finger's
 * touches to the scene, not only the first finger's.
 */
public class MultiTouchController implements ITouchController {
}
