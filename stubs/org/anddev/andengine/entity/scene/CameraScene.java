package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** Stand-in for AndEngine GLES1: a scene laid out in a camera's coordinates, here always the game's own camera. */
public class CameraScene extends Scene {
	public CameraScene(final Camera pCamera) {
	}
}
