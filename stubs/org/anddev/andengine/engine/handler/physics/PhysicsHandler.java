package org.anddev.andengine.engine.handler.physics;

/** Stand-in for AndEngine GLES1: only the type, which the game declares fields of and never makes. */
public class PhysicsHandler {
}
