package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine GLES1: a music track that keeps its state and plays nothing. */
public class Music extends BaseAudioEntity {
}
