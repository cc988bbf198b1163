package org.anddev.andengine.input.touch.controller;

/** Stand-in for AndEngine GLES1: the kind of touch handling that the engine is given. */
public interface ITouchController {
}
