/*
 * Shows gfx/Splash.png in portrait for 3 seconds and then starts MainMenu. The splash base class
 * calls each override below to get these settings.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {
	
	/* Constants. */
	private static final int SPLASH_DURATION = 3;
	/**
	 * With a starting scale of 1, the splash image begins at its normal size.
	 */
	private static final float SPLASH_SCALE_FROM = 1;

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
	@Override
	protected float getSplashDuration() {
		return SPLASH_DURATION;
	}
	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return MainMenu.class;
	}
	@Override
	protected float getSplashScaleFrom() {
		return SPLASH_SCALE_FROM;
	}
	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		return new AssetBitmapTextureAtlasSource(this, "gfx/Splash.png");
	}

}
