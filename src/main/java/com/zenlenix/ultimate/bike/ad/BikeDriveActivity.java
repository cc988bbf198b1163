/*
 * Runs one round of a portrait, vertically scrolling bike race on AndEngine, from loading through
 * a four-step countdown to the crash that ends it. The engine callbacks build an 800×1380 camera,
 * load the textures, fonts, music and sounds picked by static choices from other screens, then
 * build the scene with the player, HUD, power-up buttons and a scrolling road. One scene update
 * handler advances distance and score every frame, sets enemy speed and scroll rate from the touch
 * mode (nedle) and score, steers the bike from the accelerometer readings that onSensorChanged
 * stores, and tests each enemy against the player and the single bullet. Repeating timers queue
 * enemies, which the handler merges after its collision loop, and raise coin-wave flags that two
 * fast timers turn into falling coins. A collision calls terminator, which adds the round's bonus
 * to the stored total, clears the scene and opens the high-score screen; the back key instead
 * shows a menu to resume, replay or leave.
 */
package com.zenlenix.ultimate.bike.ad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * The activity is its own scene touch listener, which drives acceleration and firing, and its own
 * accelerometer listener, which feeds steering; both write fields that the per-frame update
 * handler reads.
 */
public class BikeDriveActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener, SensorEventListener {

	/**
	 * Static camera size, set to 800 and 1380 in onLoadEngine before any layout code runs; every
	 * position below that is written as a fraction divides one of these two values.
	 */
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;

	// ===========================================================
	// Fields
	// ===========================================================
	private Sound mCountdownSound;
	private Sound mCrashSound;
	private Sound mFireSound;
	/**
	 * Round bonus count, reset in onCreate. Pickups add 1, 2 or 3 by coin colour and a bullet hit
	 * adds 5; BonusCounting shows it, and terminator or the main-menu button adds it to the stored
	 * "lastcount" total.
	 */
	public static int countbonus = 0;
	/**
	 * Reset in onLoadComplete and advanced once per frame by the update handler through addPoints.
	 */
	public static final HudScore scores = new HudScore();
	/**
	 * Static so the audio choice carries over to the next round: sound follows the toggle sprite's
	 * tile, and playmusic gates the two music tracks, the coin sound and the crash and countdown
	 * sounds.
	 */
	static boolean sound = true;
	static boolean playmusic = true;
	public static boolean Gameover = false;

	/**
	 * Accelerometer readings cast to int, so any reading between -1 and 1 becomes 0; the steering
	 * methods do nothing on a frame where both are 0.
	 */
	private int accellerometerSpeedX;
	private int accellerometerSpeedY;
	public static int lastdollar = 0;
	SharedPreferences preferences;
	private Sound mCoinSound;
	Sprite jump;
	Sprite bullet;
	Sprite meter;
	Sprite needle;
	ChangeableText bikeGair;
	ChangeableText Multiply;
	ChangeableText Multiply2;
	ChangeableText BonusCounting;
	ChangeableText score;
	ChangeableText jumps;

	ChangeableText firecount;

	private Camera mCamera;
	private Scene mMainScene;
	static int count = 0;

	ParallaxBackground2d.ParallaxBackground2dEntity par;
	ParallaxBackground2d verticalParallaxBackground;

	private BitmapTextureAtlas tiledsound_TextureAtlas;

	private TextureRegion bulletTextureRegion;
	private BitmapTextureAtlas bulletTexture;
	private TextureRegion bullet_fireTextureRegion;
	private BitmapTextureAtlas bullet_fireTexture;
	private TextureRegion SpeedupTextureRegion;
	private TextureRegion MeterTextureRegion;
	private TextureRegion NeedleTextureRegion;
	private TextureRegion BonusTextureRegion1;
	private TextureRegion GreenCoinTextureRegion1;
	private TextureRegion RedCoinTextureRegion1;
	private TextureRegion BonusTextureRegion2;
	private TextureRegion jumpTextureRegion;
	private BitmapTextureAtlas speedup;
	private BitmapTextureAtlas addtexture;
	private BitmapTextureAtlas jumpTexture;
	private BitmapTextureAtlas Meter;
	private BitmapTextureAtlas Needle;
	private BitmapTextureAtlas bonus1;
	private BitmapTextureAtlas GreenCoin;
	private BitmapTextureAtlas RedCoin;
	private BitmapTextureAtlas bonus2;
	private TiledTextureRegion tiledsound_Region;
	private AnimatedSprite tiledsound_sprt;
	TextureRegion addtextureregion;
	private TextureRegion mParallaxLayerMid;
	private TextureRegion mPausedTextureRegion;

	private BitmapTextureAtlas mBitmapTextureAtlas2;
	private BitmapTextureAtlas mVerticalParallaxBackgroundTexture;
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mCustomFontTexture;
	private BitmapTextureAtlas ChildboardTexture;
	private BitmapTextureAtlas MainmenuTexture;
	private BitmapTextureAtlas ReplayTexture;
	private BitmapTextureAtlas ResumeTexture;

	private BitmapTextureAtlas mPlayerTexture;
	private BitmapTextureAtlas EnemyCar1;
	private BitmapTextureAtlas EnemyCar2;
	private BitmapTextureAtlas EnemyCar3;
	private BitmapTextureAtlas EnemyCar4;
	private BitmapTextureAtlas EnemyCar5;
	private TextureRegion EnemyTextureRegion1;
	private TextureRegion EnemyTextureRegion2;
	private TextureRegion EnemyTextureRegion3;
	private TextureRegion EnemyTextureRegion4;
	private TextureRegion EnemyTextureRegion5;
	private TiledTextureRegion mPlayerTextureRegion;
	private Font mFont;
	Font fontObject;
	private Font mCustomFont;
	private boolean pauseFlag;
	public static boolean isgameover;
	AnimatedSprite player;
	/**
	 * Target x of the player. It starts at the player's spawn x, steering moves and clamps it, and
	 * the update handler passes it to every setPosition, so the bike's x always comes from here.
	 */
	private float sX;
	float new_x;
	int width;
	int height;
	Sprite Bonusshow;
	/**
	 * Needle angle in degrees, starting at 30; needleRotation moves it by one degree per frame in
	 * the direction that nedle selects.
	 */
	float rotation = 30;
	Sprite SpeedUP;
	Sprite Musicon;
	Sprite pausedSprite;
	TimerHandler spriteTimerHandler1;
	TimerHandler spriteTimerHandler2;
	int pause;
	int y = 120;
	float timer;
	float timer11;
	/**
	 * targetLL holds the enemies the update handler checks each frame. Spawn timers add to
	 * TargetsToBeAdded instead, and the handler merges that list only after its iterator loop, so
	 * no spawn alters targetLL during iteration.
	 */
	private LinkedList targetLL;
	private LinkedList TargetsToBeAdded;
	/**
	 * Coin-wave requests: each is raised by its own repeating timer and cleared by throwCoins or
	 * throwCoinsright once its wave is spent. Per side the checks are chained with else-if, so
	 * only one wave runs at a time and a raised flag waits its turn.
	 */
	boolean bonusTimeleft = false;
	boolean GreenCoinTimeleft = false;
	boolean GreenCoinTimeright = false;
	boolean RedCoinTimeright = false;
	boolean RedCoinTimeleft = false;
	boolean bonusTimeright = false;
	boolean bonusTimemiddle = false;
	/**
	 * True while a jump animation runs; it blocks steering, scene touches, coin pickups and enemy
	 * collisions until zoomOut finishes.
	 */
	boolean stoptouch = false;
	boolean gair = false;
	/**
	 * hit is set when an enemy overlaps the player and is acted on at the top of the next
	 * collision-loop step; hitFire marks an enemy hit by the bullet for removal in the same step.
	 */
	boolean hit = false;
	boolean hitFire = false;
	boolean clickNoOfCoin = false;
	boolean Clickspeedup = false;
	boolean Bikejump = false;

	Sprite _target;
	int value = 0;
	int distance = 0;
	int gairvalue = 0;
	/**
	 * Gear shown in bikeGair, kept from 1 to 5 by the 0.6-second gear timer.
	 */
	int countvalue = 1;
	int flag = 0;

	int lastcountbonus1 = 0;
	public boolean speedup1 = false;
	public boolean coins = false;
	/**
	 * scor is always distance/5 and drives spawn thresholds and speed tiers; scor2 is the
	 * displayed score that terminator passes to the high-score screen.
	 */
	int scor = 0;
	int scor2 = 0;
	/**
	 * Scroll rate of the road, starting at 50. The tier code nudges it one unit per frame toward a
	 * cap or floor, and needleRotation copies it into the background each frame.
	 */
	int parallexspeed = 50;
	public boolean touchspeedup = false;
	public boolean TouchJump = false;
	public boolean Touchbullet = false;
	public boolean zoomdevice = false;
	public boolean delldevice = false;
	boolean ischild = false;
	boolean coincatch = false;
	Sprite Th;
	Sprite Tw;
	Sprite on;
	Sprite go;
	SensorManager sensorManager;
	private TextureRegion ResumeTextureRegion1;
	private TextureRegion ReplayTextureRegion1;
	private TextureRegion MainmenuTextureRegion1;
	private TextureRegion ChildboardTextureRegion1;
	private CameraScene mPauseScene;
	CameraScene onBackscene;

	private BitmapTextureAtlas Three;
	private BitmapTextureAtlas Two;
	private BitmapTextureAtlas One;
	private BitmapTextureAtlas Go;
	private TextureRegion threeregion;
	private TextureRegion tworegion;
	private TextureRegion oneregion;
	private TextureRegion goregion;
	boolean iseffect = true;
	private GestureDetector mDetector;
	private BitmapTextureAtlas mExplosionBitmapTextureAtlas;
	private TiledTextureRegion mExplosionTextureRegion;
	int carindex;
	int roadindex;
	Sprite Background;
	Sprite add;
	AnimatedSprite explosion;
	private Music mMusic;
	private Music mMusic2;
	/**
	 * True while the back menu is open: spawn and coin timers then add nothing and enemy overlaps
	 * with the player are not counted.
	 */
	boolean stop = false;
	Sprite bullet_fire;

