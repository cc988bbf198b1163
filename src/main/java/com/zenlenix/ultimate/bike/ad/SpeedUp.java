/*
 * Shows a portrait shop screen where the player can buy a one-time speed-up for 200 coins. The
 * coin balance is copied from MyShop when the activity is created. The engine callbacks then run
 * in order: onLoadEngine sizes the camera to the display, onLoadResources loads textures from gfx/
 * and the click sound from mfx/, and onLoadScene places every sprite as a fraction of that screen
 * size. On release, the buy button asks to confirm or reports too few coins. Confirming stores the
 * reduced balance in preferences and clears the static touchspeedup1 flag. A per-frame handler
 * reads that flag to hide the lock image and the buy button.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SpeedUp extends BaseGameActivity {
	/**
	 * Screen size in pixels, read from the display in onLoadEngine and used again in onLoadScene,
	 * so the engine must be loaded before the scene is built.
	 */
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;
	private Scene mscene;

	private Camera mCamera;
	static boolean speedup = false;
	/* Sprites */
	Sprite back;
	AnimatedSprite buy;
	Sprite locked;
	Sprite Dollar;
	Sprite background;
	/* Textures Regions */
	TextureRegion background_1_rgn;

	TiledTextureRegion buytextureregion;
	TextureRegion lockedtextureregion;
	TextureRegion Dollartextureregion;

	private Sound buttonssound;

	/**
	 * While touchspeedup1 is true the speed-up is still for sale. Both flags are public static, so
	 * they keep their values after this activity finishes, for as long as the process lives.
	 */
	public static boolean touchspeedup1 = true;
	public static boolean touchspeedup = false;
	SharedPreferences preferences;
	/**
	 * Coin balance for this screen; a purchase needs at least 200 and writes the reduced value
	 * back to preferences.
	 */
	int lastcountbonus1 = 0;

	private BitmapTextureAtlas background_atls;
	private BitmapTextureAtlas buytexture;
	private BitmapTextureAtlas lockedtexture;
	private BitmapTextureAtlas Dollartexture;

	private BitmapTextureAtlas backtexture;
	TextureRegion backtextureregion;

	protected void onCreate(Bundle pSavedInstanceState) {
		// The balance is taken once, so coin changes made elsewhere while this screen is open are
		// not seen here.
		lastcountbonus1 = MyShop.lastcountbonus1;
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
		// The camera covers the whole display one to one, and RatioResolutionPolicy keeps the
		// display's own aspect ratio.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final Engine engine = new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsSound(true).setNeedsMusic(true));
		return engine;
	}

	@Override
	public void onLoadResources() {
		// Asset names below resolve under this path, so "back.png" is read from gfx/back.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		background_atls = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		background_1_rgn = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background_atls, this, "speedupbg.jpg", 0, 0);

		// back
		backtexture = new BitmapTextureAtlas(256, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backtextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backtexture, this, "back.png", 0, 0);

		/* locked region */
		lockedtexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lockedtextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(lockedtexture, this, "lockimg.png", 0, 0);
		/* Buy */
		buytexture = new BitmapTextureAtlas(512, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The image is split into 2 columns and 1 row: tile 0 is the normal button and tile 1 is
		// the pressed look.
		buytextureregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(buytexture, this, "selectbuy.png", 0, 0,
						2, 1);

		/* Dollar */
		Dollartexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Dollartextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Dollartexture, this, "dollar200.png", 0, 0);

		/* Sounds */
		SoundFactory.setAssetBasePath("mfx/");
		// If the sound cannot be loaded, the error is printed and resource loading carries on.
		try {
			buttonssound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "buttonssound.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A region can only be drawn after its atlas has been handed to the texture manager.
		mEngine.getTextureManager().loadTextures(background_atls, backtexture,
				Dollartexture, buytexture, lockedtexture);

	}

	@Override
	public Scene onLoadScene() {

		this.mscene = new Scene();

		// background
		background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				background_1_rgn);
		this.mscene.attachChild(background);

		// locked-Image
		locked = new Sprite(CAMERA_WIDTH / 10.6666f, CAMERA_HEIGHT / 4.8484f,
				(CAMERA_WIDTH / 1.1085f) - (CAMERA_WIDTH / 10.6666f),
				(CAMERA_HEIGHT / 1.8952f) - (CAMERA_HEIGHT / 4.8484f),
				lockedtextureregion);
		mscene.attachChild(locked);
		// dollar image
		Dollar = new Sprite(CAMERA_WIDTH / 8.2758f, CAMERA_HEIGHT / 6.3492f,
				(CAMERA_WIDTH / 3.3802f) - (CAMERA_WIDTH / 8.2758f),
				(CAMERA_HEIGHT / 5.2631f) - (CAMERA_HEIGHT / 6.3492f),
				Dollartextureregion);
		mscene.attachChild(Dollar);

		// back button

		back = new Sprite(CAMERA_WIDTH / 34.2857f, CAMERA_HEIGHT / 1.0854f,
				backtextureregion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					buttonssound();
					finish();
				}
				return true;

			}
		};
		this.mscene.registerTouchArea(back);
		mscene.attachChild(back);

		// buy button
		buy = new AnimatedSprite(CAMERA_WIDTH / 1.3832f, CAMERA_HEIGHT / 1.0840f,
				(CAMERA_WIDTH / 1.0572f) - (CAMERA_WIDTH / 1.3832f),
				(CAMERA_HEIGHT / 1.0296f) - (CAMERA_HEIGHT / 1.084f),
				buytextureregion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// A press shows the pressed tile and clicks, a release restores the normal tile
				// and decides the purchase, and a move also restores the normal tile.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					buy.setCurrentTileIndex(1, 0);
					buttonssound();
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					buy.setCurrentTileIndex(0);
					if (lastcountbonus1 >= 200) {
						// Android dialogs must be built on the UI thread, and this touch callback
						// comes from the engine, so the dialog work is posted with runOnUiThread.
						runOnUiThread(new Runnable() {

							public void run() {
								AlertDialog.Builder dialog = new AlertDialog.Builder(
										SpeedUp.this);
								dialog.setTitle("Purchase");
								dialog.setMessage("Are you want to Purchase...");
								// Yes Button
								dialog.setPositiveButton("Purchase",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int which) {
												touchspeedup = true;
												preferences = getSharedPreferences(
														"high_score",
														Context.MODE_PRIVATE);
												// For example, 350 coins become 150. That value is
												// stored under "lastcount" in the private
												// "high_score" preferences, and commit writes it
												// before the screen closes.
												if (lastcountbonus1 >= 0) {
													lastcountbonus1 = lastcountbonus1 - 200;
												}
												SharedPreferences.Editor editor = preferences
														.edit();
												editor.putInt("lastcount",
														lastcountbonus1);
												editor.commit();
												// Clearing the flag makes the next frame hide the
												// lock and the buy button; because the flag is
												// static, they stay hidden if the screen is
												// reopened.
												touchspeedup1 = false;
												finish();

											}
										});
								// No button
								dialog.setNegativeButton("Cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												// Cancel closes the whole screen, not only the
												// dialog.
												finish();
											}
										});

								dialog.show();
							}
						});
					} else {
						runOnUiThread(new Runnable() {

							public void run() {
								AlertDialog.Builder dialog = new AlertDialog.Builder(
										SpeedUp.this);
								dialog.setTitle("Can not buy");
								dialog.setMessage("You don't have enough coins");

								dialog.setNegativeButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												// Dismissing the not-enough-coins dialog also leaves
												// the shop.
												finish();
											}
										});

								dialog.show();
							}
						});
					}
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					buy.setCurrentTileIndex(0, 0);
				}
				return true;

			}
		};
		this.mscene.registerTouchArea(buy);
		mscene.attachChild(buy);

		// Runs every frame and polls the static flag rather than reacting to the purchase
		// directly. Once the flag is false, it also removes the buy button's touch area so the
		// hidden button takes no touches.
		mscene.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				if (touchspeedup1) {
					locked.setVisible(true);
					buy.setVisible(true);
				} else {
					locked.setVisible(false);
					buy.setVisible(false);
					mscene.unregisterTouchArea(buy);
				}

			}

			public void reset() {
			}
		});

		return mscene;
	}

	@Override
	public void onLoadComplete() {
	}

	/* Button Sound Function */
	private void buttonssound() {
		buttonssound.play();
	}
}
