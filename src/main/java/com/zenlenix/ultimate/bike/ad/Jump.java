/*
 * A shop screen on AndEngine's activity lifecycle that lets the player spend 200 coins on one
 * extra jump. The engine calls onLoadEngine, onLoadResources and then onLoadScene, in that order.
 * The scene relies on the camera size, textures, font and sound set up in the earlier steps.
 * Touching the buy button opens an Android dialog on the UI thread. Confirming adds one to the
 * static jump count, takes 200 from the coin balance and saves that balance. A per-frame update
 * handler shows or hides the lock image from the static TouchJump1 flag.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Jump extends BaseGameActivity {

	/**
	 * Static, so the bought jump count lasts beyond this activity instance and is shown again on
	 * the next visit; this class never reads it from or writes it to preferences.
	 */
	static int count_jump_value = 0;
	/**
	 * Local copy of the coin balance, taken from MyShop in onCreate; each purchase lowers it by
	 * 200 and saves it.
	 */
	int lastcountbonus1 = 0;
	Font fontObject;
	Sprite locked, Dollar, back;
	AnimatedSprite buy;
	/**
	 * Set true on each confirmed purchase and never reset in this class.
	 */
	public static Boolean TouchJump = false;
	/**
	 * Starts true and is cleared by a purchase; the update handler hides the lock sprite once it
	 * is false.
	 */
	public static Boolean TouchJump1 = true;
	ChangeableText jumps_count;
	Sprite background;
	SharedPreferences preferences;
	private Camera mCamera;
	/**
	 * Filled from the display in onLoadEngine, then used for every sprite position and for the
	 * font size.
	 */
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;
	private BitmapTextureAtlas mCustomFontTexture;
	private BitmapTextureAtlas background_atls;
	TextureRegion background_1_rgn;
	private BitmapTextureAtlas Dollartexture;
	TextureRegion Dollartextureregion;
	private BitmapTextureAtlas backtexture;
	TextureRegion backtextureregion;
	private BitmapTextureAtlas lockedtexture;
	TextureRegion lockedtextureregion;
	private BitmapTextureAtlas buytexture;
	TiledTextureRegion buytextureregion;
	private Scene mscene;
	private Sound buttonssound;

	protected void onCreate(Bundle pSavedInstanceState) {
		// Copied before super.onCreate so the balance is in place before the engine callbacks run.
		lastcountbonus1 = MyShop.lastcountbonus1;
		super.onCreate(pSavedInstanceState);

	}

	@Override
	public Engine onLoadEngine() {

		final Display display = getWindowManager().getDefaultDisplay();

		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
		// The camera matches the screen in pixels, so scene coordinates below are screen pixels.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final Engine engine = new Engine(new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsSound(true).setNeedsMusic(true));
		return engine;

	}

	@Override
	public void onLoadResources() {

		// Each atlas holds a single image placed at 0,0; the power-of-two atlas sizes must be
		// large enough for that image.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		background_atls = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		background_1_rgn = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background_atls, this, "jumpbg.jpg", 0, 0);

		backtexture = new BitmapTextureAtlas(256, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backtextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backtexture, this, "back.png", 0, 0);

		lockedtexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lockedtextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(lockedtexture, this, "lockimg.png", 0, 0);

		Dollartexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Dollartextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Dollartexture, this, "dollar200.png", 0, 0);

		buytexture = new BitmapTextureAtlas(512, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Two columns and one row: tile 0 is the normal button and tile 1 is the pressed look
		// shown on ACTION_DOWN.
		buytextureregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(buytexture, this, "selectbuy.png", 0, 0,
						2, 1);

		SoundFactory.setAssetBasePath("mfx/");
		// A failed sound load is only logged; loading goes on without the sound.
		try {
			buttonssound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "buttonssound.mp3");

		} catch (final IllegalStateException e1) {
			e1.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		mCustomFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The font height scales with screen width, e.g. 480 px wide gives 480/18 = 26 px, drawn
		// with a 2 px stroke in the second colour.
		fontObject = new StrokeFont(mCustomFontTexture,
				Typeface.create(Typeface.SERIF, Typeface.BOLD),
				CAMERA_WIDTH / 18, true, 0xFE829709, 2, Color.rgb(250, 183, 26));

		this.mEngine.getFontManager().loadFont(this.fontObject);

		this.mEngine.getTextureManager().loadTexture(mCustomFontTexture);

		// Creating the regions above only places the images; nothing is uploaded for drawing until
		// the atlases are loaded here.
		mEngine.getTextureManager().loadTextures(background_atls, backtexture,
				Dollartexture, buytexture, lockedtexture);
	}

	@Override
	public Scene onLoadScene() {

		this.mscene = new Scene();
		background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				background_1_rgn);

		this.mscene.attachChild(background);

		// The text's capacity is the length of the placeholder string, 22 characters, and "jump "
		// plus the count fits inside it.
		jumps_count = new ChangeableText(CAMERA_WIDTH / 2, 130, fontObject,
				"jump " + count_jump_value, "Seconds elapsed: XXXXX".length());

		mscene.attachChild(jumps_count);

		// Positions are screen fractions, with size given as right edge minus left edge; on
		// 480x800 the lock spans x 45 to 433 and y 165 to 422, so it is 388 by 257.
		locked = new Sprite(CAMERA_WIDTH / 10.6666f, CAMERA_HEIGHT / 4.8484f,
				(CAMERA_WIDTH / 1.1085f) - (CAMERA_WIDTH / 10.6666f),
				(CAMERA_HEIGHT / 1.8952f) - (CAMERA_HEIGHT / 4.8484f),
				lockedtextureregion);
		mscene.attachChild(locked);

		Dollar = new Sprite(CAMERA_WIDTH / 8.2758f, CAMERA_HEIGHT / 6.3492f,
				(CAMERA_WIDTH / 3.3802f) - (CAMERA_WIDTH / 8.2758f),
				(CAMERA_HEIGHT / 5.2631f) - (CAMERA_HEIGHT / 6.3492f),
				Dollartextureregion);

		mscene.attachChild(Dollar);

		// Uses the region's own size and reacts only to ACTION_DOWN, closing this screen;
		// returning true consumes every event on it.
		back = new Sprite(CAMERA_WIDTH / 34.2857f, CAMERA_HEIGHT / 1.0854f,
				backtextureregion) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					buttonssound();

					finish();

				}

				return true;
			}

		};
		this.mscene.registerTouchArea(back);
		this.mscene.attachChild(back);

		// On 480x800 this lands at x 347, y 738, 107 wide and 39 high, near the bottom-right
		// corner.
		buy = new AnimatedSprite((CAMERA_WIDTH / 1.3832f),
				(CAMERA_HEIGHT / 1.0840f), (CAMERA_WIDTH / 1.0572f)
						- (CAMERA_WIDTH / 1.3832f),
				(CAMERA_HEIGHT / 1.0296f) - (CAMERA_HEIGHT / 1.0840f),
				buytextureregion) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					buy.setCurrentTileIndex(1, 0);

					buttonssound();

				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					buy.setCurrentTileIndex(0);

					// A balance of exactly 200 is enough; anything lower shows the "Can not buy"
					// dialog instead.
					if (lastcountbonus1 >= 200) {
						// AlertDialog must be built and shown on the UI thread, not the engine
						// thread that delivers touch events.
						runOnUiThread(new Runnable() {

							public void run() {

								AlertDialog.Builder dialog = new AlertDialog.Builder(
										Jump.this);
								dialog.setTitle("Purchase");
								dialog.setMessage("Are you want to Purchase...");
								dialog.setPositiveButton("Purchase",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int which) {

												TouchJump = true;
												count_jump_value++;

												preferences = getSharedPreferences(
														"high_score",
														Context.MODE_PRIVATE);

												jumps_count.setText("jump "
														+ count_jump_value);

												if (lastcountbonus1 >= 0) {

													lastcountbonus1 -= 200;
												}
												// The balance is saved under "lastcount" with a
												// synchronous commit, e.g. 450 becomes 250.
												Editor editor = preferences
														.edit();
												editor.putInt("lastcount",
														lastcountbonus1);
												editor.commit();

												TouchJump1 = false;

											}
										});
								dialog.setNegativeButton("Cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												// Cancel leaves the whole screen, not just the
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
										Jump.this);
								dialog.setTitle("Can not buy");
								dialog.setMessage("You don't have enough coins");

								dialog.setNegativeButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												finish();
											}
										});
								dialog.show();

							}
						});

					}

				}

				// Dragging resets the button to its normal tile so it no longer looks pressed.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {

					buy.setCurrentTileIndex(0, 0);

				}

				return true;
			}

		};
		this.mscene.registerTouchArea(buy);
		this.mscene.attachChild(buy);

		// Polling the static flag every frame hides the lock right after a purchase and keeps it
		// hidden on later visits; the buy button stays visible in both branches.
		this.mscene.registerUpdateHandler(new IUpdateHandler() {

			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {

				if (TouchJump1) {
					locked.setVisible(true);
					buy.setVisible(true);

				}

				else {
					locked.setVisible(false);
					buy.setVisible(true);

				}
			}

		});

		return mscene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Plays the click sound loaded in onLoadResources.
	 */
	private void buttonssound() {
		buttonssound.play();
	}

}