	private BitmapTextureAtlas Nos1;
	private BitmapTextureAtlas Nos2;
	AnimatedSprite Nose1;
	AnimatedSprite Nose2;
	AnimatedSprite Nose11;
	AnimatedSprite Nose22;
	Sprite OfCoins;
	final Context context = this;
	private TiledTextureRegion NosTextureRegion1;
	private TiledTextureRegion NosTextureRegion2;
	private Sound coinspickssound;
	MoveYModifier mod2, mod;
	boolean touchspeedup1;
	boolean collision = false;
	/**
	 * one_fire allows a shot; one_fire_create marks a bullet in flight. Firing clears the first
	 * and sets the second, so only one bullet exists at a time, and a hit or leaving the top of
	 * the screen allows the next shot.
	 */
	boolean one_fire = true;
	boolean one_fire_create = false;
	/**
	 * Drive mode: 0 after release, 1 while touching, 3 during the speed-up boost, 4 after the
	 * boost ends. It selects the speed-tier table in the update handler and the needle direction
	 * in needleRotation.
	 */
	int nedle = 0;
	/**
	 * Base duration in seconds of an enemy's fall down the screen, so a lower value means faster
	 * enemies; the tier code sets it every frame.
	 */
	float speed = 4;
	/**
	 * Touch is true between a scene press and release; SpeedyTouch is true for the ten seconds of
	 * a speed-up boost and makes the scene ignore presses and releases.
	 */
	boolean Touch = false;
	boolean SpeedyTouch = false;
	/**
	 * Device model string, read in onLoadEngine and compared in the update handler to pick
	 * accelerometer handling.
	 */
	String deviceModel;

