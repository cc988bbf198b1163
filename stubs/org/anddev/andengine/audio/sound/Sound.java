package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine GLES1: a sound that keeps its state and plays nothing. */
public class Sound extends BaseAudioEntity {
}
