package org.anddev.andengine.extension.input.touch.exception;

/** Stand-in for AndEngine GLES1's multi-touch extension: multi-touch can't be had. */
public class MultiTouchException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