	/**
	 * Passes the underlying MotionEvent to mDetector, so single-tap confirmation can reach
	 * MyGestureDetector, and reports every event as handled.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		mDetector.onTouchEvent(pSceneTouchEvent.getMotionEvent());
		return true;
	}

	/**
	 * Forwards each confirmed single tap to onSingleTap.
	 */
	public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			onSingleTap();
			return true;
		}

	}

	/**
	 * Fires a bullet only when none is in flight. The sprite is created at the player's horizontal
	 * centre, then the modifier moves it from the player's y to -50 over one second; the update
	 * handler removes it once y reaches 0 and sets one_fire again.
	 */
	public void onSingleTap() {

		if (one_fire) {
			bullet_fire = new Sprite(player.getX() + player.getWidth() / 2, CAMERA_HEIGHT, bullet_fireTextureRegion);
			count++;
			mMainScene.attachChild(bullet_fire);
			mFireSound.play();

			mod2 = new MoveYModifier(1, player.getY(), -50);
			bullet_fire.registerEntityModifier(mod2);
			one_fire = false;
			one_fire_create = true;
		}
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		this.scor = 0;
		this.speed = 3;
		countbonus = 0;
		Gameover = false;
		lastdollar = MyShop.lastdollar;
		this.speedup1 = SpeedUp.speedup;
		this.coins = CoinsActivity2.coins_bullet;
		this.touchspeedup = SpeedUp.touchspeedup;
		this.TouchJump = Jump.TouchJump;
		this.lastcountbonus1 = MyShop.lastcountbonus1;
		this.carindex = BikeGallery2.index;
		this.roadindex = RoadActivity2.index;
		MainMenu.stopmusic = false;
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public Engine onLoadEngine() {
		// isgameover is cleared here so a new round does not inherit the previous round's
		// game-over state.
		isgameover = false;
		final Display display = getWindowManager().getDefaultDisplay();
		deviceModel = android.os.Build.MODEL;
		// A fixed virtual resolution: RatioResolutionPolicy scales the 800×1380 camera to fit the
		// screen while keeping its aspect ratio, so every layout value is in camera units and the
		// stored display size is not used for layout.
		CAMERA_WIDTH = 800;
		CAMERA_HEIGHT = 1380;

		this.width = display.getWidth();
		this.height = display.getHeight();

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true);

		final Engine engine = new Engine(engineOptions);

		// Uses a multi-touch controller where the device supports it; otherwise it only shows a
		// toast and the engine keeps its default touch controller.
		try {
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			} else {
				Toast.makeText(this,
						"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
						Toast.LENGTH_LONG).show();
			}
		} catch (final MultiTouchException e) {
			Toast.makeText(this,
					"Sorry your Android Version does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
					Toast.LENGTH_LONG).show();
		}

		return engine;
	}

	@Override
	public void onLoadResources() {
		// Asset paths below are relative to gfx/ because of this call, which must come before the
		// createFromAsset calls.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 42, true, Color.rgb(250, 183, 26));

		this.mVerticalParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// roadindex 0, 1 and 2 pick a road image; any other value falls back to the same image as
		// 0.
		if (roadindex == 0) {
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mVerticalParallaxBackgroundTexture, this,
					"road.jpg", 0, 0);
		} else if (roadindex == 1) {
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mVerticalParallaxBackgroundTexture, this,
					"roadway.jpg", 0, 0);
		} else if (roadindex == 2) {
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mVerticalParallaxBackgroundTexture, this,
					"roadway2.jpg", 0, 0);
		} else {
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mVerticalParallaxBackgroundTexture, this,
					"road.jpg", 0, 0);
		}

		this.mPlayerTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each bike image is split into three tiles in one row; the steering methods show tile 0
		// when moving left, 2 when moving right and 1 when straight.
		if (carindex == 0) {
			this.mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mPlayerTexture, this,
					"bike01.png", 0, 0, 3, 1);
		} else if (carindex == 1) {
			this.mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mPlayerTexture, this,
					"bike02.png", 0, 0, 3, 1);
		} else if (carindex == 2) {
			this.mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mPlayerTexture, this,
					"bike03.png", 0, 0, 3, 1);
		} else {
			this.mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mPlayerTexture, this,
					"bike01.png", 0, 0, 3, 1);
		}
		this.ChildboardTexture = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.ChildboardTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ChildboardTexture, this, "playingboard.png",
				0, 0);

		this.ResumeTexture = new BitmapTextureAtlas(128, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.ResumeTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ResumeTexture, this, "resume.png", 0, 0);

		this.ReplayTexture = new BitmapTextureAtlas(128, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.ReplayTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ReplayTexture, this, "replay.png", 0, 0);

		this.MainmenuTexture = new BitmapTextureAtlas(128, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.MainmenuTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.MainmenuTexture, this, "mainmenu.png", 0, 0);

		this.mBitmapTextureAtlas2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "play.png", 0, 64);

		// PAUSE MENU
		// Three
		this.Three = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.threeregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Three, this, "red.png", 0, 64);

		// Two
		this.Two = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.tworegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Two, this, "yellow.png", 0, 64);

		// One
		this.One = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.oneregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.One, this, "green.png", 0, 64);

		// Go
		this.Go = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.goregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Go, this, "go.png", 0, 64);

		// Enemy Car 1
		this.EnemyCar1 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.EnemyTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar1, this, "enemy1.png", 0, 0);

		// Enemy Car 2
		this.EnemyCar2 = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.EnemyTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar2, this, "car2.png", 0, 0);

		// Enemy Car 3
		this.EnemyCar3 = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.EnemyTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar3, this, "EnemyCar3.png", 0, 0);

		// Enemy Car 4
		this.EnemyCar4 = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.EnemyTextureRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar4, this, "carright.png", 0, 0);

		// Enemy Car 5
		this.EnemyCar5 = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.EnemyTextureRegion5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar5, this, "carright.png", 0, 0);

		// Speedo

		this.Meter = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.MeterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Meter, this, "meter.png", 0, 0);

		// Needle
		this.Needle = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.NeedleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Needle, this, "needle.png", 0, 0);

		this.GreenCoin = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.GreenCoinTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GreenCoin, this, "greencoin.png", 0, 0);
		this.RedCoin = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.RedCoinTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.RedCoin, this, "redcoin.png", 0, 0);
		// tiledsound
		this.tiledsound_TextureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.tiledsound_Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.tiledsound_TextureAtlas, this,
				"tiled sound.png", 0, 0, 2, 1);

		// Bonus1
		bonus1 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.BonusTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bonus1, this, "yellowcoin.png", 0, 0);

		// Bonus2
		bonus2 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.BonusTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bonus2, this, "yellowcoin_64.png", 0, 0);

		// jump
		jumpTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.jumpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(jumpTexture, this, "jump.png", 0, 0);

		bullet_fireTexture = new BitmapTextureAtlas(16, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.bullet_fireTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bullet_fireTexture, this, "bullet_fire.png", 0,
				0);

		// bullet
		bulletTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.bulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bulletTexture, this, "bullet.png", 0, 0);

		// speedup
		speedup = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.SpeedupTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(speedup, this, "speedup.png", 0, 0);

		// Nos

		this.Nos1 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.NosTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Nos1, this, "nos1.png", 0, 0, 4, 1);

		this.Nos2 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.NosTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Nos2, this, "nos2.png", 0, 0, 4, 1);

		addtexture = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.addtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(addtexture, this, "add.png", 0, 0);

		// Explosion
		this.mExplosionBitmapTextureAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 5×5 sheet gives 25 tiles; makeExplosion detaches each explosion once it reaches tile
		// 15.
		this.mExplosionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mExplosionBitmapTextureAtlas, this,
				"explosion.png", 0, 0, 5, 5);

		// sound and music

		SoundFactory.setAssetBasePath("mfx/");

		MusicFactory.setAssetBasePath("mfx/");
		try {
			// Each audio asset is loaded in its own try block, so a failed load leaves only that
			// field null and loading continues; showTwo checks the countdown sound for null before
			// playing it.
			this.mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "speednormal.ogg");
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {
			this.mMusic2 = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "race.ogg");
			this.mMusic2.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {

			mCountdownSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "x.mp3");
		} catch (final IllegalStateException e) {

			e.printStackTrace();
		} catch (final IOException e) {

			e.printStackTrace();
		}

		try {

			mCrashSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "crash.ogg");
		} catch (final IllegalStateException e) {

			e.printStackTrace();
		} catch (final IOException e) {

			e.printStackTrace();
		}

		try {

			mFireSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "fire_sound.mp3");
		} catch (final IllegalStateException e) {

			e.printStackTrace();
		} catch (final IOException e) {

			e.printStackTrace();
		}
		try {

			mCoinSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "coincollect.mp3");
		} catch (final IllegalStateException e) {

			e.printStackTrace();
		} catch (final IOException e) {

			e.printStackTrace();
		}

		FontFactory.setAssetBasePath("font/");

		this.mCustomFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Stroke font sized to CAMERA_WIDTH/18, which is 44 in integer division; it is used by
		// every ChangeableText in the HUD.
		this.fontObject = new StrokeFont(this.mCustomFontTexture, Typeface.create(Typeface.SERIF, Typeface.BOLD), CAMERA_WIDTH / 18, true,
				0xFE829709, 2, Color.rgb(250, 183, 26));

		mEngine.getFontManager().loadFont(this.fontObject);
		mEngine.getTextureManager().loadTexture(this.mCustomFontTexture);

		// Textures only appear once their atlas is loaded here; an atlas added above must also be
		// listed here or in a loadTexture call.
		mEngine.getTextureManager().loadTextures(this.mVerticalParallaxBackgroundTexture, this.mPlayerTexture, this.Three, this.Two, this.One,
				this.Go, this.EnemyCar1, this.EnemyCar2, this.EnemyCar3, this.mFontTexture, this.Meter, this.Needle, bonus1, bonus2,
				this.jumpTexture, this.bulletTexture, this.bullet_fireTexture, this.tiledsound_TextureAtlas, speedup, this.Nos1, this.Nos2,
				this.ResumeTexture, this.GreenCoin, this.ReplayTexture, this.MainmenuTexture, this.RedCoin, this.ChildboardTexture,
				this.mExplosionBitmapTextureAtlas, this.addtexture, this.EnemyCar4, this.EnemyCar5);

		mEngine.getFontManager().loadFont(this.mFont);

	}

	@Override
	public Scene onLoadScene() {
		// Registers the accelerometer listener here and creates the countdown sprites; the sensor
		// is unregistered in onPause and registered again in onResumeGame.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		this.mPauseScene = new CameraScene(this.mCamera);

		this.mPauseScene.setBackgroundEnabled(false);

		// Three
		final int X1 = (int) (this.mCamera.getWidth() / 2 - this.mPausedTextureRegion.getWidth() / 2);

		// All four countdown sprites share one spot, 10 to the left of centre for the play image's
		// width, 150 down; onLoadComplete swaps them on the pause scene one second apart.
		this.Th = new Sprite(X1 - 10, 150, this.threeregion);
		this.mPauseScene.setBackgroundEnabled(false);

		// Two
		this.Tw = new Sprite(X1 - 10, 150, this.tworegion);
		this.mPauseScene.setBackgroundEnabled(false);

		// One
		this.on = new Sprite(X1 - 10, 150, this.oneregion);
		this.mPauseScene.setBackgroundEnabled(false);

		// Go
		this.go = new Sprite(X1 - 10, 150, this.goregion);
		this.mPauseScene.setBackgroundEnabled(false);

		this.mMainScene = new Scene();

		this.add = new Sprite(0, 0, this.addtextureregion);
		this.mMainScene.attachChild(this.add);

		this.Background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mParallaxLayerMid);

		// The player starts at x 400, y 1190, i.e. 190 above the bottom edge; sX captures that x
		// as the steering start.
		this.player = new AnimatedSprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT - 190, this.mPlayerTextureRegion);

		this.sX = this.player.getX();

		this.player.setCurrentTileIndex(1, 0);

		// Exhaust flames placed by the player's size: Nose1 and Nose11 show while touching, Nose2
		// and Nose22 during the boost, and the update handler moves them along with the player.
		this.Nose1 = new AnimatedSprite(this.player.getX() + this.player.getWidth() - 6, this.player.getY() + this.player.getHeight() + 50,
				NosTextureRegion1);

		this.Nose11 = new AnimatedSprite(this.player.getX() + this.player.getWidth() - 42, this.player.getY() + this.player.getHeight() + 10,
				NosTextureRegion1);

		this.Nose2 = new AnimatedSprite(this.player.getX() + this.player.getWidth() - 6, this.player.getY() + this.player.getHeight() + 10,
				NosTextureRegion2);

		this.Nose22 = new AnimatedSprite(this.player.getX() + this.player.getWidth() - 42, this.player.getY() + this.player.getHeight() + 10,
				NosTextureRegion2);

		this.meter = new Sprite(7, CAMERA_HEIGHT - 105, this.MeterTextureRegion);

		this.needle = new Sprite(7, CAMERA_HEIGHT - 104, this.NeedleTextureRegion);

		// These positions are fractions of the camera size. For example, 1380/5.987 gives 230.
		final int y = (int) (CAMERA_HEIGHT / 5.987);

		this.Bonusshow = new Sprite(0, y, this.BonusTextureRegion2);

		this.score = new ChangeableText(10, 150, this.fontObject, "  ", "Seconds elapsed: XXXXX".length());

		this.bikeGair = new ChangeableText(CAMERA_WIDTH - 90, 150, this.fontObject, "1", "Seconds elapsed: XXXXX".length());

		// Button and HUD positions as camera fractions: x1 674, y1 1215, y2 901, x4 706 and y4
		// 1003 with the 800×1380 camera.
		final int x1 = (int) (CAMERA_WIDTH / 1.1855);
		final int y1 = (int) (CAMERA_HEIGHT / 1.1352);
		final int y2 = (int) (CAMERA_HEIGHT / 1.5312);
		final int x4 = (int) (CAMERA_WIDTH / 1.1321);
		final int y4 = (int) (CAMERA_HEIGHT / 1.3752);

		this.jumps = new ChangeableText(x4, y2, this.fontObject, "  ", "Seconds elapsed: XXXXX".length());
		// Bonus counter and its "X" label x positions: 800/6.543 gives 122 and 800/10.432 gives
		// 76.
		final int width = (int) (CAMERA_WIDTH / 6.543);
		final int width2 = (int) (CAMERA_WIDTH / 10.432);

		this.Multiply = new ChangeableText(width2, y + 10, this.fontObject, "X", "Seconds elapsed: XXXXX".length());

		this.BonusCounting = new ChangeableText(width, y + 10, this.fontObject, "  ", "Seconds elapsed: XXXXX".length());

		this.firecount = new ChangeableText(x1 + 50, y2, this.fontObject, "  ", "Seconds elapsed: XXXXX".length());
		// Jump button: on release it spends one jump, replaces the player with a fresh sprite at
		// the same spot and scales it from 1.2 to 2.0 over 1.5 seconds; zoomOut then shrinks it
		// back. stoptouch stays true for that whole time, so collisions and steering are off
		// mid-jump.
		this.jump = new Sprite(x4, y4, this.jumpTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					Jump.count_jump_value--;
					stoptouch = true;
					mMainScene.detachChild(player);

					BikeDriveActivity.this.jumps.setText("" + Jump.count_jump_value);
					player = new AnimatedSprite(player.getX(), player.getY(), mPlayerTextureRegion);

					mMainScene.attachChild(player);
					final ScaleModifier sm = new ScaleModifier(1.5f, 1.2f, 2.0f, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

							zoomOut();

						}

					});
					player.registerEntityModifier(sm);
				}
				return true;
			}
		};

		// The button is drawn in every round but only takes touches when a jump power-up is owned.
		if (Jump.TouchJump) {

			mMainScene.registerTouchArea(jump);

		}

		// Sound toggle: tile 0 means audio on, tile 1 off. playmusic flips at once on the touch,
		// while the sound flag and the normal track's volume change on the UI thread; the race
		// track's volume follows playmusic in the update handler.
		this.tiledsound_sprt = new AnimatedSprite(10, CAMERA_HEIGHT / 1.3027f, this.tiledsound_Region) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (sound) {
						BikeDriveActivity.this.tiledsound_sprt.setCurrentTileIndex(1);
						playmusic = false;

						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								BikeDriveActivity.this.mMusic.setVolume(0.0f);
								sound = false;
							}
						});

					} else {

						BikeDriveActivity.this.tiledsound_sprt.setCurrentTileIndex(0);
						playmusic = true;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								BikeDriveActivity.this.mMusic.setVolume(100.0f);
								sound = true;
							}
						});

					}

				}
				return true;
			}

		};
		this.mMainScene.registerTouchArea(this.tiledsound_sprt);
		// Sets the toggle and volume from the static sound flag, so a muted choice from the last
		// round still holds.
		if (sound) {
			this.tiledsound_sprt.setCurrentTileIndex(0);
			playmusic = true;
			this.mMusic.setVolume(100.0f);
		} else {
			this.tiledsound_sprt.setCurrentTileIndex(1);
			playmusic = false;
			this.mMusic.setVolume(0.0f);
		}

		this.mMusic.play();
		this.mMainScene.attachChild(this.tiledsound_sprt);

		// Fire button, shown at (674, 1215); it fires the same single bullet as onSingleTap, and
		// its touch area is registered only when the bullet power-up is owned.
		this.bullet = new Sprite(x1, y1, this.bulletTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					if (one_fire) {
						bullet_fire = new Sprite(player.getX() + player.getWidth() / 2, CAMERA_HEIGHT, bullet_fireTextureRegion);
						count++;

						mMainScene.attachChild(bullet_fire);
						mFireSound.play();
						mod2 = new MoveYModifier(1, player.getY(), -50);

						bullet_fire.registerEntityModifier(mod2);
						one_fire = false;
						one_fire_create = true;

					}

				return true;
			}

		};

		// Speed-up button at (674, 1319), since 1380/1.0456 gives 1319 after truncation.
		final int SuX = (int) (CAMERA_WIDTH / 1.1855);
		final int SuY = (int) (CAMERA_HEIGHT / 1.0456);

		// Boost, usable once per round: any touch action starts it, swaps to the boost flames and
		// removes the button and its touch area. A ten-second Android CountDownTimer, which runs
		// apart from the engine clock, then sets nedle to 4 and ends the boost.
		this.SpeedUP = new Sprite(SuX, SuY, this.SpeedupTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				SpeedUp.touchspeedup1 = true;
				SpeedUp.touchspeedup = false;
				SpeedyTouch = true;

				Nose2.setVisible(true);
				Nose22.setVisible(true);
				Nose1.setVisible(false);
				Nose11.setVisible(false);

				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						mMainScene.detachChild(SpeedUP);
					}
				});

				mMainScene.unregisterTouchArea(SpeedUP);

				new CountDownTimer(10000, 2000) {

					public void onTick(final long m) {

					}

					public void onFinish() {

						nedle = 4;
						SpeedyTouch = false;
						Nose2.setVisible(false);
						Nose22.setVisible(false);

					}
				}.start();

				return true;
			}

		};

		if (SpeedUp.touchspeedup) {
			mMainScene.registerTouchArea(SpeedUP);

		}

		this.verticalParallaxBackground = new ParallaxBackground2d(10, 20, 20);

		this.par = new ParallaxBackground2d.ParallaxBackground2dEntity(0, 15.5f, this.Background);

		// The road is one parallax entity on an auto-scrolling background; its scroll rate comes
		// from the static mParallaxChangePerSecond that needleRotation writes each frame.
		this.verticalParallaxBackground = new AutoVerticalParallaxBackground(0, 0, 0, 50);
		this.verticalParallaxBackground.addParallaxEntity(this.par);
		this.mMainScene.setBackground(this.verticalParallaxBackground);

		this.mMainScene.attachChild(this.player);
		this.player.setScale(1.2f);

		this.mMainScene.attachChild(this.score);
		this.mMainScene.attachChild(this.bikeGair);
		this.mMainScene.attachChild(this.jumps);
		this.mMainScene.attachChild(this.BonusCounting);
		this.mMainScene.attachChild(this.firecount);

		this.mMainScene.attachChild(this.meter);
		this.meter.setScale(1.3f);
		this.jump.setScale(1.6f);
		this.bullet.setScale(1.4f);
		this.mMainScene.attachChild(this.needle);
		this.mMainScene.attachChild(this.jump);

		this.mMainScene.attachChild(this.bullet);
		this.mMainScene.attachChild(this.Bonusshow);
		this.mMainScene.attachChild(this.Multiply);

		// Power-up buttons are attached hidden and shown below only for power-ups owned this
		// round.
		this.mMainScene.attachChild(this.SpeedUP);
		this.SpeedUP.setVisible(false);

		this.jump.setVisible(false);

		this.bullet.setVisible(false);

		this.mMainScene.attachChild(this.Nose1);
		this.Nose1.animate(10, true);
		this.Nose1.setVisible(false);

		this.mMainScene.attachChild(this.Nose11);
		this.Nose11.animate(10, true);
		this.Nose11.setVisible(false);

		this.mMainScene.attachChild(this.Nose2);
		this.Nose2.animate(10, true);
		this.Nose2.setVisible(false);

		this.mMainScene.attachChild(this.Nose22);
		this.Nose22.animate(10, true);
		this.Nose22.setVisible(false);

		if (this.touchspeedup) {

			this.SpeedUP.setVisible(true);

		}

		if (this.TouchJump) {

			this.jump.setVisible(true);
			this.jumps.setVisible(true);
			this.jumps.setText("" + Jump.count_jump_value);
		}

		if (this.coins) {

			this.bullet.setVisible(true);
			this.mMainScene.registerTouchArea(this.bullet);

		}

		// Per-frame game loop: updates distance and score, position and music, applies the speed
		// tier, moves the needle and steering, then runs collisions and merges queued spawns.
		this.mMainScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// A touch without the speed-up boost (SpeedyTouch) accelerates: the counter grows
				// 5 per frame instead of 1. scor is always distance/5, so 500 frames under touch give
				// distance 2500 and scor 500.
				if (Touch && !SpeedyTouch) {

					distance += 5;
					scor = distance;
					BikeDriveActivity.this.scor2 += 2;
					scor = scor / 5;

					// While accelerating, the bike climbs 2 per frame until its bottom reaches 300
					// above the screen bottom, and the touch flames follow it.
					if (player.getY() + player.getHeight() >= CAMERA_HEIGHT - 300) {

						player.setPosition(sX, player.getY() - 2);
						BikeDriveActivity.this.Nose1.setPosition(player.getX() + 35, player.getWidth() + player.getY() + 82 - 2);
						BikeDriveActivity.this.Nose11.setPosition(player.getX() + 2, player.getWidth() + player.getY() + 82 - 2);

					}

					// Accelerating swaps the normal track for the race track; the race track plays
					// and gets full volume only when playmusic is set.
					if (mMusic.isPlaying()) {

						mMusic.pause();

					}

					if (playmusic) {

						mMusic2.play();

					} else {

						mMusic2.pause();
					}

					if (playmusic) {

						BikeDriveActivity.this.mMusic2.setVolume(100.0f);

					} else {
						BikeDriveActivity.this.mMusic2.setVolume(0.0f);
					}

				} else {

					distance++;
					scor = distance;
					BikeDriveActivity.this.scor2++;
					scor = scor / 5;

					// When coasting, the bike sinks 1 per frame until its top passes 50 plus its
					// height above the bottom, and the race track gives way to the normal one.
					if (player.getY() <= CAMERA_HEIGHT - (player.getHeight() + 50)) {

						player.setPosition(sX, player.getY() + 1);

					}

					if (mMusic2.isPlaying()) {

						mMusic2.pause();

					}

					if (playmusic) {

						mMusic.play();

					} else {

						mMusic.pause();
					}

				}

				// The boost runs on top of the branch above, so on a boost frame distance grows by
				// 1+10 and scor2 by 1+5, since the else branch above also ran.
				if (SpeedyTouch) {
					nedle = 3;
					distance += 10;
					scor = distance;
					BikeDriveActivity.this.scor2 += 5;
					{
						scor = scor / 5;

						if (player.getY() + player.getHeight() >= CAMERA_HEIGHT - 300) {

							player.setPosition(sX, player.getY() - 2);
							BikeDriveActivity.this.Nose2.setPosition(player.getX() + 35, player.getWidth() + player.getY() + 82);
							BikeDriveActivity.this.Nose22.setPosition(player.getX() + 2, player.getWidth() + player.getY() + 82);

						}

						if (playmusic) {
							mMusic2.play();

							if (mMusic.isPlaying())

							{
								mMusic.pause();
							}

						}

					}

				} else {

					// Outside the boost the bike sinks a further 1 per frame, so a coasting frame
					// lowers it by 2 in total.
					if (player.getY() <= CAMERA_HEIGHT - (player.getHeight() + 50)) {

						player.setPosition(sX, player.getY() + 1);

					}

				}

				// Coin pickups set coincatch and this adds 100 to the score once, so two coins
				// caught in the same frame give 100, not 200.
				if (coincatch) {

					BikeDriveActivity.this.scor2 += 100;
					coincatch = false;
				}

				// deviceModel holds the device model set in onLoadEngine. These flags swap the
				// accelerometer axes (zoomdevice) or invert the steering sign (delldevice) for
				// those models.
				if (deviceModel.equals("Xoom")) {
					zoomdevice = true;
				}

				if (deviceModel.equals("Dell Streak")) {
					delldevice = true;
				}
				// Speed tiers by mode and score. While touching, a higher score lowers speed, so
				// enemies fall faster, and raises the scroll cap: at scor 4000 speed is 2 and
				// parallexspeed climbs 1 per frame to 130. At exactly 1500 no branch matches, so
				// both values keep their last setting.
				if (nedle == 1) {

					if (scor > 7000) {
						speed = 1;
						if (parallexspeed < 150) {

							parallexspeed++;

						}

					} else if (scor > 5000) {

						speed = 1.5f;

						if (parallexspeed < 140) {

							parallexspeed++;

						}

					} else if (scor > 3500) {

						speed = 2;

						if (parallexspeed < 130) {

							parallexspeed++;

						}

					} else if (scor > 1500) {

						speed = 2.5f;

						if (parallexspeed < 120) {

							parallexspeed++;

						}

					} else if (scor < 1500) {

						speed = 3;

						if (parallexspeed < 100) {

							parallexspeed++;

						}

					}
				} else if (nedle == 0) {

					// After release the scroll rate falls 1 per frame to the tier floor: at scor
					// 2000 speed becomes 3.5 and parallexspeed drops to 80.
					if (scor > 7000) {
						speed = 1.5f;
						if (parallexspeed > 110) {

							parallexspeed--;

						}

					} else if (scor > 5000) {

						speed = 2.5f;

						if (parallexspeed > 100) {

							parallexspeed--;

						}

					} else if (scor > 3500) {

						speed = 3;

						if (parallexspeed > 90) {

							parallexspeed--;

						}

					} else if (scor > 1500) {

						speed = 3.5f;
						if (parallexspeed > 80) {

							parallexspeed--;

						}

					} else if (scor < 1500) {

						speed = 4;
						if (parallexspeed > 60) {

							parallexspeed--;

						}

					}
				}

				else if (nedle == 3) {

					// During the boost enemies fall fastest: above scor 3500 speed is 0.5 and the
					// scroll cap is 140.
					if (scor > 3500) {

						speed = 0.5f;
						if (parallexspeed < 140) {

							parallexspeed++;

						}

					} else if (scor > 1500) {

						speed = 1;
						if (parallexspeed < 120) {

							parallexspeed++;

						}

					} else if (scor < 1500) {

						speed = 2;

						if (parallexspeed < 100) {

							parallexspeed++;

						}

					}
				} else if (nedle == 4) {

					// After the boost ends, rates fall toward these floors until the next touch
					// sets nedle to 1 or a release sets it to 0.
					if (scor > 3500) {

						speed = 2;

						if (parallexspeed > 100) {

							parallexspeed--;

						}

					} else if (scor > 1500) {

						speed = 3;

						if (parallexspeed > 80) {

							parallexspeed--;

						}

					} else if (scor < 1500) {

						speed = 4;
						if (parallexspeed > 60) {

							parallexspeed--;

						}

					}

				}
				needleRotation();
				// Steering follows the chosen bike: bike 0 moves 4 units per unit of tilt per
				// frame, bikes 1 and 2 move 6; any other carindex leaves the player unsteered.
				if (carindex == 0) {

					BikeDriveActivity.this.updateSpritePosition();
				} else if (carindex == 1) {
					BikeDriveActivity.this.updateSpritePositionbike2();
				} else if (carindex == 2) {
					BikeDriveActivity.this.updateSpritePositionbike3();
				}

				BikeDriveActivity.scores.addPoints();

				BikeDriveActivity.this.score.setText("" + BikeDriveActivity.this.scor2);

				// Collision pass over the live enemies. A hit found in one step is handled at the
				// start of the next step, where it plays the crash sound if music is on, sets
				// isgameover and calls terminator.
				Iterator<Sprite> targets = BikeDriveActivity.this.targetLL.iterator();

				while (targets.hasNext()) {
					if (hit) {
						removeSprite(_target);
						if (playmusic) {

							mCrashSound.play();
							
						}
						isgameover = true;
						terminator();

					}
					_target = targets.next();

					// Overlap with the player counts only when not jumping and not paused by the
					// back menu.
					if (_target.collidesWith(player) && !stoptouch && !stop) {

						hit = true;

					}

					// Enemies past the bottom edge leave the list through the iterator, since
					// removing through the list itself would break the running iteration.
					if (_target.getY() >= CAMERA_HEIGHT) {
						removeSprite(_target, targets);

					}

					if (one_fire_create) {

						if (bullet_fire.getY() <= 0) {

							one_fire_create = false;
							removeSprite(bullet_fire);
							bullet_fire = null;
							one_fire = true;

						}
					}

					// A bullet hit explodes at the enemy's position, adds 5 to the bonus and frees
					// the gun; the enemy and bullet are removed in the hitFire step below.
					if (_target.collidesWith(bullet_fire)) {

						hitFire = true;
						one_fire = true;
						mCrashSound.play();
						makeExplosion(_target.getX(), _target.getY());
						countbonus += 5;
						one_fire_create = false;
					}
					BikeDriveActivity.this.BonusCounting.setText("" + countbonus);

					if (hitFire) {

						removeSprite(_target, targets);
						removeSprite(bullet_fire);
						bullet_fire = null;

						hitFire = false;
					}

				}
				// Same off-screen bullet check outside the loop, so a bullet is cleared even on
				// frames with no enemies.
				if (one_fire_create) {

					if (bullet_fire.getY() <= 0) {

						one_fire_create = false;
						removeSprite(bullet_fire);
						bullet_fire = null;
						one_fire = true;

					}
				}

				// Spawns queued by timers since the last frame join the checked list only here,
				// after iteration has ended.
				BikeDriveActivity.this.targetLL.addAll(TargetsToBeAdded);

				TargetsToBeAdded.clear();

			}

			@Override
			public void reset() {
			}

		});
		// Each create method overwrites the shared timer field before building its handler; the
		// value counts only when each TimerHandler is built.
		createLeftEnemySpriteTimeHandler1();
		createRightEnemySpriteTimeHandler2();
		createMiddleEnemySpriteTimeHandler3();
		createBikeGairTimeHandler6();

		createLeftCoinSpriteTimeHandler4();
		createRightCoinSpriteTimeHandler5();

		createLeftGreenCoinSpriteTimeHandler4();
		createLeftRedCoinSpriteTimeHandler4();

		createRightGreenCoinSpriteTimeHandler5();
		createRightRedCoinSpriteTimeHandler5();
		throwCoins();
		throwCoinsright();
		// The lists are created only after the handlers are registered; the handlers read them
		// only when they fire.
		this.targetLL = new LinkedList();

		this.TargetsToBeAdded = new LinkedList();
		return this.mMainScene;
	}

	@Override
	public void onLoadComplete() {
		// Shows the pause scene as a child for the countdown: Three at 1 s, Two at 2 s with the
		// countdown sound, One at 3 s, Go at 4 s, and at 5 s the child scene is cleared and the
		// engine started. Each timer fires once.
		this.mMainScene.setChildScene(this.mPauseScene, false, true, true);

		this.mEngine.stop();

		final TimerHandler showThree = new TimerHandler(1f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				ischild = false;
				BikeDriveActivity.this.mPauseScene.attachChild(BikeDriveActivity.this.Th);
			}

		});
		this.getEngine().registerUpdateHandler(showThree);

		final TimerHandler showTwo = new TimerHandler(2f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BikeDriveActivity.this.mPauseScene.detachChild(BikeDriveActivity.this.Th);
				BikeDriveActivity.this.mPauseScene.attachChild(BikeDriveActivity.this.Tw);

				if (playmusic) {
					if (BikeDriveActivity.this.mCountdownSound == null) {
						Debug.d("Okee ITas NULL");
					} else {
						BikeDriveActivity.this.mCountdownSound.play();

					}
				}

			}

		});
		this.getEngine().registerUpdateHandler(showTwo);

		final TimerHandler showOne = new TimerHandler(3f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BikeDriveActivity.this.mPauseScene.detachChild(BikeDriveActivity.this.Tw);
				BikeDriveActivity.this.mPauseScene.attachChild(BikeDriveActivity.this.on);
			}

		});
		this.getEngine().registerUpdateHandler(showOne);

		final TimerHandler showGo = new TimerHandler(4f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				BikeDriveActivity.this.mPauseScene.detachChild(BikeDriveActivity.this.on);
				BikeDriveActivity.this.mPauseScene.attachChild(BikeDriveActivity.this.go);
			}

		});
		this.getEngine().registerUpdateHandler(showGo);

		final TimerHandler startRace = new TimerHandler(5f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BikeDriveActivity.this.mPauseScene.detachChild(BikeDriveActivity.this.go);
				BikeDriveActivity.this.mMainScene.clearChildScene();
				BikeDriveActivity.this.mEngine.start();
				// ischild set here is what lets onBackPressed open the back menu; before the race
				// starts, back does nothing.
				ischild = true;

				if (playmusic) {
					BikeDriveActivity.this.mMusic.play();

				} else {

					BikeDriveActivity.this.mMusic.pause();
				}

			}

		});
		this.getEngine().registerUpdateHandler(startRace);

		BikeDriveActivity.scores.reset();
		// Scene touches reach onSceneTouchEvent(Scene, TouchEvent) only from here on.
		this.mMainScene.setOnSceneTouchListener(this);

	}

	/**
	 * Left lane: every 3 seconds, once scor exceeds 100 (distance 500), spawns one of three enemy
	 * kinds at random at x 164.
	 */
	private void createLeftEnemySpriteTimeHandler1() {

		this.timer = 3;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				if (!stop) {
					if (BikeDriveActivity.this.scor > 100) {
						final Random r = new Random();
						final int number = r.nextInt(3) + 1;
						switch (number) {

						case 1:
							BikeDriveActivity.this.addTarget((int) (CAMERA_WIDTH / 4.8761));

							break;

						case 2:
							BikeDriveActivity.this.addTarget2((int) (CAMERA_WIDTH / 4.8761));

							break;

						case 3:
							BikeDriveActivity.this.addTarget3((int) (CAMERA_WIDTH / 4.8761));

							break;

						default:
							break;
						}
					}
				}

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	/**
	 * Right lane: every 4 seconds after scor 100, a random enemy at x 593, from 800/1.3473.
	 */
	private void createRightEnemySpriteTimeHandler2() {

		this.timer = 4;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (!stop) {
					if (BikeDriveActivity.this.scor > 100) {
						final Random r = new Random();
						final int number = r.nextInt(3) + 1;
						switch (number) {
						case 1:
							BikeDriveActivity.this.addTarget((int) (CAMERA_WIDTH / 1.3473));
							break;

						case 2:
							BikeDriveActivity.this.addTarget2((int) (CAMERA_WIDTH / 1.3473));
							break;

						case 3:
							BikeDriveActivity.this.addTarget3((int) (CAMERA_WIDTH / 1.3473));
							break;

						default:
							break;
						}
					}
				}

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	/**
	 * Middle lane, every 5 seconds at x 390: a plain enemy, or one of two cars that drift sideways
	 * while falling.
	 */
	private void createMiddleEnemySpriteTimeHandler3() {

		this.timer = 5;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (!stop) {
					if (BikeDriveActivity.this.scor > 100) {
						final Random r = new Random();
						final int number = r.nextInt(3) + 1;
						switch (number) {

						case 1:
							BikeDriveActivity.this.addTarget2((int) (CAMERA_WIDTH / 2.048));
							break;

						case 2:
							BikeDriveActivity.this.suprise_car((int) (CAMERA_WIDTH / 2.048));

							break;

						case 3:
							BikeDriveActivity.this.suprise_car1((int) (CAMERA_WIDTH / 2.048));

							break;

						default:
							break;
						}
					}
				}

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	/**
	 * Coin-wave timers only raise flags: left side yellow every 15 s, green every 60 s, red every
	 * 100 s; the right side uses 25, 90 and 160 s.
	 */
	private void createLeftCoinSpriteTimeHandler4() {

		this.timer = 15;

		this.spriteTimerHandler1 = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				BikeDriveActivity.this.bonusTimeleft = true;

			}
		});
		this.getEngine().registerUpdateHandler(this.spriteTimerHandler1);

	}

	private void createLeftGreenCoinSpriteTimeHandler4() {

		this.timer = 60;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				BikeDriveActivity.this.GreenCoinTimeleft = true;

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	private void createLeftRedCoinSpriteTimeHandler4() {

		this.timer = 100;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				BikeDriveActivity.this.RedCoinTimeleft = true;

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	private void createRightCoinSpriteTimeHandler5() {

		this.timer = 25;

		this.spriteTimerHandler2 = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				BikeDriveActivity.this.bonusTimeright = true;

			}
		});
		this.getEngine().registerUpdateHandler(this.spriteTimerHandler2);

	}

	private void createRightGreenCoinSpriteTimeHandler5() {

		this.timer = 90;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				BikeDriveActivity.this.GreenCoinTimeright = true;

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	private void createRightRedCoinSpriteTimeHandler5() {

		this.timer = 160;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				BikeDriveActivity.this.RedCoinTimeright = true;

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	/**
	 * Gear display: every 0.6 s, touching raises the gear by one up to 5 and release lowers it by
	 * one down to 1, so from gear 1 a held press reaches 5 after four ticks, 2.4 seconds.
	 */
	private void createBikeGairTimeHandler6() {

		this.timer11 = 0.60f;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer11, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				if (Touch) {

					if (countvalue == 0 || countvalue < 5) {

						if (countvalue <= 5) {

							countvalue++;
							BikeDriveActivity.this.bikeGair.setText("" + countvalue);

						}

					}

				} else {
					if (countvalue > 1) {

						countvalue--;
						BikeDriveActivity.this.bikeGair.setText("" + countvalue);
					}

				}

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	int countCoinsleft = 0;
	int countCoinsright = 0;
	int countCoinsmiddle = 0;

	/**
	 * Turns left-side wave flags into coins, one per 0.13 s tick once scor exceeds 150, at x 234.
	 * A yellow wave drops 10 coins and green or red drop 8; the tick after the last coin clears
	 * the flag and resets the counter.
	 */
	public void throwCoins() {

		this.timer = 0.13f;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				if (!stop) {
					if (BikeDriveActivity.this.scor > 150) {
						if (BikeDriveActivity.this.bonusTimeleft) {

							countCoinsleft++;
							if (countCoinsleft <= 10) {

								addBonus((int) (CAMERA_WIDTH / 3.4133), -10);
							} else {
								BikeDriveActivity.this.bonusTimeleft = false;
								countCoinsleft = 0;

							}

						} else if (BikeDriveActivity.this.GreenCoinTimeleft) {
							countCoinsleft++;
							if (countCoinsleft <= 8) {

								addGreenCoins((int) (CAMERA_WIDTH / 3.4133), -10);
							} else {
								BikeDriveActivity.this.GreenCoinTimeleft = false;
								countCoinsleft = 0;

							}

						} else if (BikeDriveActivity.this.RedCoinTimeleft) {

							countCoinsleft++;
							if (countCoinsleft <= 8) {

								addRedCoins((int) (CAMERA_WIDTH / 3.4133), -10);
							} else {
								BikeDriveActivity.this.RedCoinTimeleft = false;
								countCoinsleft = 0;

							}

						}
					}
				}

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	/**
	 * Right-side waves at x 492, from 800/1.6253; they start once scor exceeds 200 and every
	 * colour drops 8 coins.
	 */
	public void throwCoinsright() {

		this.timer = 0.13f;

		final TimerHandler spriteTimerHandler = new TimerHandler(this.timer, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (!stop) {
					if (BikeDriveActivity.this.scor > 200) {
						if (BikeDriveActivity.this.bonusTimeright) {

							countCoinsright++;
							if (countCoinsright <= 8) {

								addBonus((int) (CAMERA_WIDTH / 1.6253), -10);
							} else {
								BikeDriveActivity.this.bonusTimeright = false;
								countCoinsright = 0;

							}

						} else if (BikeDriveActivity.this.GreenCoinTimeright) {

							countCoinsright++;
							if (countCoinsright <= 8) {

								addGreenCoins((int) (CAMERA_WIDTH / 1.6253), -10);
							} else {
								BikeDriveActivity.this.GreenCoinTimeright = false;
								countCoinsright = 0;

							}

						} else if (BikeDriveActivity.this.RedCoinTimeright) {

							countCoinsright++;
							if (countCoinsright <= 8) {

								addRedCoins((int) (CAMERA_WIDTH / 1.6253), -10);
							} else {
								BikeDriveActivity.this.RedCoinTimeright = false;
								countCoinsright = 0;

							}

						}
					}
				}

			}
		});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	/**
	 * Enemy placed at (x, x+10) and moved from -(x+10) down to the bottom edge over speed+1
	 * seconds; in the left lane with speed 3 it starts at y -174 and falls for 4 seconds. The
	 * shared mod field is overwritten by every spawn.
	 */
	public void addTarget(final int x) {

		final Sprite target = new Sprite(x, x + 10, this.EnemyTextureRegion1);
		target.setScale(2.7f);
		this.mMainScene.attachChild(target);

		this.mod = new MoveYModifier(this.speed + 1, -target.getY(), CAMERA_HEIGHT);

		target.registerEntityModifier(this.mod);
		this.TargetsToBeAdded.add(target);
	}

	/**
	 * Same as addTarget with a larger offset and a slower fall, speed+2 seconds.
	 */
	public void addTarget2(final int x) {

		final Sprite target2 = new Sprite(x, x + 20, this.EnemyTextureRegion2);
		target2.setScale(2.5f);
		this.mMainScene.attachChild(target2);

		this.mod = new MoveYModifier(this.speed + 2, -target2.getY(), CAMERA_HEIGHT);

		target2.registerEntityModifier(this.mod);

		this.TargetsToBeAdded.add(target2);
	}

	public void addTarget3(final int x) {

		final Sprite target = new Sprite(x, x + 30, this.EnemyTextureRegion3);
		target.setScale(2.2f);
		this.mMainScene.attachChild(target);

		this.mod = new MoveYModifier(this.speed + 1, -target.getY(), CAMERA_HEIGHT);

		target.registerEntityModifier(this.mod);
		this.TargetsToBeAdded.add(target);
	}

	/**
	 * Falls over speed seconds while drifting left from x 391.6 to 302.7 over the first 2 seconds.
	 */
	public void suprise_car(final int x) {

		final Sprite target = new Sprite(x, x + 30, this.EnemyTextureRegion5);
		target.setScale(2.5f);
		this.mMainScene.attachChild(target);

		this.mod = new MoveYModifier(this.speed, -target.getY(), CAMERA_HEIGHT);
		final MoveXModifier mod1 = new MoveXModifier(2, CAMERA_WIDTH / 2.0428f, CAMERA_WIDTH / 2.6428f);

		target.registerEntityModifier(this.mod);
		target.registerEntityModifier(mod1);
		this.TargetsToBeAdded.add(target);
	}

	/**
	 * Mirror of suprise_car, drifting right from x 391.6 to 434.1 over 2 seconds.
	 */
	public void suprise_car1(final int x) {

		final Sprite target = new Sprite(x, x + 30, this.EnemyTextureRegion4);
		target.setScale(2.5f);
		this.mMainScene.attachChild(target);

		this.mod = new MoveYModifier(this.speed, -target.getY(), CAMERA_HEIGHT);
		final MoveXModifier mod1 = new MoveXModifier(2, CAMERA_WIDTH / 2.0428f, CAMERA_WIDTH / 1.8428f);

		target.registerEntityModifier(this.mod);
		target.registerEntityModifier(mod1);

		this.TargetsToBeAdded.add(target);
	}

	/**
	 * Yellow coin worth 1 bonus: its own update tests overlap with the player, and a pickup
	 * outside a jump hides it and stops its updates so one coin cannot count twice. It falls from
	 * y 10 to the bottom while turning once over 4 seconds.
	 */
	public void addBonus(final int x, final int y) {
		final Sprite bonus = new Sprite(x, y, this.BonusTextureRegion1) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				if (BikeDriveActivity.this.player.collidesWith(this)) {

					if (!BikeDriveActivity.this.stoptouch) {
						countbonus++;
						BikeDriveActivity.this.coincatch = true;
						if (playmusic) {
							mCoinSound.play();
						}

						this.setVisible(false);

						this.setIgnoreUpdate(true);
					}

				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Spawning a coin also starts the normal track whenever the race track is not playing.
		if (!this.mMusic2.isPlaying()) {
			this.mMusic.play();
		}

		bonus.setCullingEnabled(true);

		this.mMainScene.attachChild(bonus);

		final MoveYModifier mod = new MoveYModifier(4, -bonus.getY(), CAMERA_HEIGHT);
		final RotationModifier rot = new RotationModifier(4, 0, 360);
		final ParallelEntityModifier pem = new ParallelEntityModifier(mod, rot);

		bonus.registerEntityModifier(pem);

	}

	/**
	 * Green coin, same path and pickup rule as addBonus, worth 2.
	 */
	public void addGreenCoins(final int x, final int y) {
		final Sprite bonus = new Sprite(x, y, this.GreenCoinTextureRegion1) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				if (BikeDriveActivity.this.player.collidesWith(this)) {

					if (!BikeDriveActivity.this.stoptouch) {
						countbonus = countbonus + 2;
						BikeDriveActivity.this.coincatch = true;
						if (playmusic) {
							mCoinSound.play();
						}

						this.setVisible(false);

						this.setIgnoreUpdate(true);
					}

				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		if (!this.mMusic2.isPlaying()) {
			this.mMusic.play();
		}

		bonus.setCullingEnabled(true);

		this.mMainScene.attachChild(bonus);

		final MoveYModifier mod = new MoveYModifier(4, -bonus.getY(), CAMERA_HEIGHT);
		final RotationModifier rot = new RotationModifier(4, 0, 360);
		final ParallelEntityModifier pem = new ParallelEntityModifier(mod, rot);

		bonus.registerEntityModifier(pem);

	}

	/**
	 * Red coin, same path and pickup rule as addBonus, worth 3.
	 */
	public void addRedCoins(final int x, final int y) {
		final Sprite bonus = new Sprite(x, y, this.RedCoinTextureRegion1) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				if (BikeDriveActivity.this.player.collidesWith(this)) {

					if (!BikeDriveActivity.this.stoptouch) {
						countbonus = countbonus + 3;
						BikeDriveActivity.this.coincatch = true;
						if (playmusic) {
							mCoinSound.play();
						}

						this.setVisible(false);

						this.setIgnoreUpdate(true);
					}

				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		if (!this.mMusic2.isPlaying()) {
			this.mMusic.play();
		}

		bonus.setCullingEnabled(true);

		this.mMainScene.attachChild(bonus);

		final MoveYModifier mod = new MoveYModifier(4, -bonus.getY(), CAMERA_HEIGHT);

		final RotationModifier rot = new RotationModifier(4, 0, 360);
		final ParallelEntityModifier pem = new ParallelEntityModifier(mod, rot);

		bonus.registerEntityModifier(pem);

	}

	/**
	 * Removes the countdown sprites, pauses all audio and stops the engine.
	 */
	public void pauseGame() {
		mPauseScene.detachChild(Th);
		mPauseScene.detachChild(Tw);
		mPauseScene.detachChild(on);
		mPauseScene.detachChild(go);

		this.mMusic.pause();
		this.mMusic2.pause();
		this.mCoinSound.pause();
		mEngine.stop();
	}

	/**
	 * Closes the back menu and restarts the normal track and the engine; the caller clears stop
	 * first.
	 */
	public void unPauseGame() {
		this.mMainScene.clearChildScene();
		this.mMusic.play();
		mEngine.start();
	}

	@Override
	public void onBackPressed() {
		// Back only opens the menu once the race has started; super.onBackPressed is never called,
		// so back never closes the activity here.
		if (ischild) {
			this.mMusic.pause();
			if (this.mMusic2.isPlaying()) {

				mMusic2.pause();
			}

			Showdialogueplay();

		}

	}

	/**
	 * Steering for bike 0: the limits are 89.37 plus the player's width and 660.94 minus it.
	 * Within both limits both adjustments apply, so a tilt reading of 2 moves sX by 8 per frame,
	 * right on most devices and left on the inverted model, then sX is clamped.
	 */
	private void updateSpritePosition() {

		if (this.accellerometerSpeedX != 0 || this.accellerometerSpeedY != 0) {

			final int lL = (int) (CAMERA_WIDTH / 8.9518 + this.player.getWidth());
			final int rL = (int) (CAMERA_WIDTH / 1.2104 - this.player.getWidth());

			if (this.delldevice) {
				if (!stoptouch) {
					if (this.sX >= lL)
						this.sX += 2 * this.accellerometerSpeedX;
					else
						this.sX = lL;

					if (this.sX <= rL)
						this.sX += 2 * this.accellerometerSpeedX;
					else
						this.sX = rL;

					if (this.sX < lL) {
						this.sX = lL;
					} else if (this.sX > rL) {
						this.sX = rL;
					}
				}

			} else {
				if (!stoptouch) {
					if (this.sX >= lL)
						this.sX -= 2 * this.accellerometerSpeedX;
					else
						this.sX = lL;

					if (this.sX <= rL)
						this.sX -= 2 * this.accellerometerSpeedX;
					else
						this.sX = rL;

					if (this.sX < lL) {
						this.sX = lL;
					} else if (this.sX > rL) {
						this.sX = rL;
					}
				}

			}

			// Lean frame and flame tilt come from comparing the new sX with the current x, before
			// the player is moved to sX.
			if (this.sX < this.player.getX()) {

				this.player.setCurrentTileIndex(0, 0);
				this.Nose1.setRotation(10);
				this.Nose11.setRotation(10);
				this.Nose2.setRotation(10);
				this.Nose22.setRotation(10);

			} else if (this.sX > this.player.getX()) {
				this.player.setCurrentTileIndex(2, 0);
				this.Nose1.setRotation(-10);
				this.Nose11.setRotation(-10);
				this.Nose2.setRotation(-10);
				this.Nose22.setRotation(-10);

			} else if (this.sX == this.player.getX()) {
				this.player.setCurrentTileIndex(1, 0);
				this.Nose1.setRotation(0);
				this.Nose11.setRotation(0);
				this.Nose2.setRotation(0);
				this.Nose22.setRotation(0);
			}

			this.player.setPosition(this.sX, this.player.getY());

		}

	}

	/**
	 * Same as updateSpritePosition with a factor of 3 per adjustment, 6 units per unit of tilt,
	 * and 15-degree flame tilt.
	 */
	private void updateSpritePositionbike2() {

		if (this.accellerometerSpeedX != 0 || this.accellerometerSpeedY != 0) {

			final int lL = (int) (CAMERA_WIDTH / 8.9518 + this.player.getWidth());
			final int rL = (int) (CAMERA_WIDTH / 1.2104 - this.player.getWidth());

			if (this.delldevice) {
				if (!stoptouch) {
					if (this.sX >= lL)
						this.sX += 3 * this.accellerometerSpeedX;
					else
						this.sX = lL;

					if (this.sX <= rL)
						this.sX += 3 * this.accellerometerSpeedX;
					else
						this.sX = rL;

					if (this.sX < lL) {
						this.sX = lL;
					} else if (this.sX > rL) {
						this.sX = rL;
					}
				}

			} else {
				if (!stoptouch) {
					if (this.sX >= lL)
						this.sX -= 3 * this.accellerometerSpeedX;
					else
						this.sX = lL;

					if (this.sX <= rL)
						this.sX -= 3 * this.accellerometerSpeedX;
					else
						this.sX = rL;

					if (this.sX < lL) {
						this.sX = lL;
					} else if (this.sX > rL) {
						this.sX = rL;
					}
				}

			}

			if (this.sX < this.player.getX()) {

				this.player.setCurrentTileIndex(0, 0);
				this.Nose1.setRotation(15);
				this.Nose11.setRotation(15);
				this.Nose2.setRotation(15);
				this.Nose22.setRotation(15);

			} else if (this.sX > this.player.getX()) {
				this.player.setCurrentTileIndex(2, 0);
				this.Nose1.setRotation(-15);
				this.Nose11.setRotation(-15);
				this.Nose2.setRotation(-15);
				this.Nose22.setRotation(-15);

			} else if (this.sX == this.player.getX()) {
				this.player.setCurrentTileIndex(1, 0);
				this.Nose1.setRotation(0);
				this.Nose11.setRotation(0);
				this.Nose2.setRotation(0);
				this.Nose22.setRotation(0);
			}

			this.player.setPosition(this.sX, this.player.getY());

		}

	}

	/**
	 * Identical to updateSpritePositionbike2.
	 */
	private void updateSpritePositionbike3() {

		if (this.accellerometerSpeedX != 0 || this.accellerometerSpeedY != 0) {

			final int lL = (int) (CAMERA_WIDTH / 8.9518 + this.player.getWidth());
			final int rL = (int) (CAMERA_WIDTH / 1.2104 - this.player.getWidth());

			if (this.delldevice) {
				if (!stoptouch) {
					if (this.sX >= lL)
						this.sX += 3 * this.accellerometerSpeedX;
					else
						this.sX = lL;

					if (this.sX <= rL)
						this.sX += 3 * this.accellerometerSpeedX;
					else
						this.sX = rL;

					if (this.sX < lL) {
						this.sX = lL;
					} else if (this.sX > rL) {
						this.sX = rL;
					}
				}

			} else {
				if (!stoptouch) {
					if (this.sX >= lL)
						this.sX -= 3 * this.accellerometerSpeedX;
					else
						this.sX = lL;

					if (this.sX <= rL)
						this.sX -= 3 * this.accellerometerSpeedX;
					else
						this.sX = rL;

					if (this.sX < lL) {
						this.sX = lL;
					} else if (this.sX > rL) {
						this.sX = rL;
					}
				}

			}

			if (this.sX < this.player.getX()) {

				this.player.setCurrentTileIndex(0, 0);
				this.Nose1.setRotation(15);
				this.Nose11.setRotation(15);
				this.Nose2.setRotation(15);
				this.Nose22.setRotation(15);

			} else if (this.sX > this.player.getX()) {
				this.player.setCurrentTileIndex(2, 0);
				this.Nose1.setRotation(-15);
				this.Nose11.setRotation(-15);
				this.Nose2.setRotation(-15);
				this.Nose22.setRotation(-15);

			} else if (this.sX == this.player.getX()) {
				this.player.setCurrentTileIndex(1, 0);
				this.Nose1.setRotation(0);
				this.Nose11.setRotation(0);
				this.Nose2.setRotation(0);
				this.Nose22.setRotation(0);
			}

			this.player.setPosition(this.sX, this.player.getY());

		}

	}

	@Override
	public void onSensorChanged(final SensorEvent event) {

		// Only stores integer axes: on the model flagged zoomdevice the x and y axes are swapped.
		// Truncation toward zero turns 1.8 into 1 and -0.9 into 0.
		synchronized (this)

		{
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				this.new_x = this.sX;
				if (this.zoomdevice) {

					accellerometerSpeedX = (int) event.values[1];
					accellerometerSpeedY = (int) event.values[0];

				} else {
					accellerometerSpeedX = (int) event.values[0];
					accellerometerSpeedY = (int) event.values[1];

				}
				break;
			}

		}

	}

	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

	}

	/**
	 * Press starts acceleration (nedle 1, touch flames on); release fires a bullet if the power-up
	 * is owned and none is in flight, then returns to coasting. Both are ignored during a jump or
	 * boost, and other actions return false.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && !stoptouch && !SpeedyTouch) {

			this.Touch = true;

			nedle = 1;
			this.Nose1.setVisible(true);
			this.Nose11.setVisible(true);
			return true;

		}

		else if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) && !stoptouch && !SpeedyTouch) {

			if (this.coins) {
				if (one_fire) {
					bullet_fire = new Sprite(player.getX() + player.getWidth() / 2, CAMERA_HEIGHT, bullet_fireTextureRegion);
					count++;

					mMainScene.attachChild(bullet_fire);
					mFireSound.play();
					mod2 = new MoveYModifier(1, player.getY(), -100);

					bullet_fire.registerEntityModifier(mod2);
					one_fire = false;
					one_fire_create = true;

				}
			}

			this.Touch = false;
			nedle = 0;
			this.Nose1.setVisible(false);
			this.Nose11.setVisible(false);
			return true;
		}

		return false;
	}

	/**
	 * Each explosion gets a deep copy of the tiled region so its frame index is its own. The local
	 * copy matters because the field is replaced by the next explosion; at 40 ms per frame, tile
	 * 15 comes after about 600 ms and the sprite is detached on the update thread.
	 */
	private void makeExplosion(final float x, final float y) {
		this.explosion = new AnimatedSprite(x, y, this.mExplosionTextureRegion.deepCopy());
		final AnimatedSprite explosion = this.explosion;
		this.explosion.animate(40, false);
		this.explosion.setScale(3);
		this.mMainScene.attachChild(this.explosion);

		this.explosion.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (explosion.getCurrentTileIndex() == 15) {
					runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							BikeDriveActivity.this.mMainScene.detachChild(explosion);
						}
					});

				}
			}

			@Override
			public void reset() {
			}
		});
	}

	private void needleRotation() {

		// The needle moves one degree per frame. It is capped at 180 on touch and at 220 during
		// the boost, and falls toward 0 on release. The scroll rate follows parallexspeed on
		// every frame, also once the needle has stopped.
		AutoVerticalParallaxBackground.mParallaxChangePerSecond = nedle == 3 ? parallexspeed + 10 : parallexspeed;
		if (nedle == 1 && rotation <= 180) {

			AutoVerticalParallaxBackground.mParallaxChangePerSecond = parallexspeed;
			needle.setRotation(rotation);
			rotation = rotation + 1;

		}

		else if (nedle == 0 && rotation > 0) {
			AutoVerticalParallaxBackground.mParallaxChangePerSecond = parallexspeed;
			needle.setRotation(rotation);
			rotation = rotation - 1;

		}

		else if (nedle == 3 && rotation < 220) {

			AutoVerticalParallaxBackground.mParallaxChangePerSecond = parallexspeed + 10;
			needle.setRotation(rotation);
			rotation = rotation + 1;

		}

		else if (nedle == 4 && rotation > 0) {
			AutoVerticalParallaxBackground.mParallaxChangePerSecond = parallexspeed;
			needle.setRotation(rotation);
			rotation = rotation - 1;

		}

	}

	/**
	 * Second half of a jump: scales the player from 2.0 back to 1.2 in half a second, then clears
	 * stoptouch. With no jumps left, the button, its touch area and counter go away and the static
	 * jump flags are changed.
	 */
	public void zoomOut() {
		final ScaleModifier sm = new ScaleModifier(0.5f, 2.0f, 1.2f, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

				stoptouch = false;

				if (Jump.count_jump_value <= 0) {

					runOnUpdateThread(new Runnable() {
						@Override
						public void run() {

							mMainScene.unregisterTouchArea(jump);
							mMainScene.detachChild(jump);
							jumps.setVisible(false);
							Jump.TouchJump = false;
							Jump.TouchJump1 = true;

						}
					});

				}

			}

		});
		this.player.registerEntityModifier(sm);
	}

	/**
	 * The list entry goes at once through the iterator, while detaching from the scene waits for
	 * the update thread.
	 */
	public void removeSprite(final Sprite _sprite, final Iterator it) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				BikeDriveActivity.this.mMainScene.detachChild(_sprite);

			}
		});
		it.remove();
	}

	/**
	 * Detaches at once. Overloads are chosen by static type, so Sprite fields use this one and
	 * AnimatedSprite fields use the deferred one below.
	 */
	public void removeSprite(final Sprite _sprite) {
		this.mMainScene.detachChild(_sprite);
	}

	public void removeSprite(final AnimatedSprite _sprite) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				BikeDriveActivity.this.mMainScene.detachChild(_sprite);

			}
		});
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Stops the engine, sensor and audio. The null checks cover a pause that comes before
	 * resources or the scene have loaded.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
		// The tilt listener is set when the scene loads and again on each resume.
		if (this.sensorManager != null) {

			this.sensorManager.unregisterListener(this);

		}
		if (this.mMusic != null && this.mMusic.isPlaying()) {

			this.mMusic.pause();

		}

		if (this.mMusic2 != null && this.mMusic2.isPlaying()) {

			this.mMusic2.pause();

		}

		if (this.mCoinSound != null) {

			this.mCoinSound.pause();

		}

	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		if (isgameover) {

			mMusic.stop();

			finish();

			isgameover = false;

		}

	}

	public void terminator() {

		// Adds the round's bonus to the "lastcount" total in the "high_score" preferences: stored
		// 40 plus countbonus 12 is written back as 52. A negative stored value is written back
		// unchanged.
		this.preferences = getSharedPreferences("high_score", MODE_PRIVATE);
		this.lastcountbonus1 = this.preferences.getInt("lastcount", 0);
		if (this.lastcountbonus1 >= 0)
			this.lastcountbonus1 += countbonus;

		SharedPreferences.Editor editor = this.preferences.edit();
		editor.putInt("lastcount", this.lastcountbonus1);
		editor.commit();

		// A bullet power-up lasts one round; it is cleared here when the round ends.
		if (this.coins) {

			CoinsActivity2.coins_bullet = false;

			CoinsActivity2.coins1_bullet1 = true;
		}

		removeSprite(player);
		removeSprite(Nose1);
		removeSprite(Nose11);
		removeSprite(Nose2);
		removeSprite(Nose22);

		mMainScene.setOnSceneTouchListener(null);

		mMainScene.detachChild(score);
		mMainScene.detachChild(Multiply);
		mMainScene.detachChild(Multiply2);
		mMainScene.detachChild(player);
		mMainScene.detachChild(OfCoins);
		mMainScene.detachChild(BonusCounting);
		mMainScene.detachChild(firecount);
		mMainScene.detachChild(bikeGair);

		mMainScene.detachChild(Nose1);
		mMainScene.detachChild(Nose11);

		mMainScene.detachChild(Nose2);
		mMainScene.detachChild(Nose22);

		// Stops the road scroll, since needleRotation no longer runs once the engine is stopped.
		AutoVerticalParallaxBackground.mParallaxChangePerSecond = 0;

		hit = false;

		mMusic2.stop();
		mMusic.stop();
		mCoinSound.stop();
		mEngine.stop();

		Intent in = new Intent(BikeDriveActivity.this, highscoreActivity.class);
		// The displayed score, scor2, goes to the high-score screen, which opens only when the
		// crash path has set isgameover.
		in.putExtra(highscoreActivity.INTENT_EXTRA_SCORE, BikeDriveActivity.this.scor2);
		if (isgameover)
			startActivity(in);

	}

	/**
	 * Builds a new back-menu scene on each call and sets stop so spawning and player collisions
	 * halt. The board is 513 wide and 240 high at (160, 590), from camera fractions 1/5, 1/1.999
	 * and 1/1.2504.
	 */
	private Scene Showdialogueplay() {

		this.onBackscene = new CameraScene(this.mCamera);

		final int x1 = CAMERA_WIDTH / 5;

		final int x2 = (int) (CAMERA_WIDTH / 1.999);

		final int y1 = CAMERA_HEIGHT / 2 - 100;

		final int y2 = (int) (CAMERA_HEIGHT / 1.2504);

		final Sprite child_board = new Sprite(x1, y1, y2 - y1, x2 - x1, this.ChildboardTextureRegion1);

		stop = true;

		this.onBackscene.attachChild(child_board);

		this.onBackscene.setBackgroundEnabled(false);

		// Main-menu button: adds the round's bonus to the stored total as terminator does, then
		// returns to the main menu with CLEAR_TOP and SINGLE_TOP and closes this activity; it acts
		// on any touch action.
		final Sprite mainmenuspite = new Sprite(child_board.getX() + 15, child_board.getY() + 70, this.MainmenuTextureRegion1) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				BikeDriveActivity.this.preferences = getSharedPreferences("high_score", MODE_PRIVATE);

				BikeDriveActivity.this.lastcountbonus1 = BikeDriveActivity.this.preferences.getInt("lastcount", 0);

				if (BikeDriveActivity.this.lastcountbonus1 >= 0) {
					BikeDriveActivity.this.lastcountbonus1 += countbonus;
				}

				final SharedPreferences.Editor editor = BikeDriveActivity.this.preferences.edit();

				editor.putInt("lastcount", BikeDriveActivity.this.lastcountbonus1);

				editor.commit();

				final Intent intent = new Intent(getApplicationContext(), MainMenu.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();

				return true;
			}
		};

		this.onBackscene.attachChild(mainmenuspite);
		this.onBackscene.registerTouchArea(mainmenuspite);

		final Sprite resume_spite = new Sprite(child_board.getX() + child_board.getWidth() / 2 - mainmenuspite.getWidth() + 50,
				mainmenuspite.getY(), this.ResumeTextureRegion1) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				stop = false;
				unPauseGame();
				return true;
			}
		};

		this.onBackscene.attachChild(resume_spite);
		this.onBackscene.registerTouchArea(resume_spite);

		// Replay starts a new instance of this activity and closes this one; the new onCreate
		// resets the round counters.
		final Sprite replayspite = new Sprite(child_board.getX() + child_board.getWidth() - 120, mainmenuspite.getY(), this.ReplayTextureRegion1) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				final Intent intent = new Intent(BikeDriveActivity.this, BikeDriveActivity.class);
				BikeDriveActivity.this.startActivity(intent);
				BikeDriveActivity.this.finish();

				return true;
			}
		};

		this.onBackscene.attachChild(replayspite);
		this.onBackscene.registerTouchArea(replayspite);
		this.mMainScene.setChildScene(this.onBackscene, false, true, true);

		return this.onBackscene;

	}

	@Override
	protected void onSetContentView() {

		// Stacks the game surface and an ad banner in one FrameLayout; the banner is added second,
		// so it draws on top, centred at the top edge.
		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		final AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		final AdRequest adRequest = new AdRequest();

		adView.loadAd(adRequest);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		frameLayout.addView(adView, adViewLayoutParams);

		setContentView(frameLayout, frameLayoutLayoutParams);
	}

}
