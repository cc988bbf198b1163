package org.anddev.andengine.audio.music;

/** Stand-in for AndEngine GLES1: the engine's music manager, a type that the factory is handed. */
public class MusicManager {
}
