package org.anddev.andengine.audio.sound;

/** Stand-in for AndEngine GLES1: the engine's sound manager, a type that the factory is handed. */
public class SoundManager {
}
