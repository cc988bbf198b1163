package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine GLES1: shows the splash image, scaled from getSplashScaleFrom() to 1, and after
 * getSplashDuration() seconds of engine time starts the follow-up activity and finishes.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {
	private IBitmapTextureAtlasSource mSplashTextureAtlasSource;
	private TextureRegion mLoadingScreenTextureRegion;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected float getSplashScaleFrom() {
		return 1;
	}

	@Override
	public Engine onLoadEngine() {
		this.mSplashTextureAtlasSource = this.onGetSplashTextureAtlasSource();
		final int width = this.mSplashTextureAtlasSource.getWidth();
		final int height = this.mSplashTextureAtlasSource.getHeight();
		final Camera camera = new Camera(0, 0, width, height);
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new RatioResolutionPolicy(width, height), camera));
	}

	@Override
	public void onLoadResources() {
		final BitmapTextureAtlas splashTexture = new BitmapTextureAtlas(this.mSplashTextureAtlasSource.getWidth(), this.mSplashTextureAtlasSource.getHeight(), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLoadingScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(splashTexture, this.mSplashTextureAtlasSource, 0, 0);
		this.mEngine.getTextureManager().loadTexture(splashTexture);
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		final Sprite splash = new Sprite(0, 0, this.mLoadingScreenTextureRegion);
		// The end scale is fixed at 1 here; AndEngine takes it from getSplashScaleTo(), which also
		// defaults to 1.
		splash.registerEntityModifier(new ScaleModifier(this.getSplashDuration(), this.getSplashScaleFrom(), 1));
		scene.attachChild(splash);
		return scene;
	}

	@Override
	public void onLoadComplete() {
		this.mEngine.registerUpdateHandler(new TimerHandler(this.getSplashDuration(), false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
				BaseSplashActivity.this.finish();
			}
		}));
	}
}
