/*
 * Shows a shop menu screen as a 480x800 portrait AndEngine scene: a background, five animated
 * buttons that each open another activity, a back button that closes the screen, and a label with
 * a count stored in the "high_score" preferences. onCreate reads the count. The base class loads
 * the engine, resources and scene. onResume shows the count again and restarts the shared music.
 * onPause stops the engine and pauses the music unless a button launch set clickbtn.
 * onSetContentView puts the render surface under a banner ad.
 */
package com.zenlenix.ultimate.bike.ad;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MyShop extends BaseGameActivity {
	/**
	 * Made in onLoadScene, so it is null until the scene exists; onResume checks for that.
	 */
	ChangeableText Amount;
	Scene mainsceneobj;
	Sprite background, backbtn, mainmenubuttonspite, wallappbuttonspite,helpbuttonspite,replaybuttonspite;
	/**
	 * Reused by every button's release handler, so it holds only the most recently launched
	 * intent.
	 */
	Intent intent;
	boolean jump;
	/**
	 * Set from BikeDriveActivity.countbonus on each onCreate; it is static, so it outlives this
	 * instance.
	 */
	public static int lastdollar = 0;
	/**
	 * Holds the "lastcount" preference, read in onCreate and again in each onResume, and shown in
	 * Amount.
	 */
	public static int lastcountbonus1 = 0;
	/**
	 * Refers to MainMenu's track; this screen only plays and pauses it and never loads it.
	 */
	public Music music;
	SharedPreferences preferences;
	int buttons_speed = 400;
	private Camera mCamera;
	private int mcamra_widht, mcamra_height;
	/**
	 * These board bounds are static and package-visible, so other classes in the package can read
	 * them once onLoadEngine has set them.
	 */
	static int vboardx_start;
	static int vboardx_end;
	static int vboardy_start;
	static int vboardy_end;
	static int vboard_width;
	static int vboard_height;
	BitmapTextureAtlas replaybuttonAtlas;
	TextureRegion replaybuttonregion;
	BitmapTextureAtlas mainmenubuttonAtlas;
	TextureRegion mainmenubuttonregion;
	BitmapTextureAtlas wallappbuttonAtlas;
	TextureRegion wallappbuttonregion;
	private BitmapTextureAtlas backbtnTexture;
	private TextureRegion backbtnTextureRegion;
	boolean gameover = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// In AndEngine this runs onLoadEngine and onSetContentView, so the engine and ad view
		// exist before the preferences are read.
		super.onCreate(savedInstanceState);
		music = MainMenu.mMusic;
		lastdollar = BikeDriveActivity.countbonus;
		// ==========To Save and retrive count======================
		preferences = getSharedPreferences("high_score", MODE_PRIVATE);
		// Uses the private file "high_score"; a missing "lastcount" key gives 0.
		lastcountbonus1 = preferences.getInt("lastcount", 0);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("lastcount", lastcountbonus1);
		// commit writes synchronously, so the stored value is on disk before onCreate returns.
		editor.commit();
		}

	@Override
	public Engine onLoadEngine() {
		// Fixed logical size; RatioResolutionPolicy scales it to the device and keeps the 3:5
		// ratio of 480:800.
		mcamra_widht = 480;
		mcamra_height = 800;

		mCamera = new Camera(0, 0, mcamra_widht, mcamra_height);
		// With width 480, the start is 480 / 9.6 = 50 and the end is (int)(480 / 1.1163) = 429,
		// minus 50, which gives 379.
		vboardx_start = (int) (mcamra_widht / 9.6);
		vboardx_end = ((int) (mcamra_widht / 1.1163)) - (vboardx_start);

		// With height 800, the start is (int)(800 / 4.3243) = 185 and the end is (int)(800 /
		// 1.0950) = 730, minus 185, which gives 545.
		vboardy_start = (int) (mcamra_height / 4.3243);
		vboardy_end = ((int) (mcamra_height / 1.0950)) - (vboardy_start);
		vboard_width = vboardx_end - vboardx_start;
		// From the figures above, the width is 379 - 50 = 329 and the height is (545 - 185) + 20 =
		// 380.
		vboard_height = (vboardy_end - vboardy_start) + 20;
		// Fullscreen portrait; music and sound must be enabled here before the sound manager and
		// shared Music can be used.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(mcamra_widht, mcamra_height), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	BitmapTextureAtlas background_atls;
	TextureRegion background_1_rgn;

	@Override
	public void onLoadResources() {
		// Every createFromAsset call after this reads from the "gfx/" folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Bold 25px white sans-serif font with antialiasing, drawn into the 256x256 font atlas.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.SANS_SERIF,
				Typeface.BOLD), 25, true, Color.rgb(255, 255, 255));
		background_atls = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Shop.jpg goes at atlas position 0,0, so it must fit within 1024x1024.
		background_1_rgn = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background_atls, this, "Shop.jpg", 0, 0);
		

		

		// bike
		bikebuttonAtlas = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Split into 2 columns and 1 row: tile 0 is the normal look and tile 1 the pressed look
		// that the touch handlers swap between. The other four buttons use the same layout.
		bikebuttonregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bikebuttonAtlas, getApplicationContext(),
						"bike1.png", 0, 0, 2, 1);
		// coins
		coinsbuttonAtlas = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		coinsbuttonregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(coinsbuttonAtlas, getApplicationContext(),
						"coins.png", 0, 0, 2, 1);
		
		
      // road =============================
		roadbuttonAtlas = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		roadbuttonregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(roadbuttonAtlas, getApplicationContext(),
						"roads.png", 0, 0, 2, 1);
		
		// jump
		jumpbuttonAtlas = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		jumpbuttonregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(jumpbuttonAtlas, getApplicationContext(),
						"jump1.png", 0, 0, 2, 1);
		// speed
		speedbuttonAtlas = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		speedbuttonregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(speedbuttonAtlas, getApplicationContext(),
						"speedup1.png", 0, 0, 2, 1);

		// back_button
		backbtnTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backbtnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backbtnTexture, this, "back.png", 0, 0);

		// SOUNDS
		SoundFactory.setAssetBasePath("mfx/");
		// A load failure is printed and swallowed, so texture loading below still runs.
		try {
			buttonssound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "buttonssound.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The regions above render only after their atlas is uploaded here; leaving one out gives
		// an invisible sprite.
		mEngine.getTextureManager().loadTexture(background_atls);	
		mEngine.getTextureManager().loadTexture(bikebuttonAtlas);
		mEngine.getTextureManager().loadTexture(speedbuttonAtlas);
	    mEngine.getTextureManager().loadTexture(jumpbuttonAtlas);
	    mEngine.getTextureManager().loadTexture(roadbuttonAtlas);
        mEngine.getTextureManager().loadTexture(coinsbuttonAtlas);

		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getTextureManager().loadTextures(backbtnTexture);
		// The font draws glyphs only after both its atlas and the font itself are loaded.
		this.mEngine.getFontManager().loadFont(this.mFont);
	}

	BitmapTextureAtlas helpbuttonAtlas;
	TextureRegion helpbuttonregion;

   
	AnimatedSprite bikebuttonspite,coinsbuttonspite,jumpbuttonspite,speed_buttonspite,roadbuttonspite;
	TiledTextureRegion bikebuttonregion,coinsbuttonregion,jumpbuttonregion,speedbuttonregion,roadbuttonregion;
	BitmapTextureAtlas bikebuttonAtlas,coinsbuttonAtlas,jumpbuttonAtlas,speedbuttonAtlas,roadbuttonAtlas;
	@Override
	public Scene onLoadScene() {
		buttons_speed = 500;
		mainsceneobj = new Scene();
		// The background sprite sits at 0,0 and is drawn as the scene background behind every
		// child.
		background = new Sprite(0, 0, background_1_rgn);
		mainsceneobj.setBackground(new SpriteBackground(background));
		mainsceneobj.setBackgroundEnabled(true);
		getEngine().setScene(mainsceneobj);

         // On press this shows tile 1 and plays the click. On release it restores tile 0 and opens
         // BikeGallery2. A move only restores the normal tile, so dragging does not cancel the
         // launch if the release still lands on the sprite. A release outside the sprite never
         // reaches this handler.
         bikebuttonspite = new AnimatedSprite(152,
        		 162, bikebuttonregion) {
    
        			@Override
        			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        					float pTouchAreaLocalX, float pTouchAreaLocalY) {
        				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
        					bikebuttonspite.setCurrentTileIndex(1, 0);
        					buttonssound();

        				}
        				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
        					bikebuttonspite.setCurrentTileIndex(0); 
        					intent = new Intent(MyShop.this,
        							BikeGallery2.class);
        					// Set before startActivity because the launch pauses this activity,
        					// and onPause reads the flag to decide whether the music keeps
        					// playing.
        					clickbtn = true;
        					startActivity(intent);
        					

        				}
        				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
        					bikebuttonspite.setCurrentTileIndex(0, 0);

        				}
        				// Returning true marks the touch as handled for this area.
        				return true;
        			}
        		};
        		mainsceneobj.attachChild(bikebuttonspite);
        		// Without registration the scene never sends touches to the sprite, even though it
        		// is drawn.
        		mainsceneobj.registerTouchArea(bikebuttonspite);
        		
        		//jump

        		jumpbuttonspite = new AnimatedSprite(152,
        				 237, jumpbuttonregion) {

        					@Override			
        					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        							float pTouchAreaLocalX, float pTouchAreaLocalY) {
        						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
        							buttonssound();

									// Same press look as the bike button; here the click sound
									// plays first, which does not change the result.
									jumpbuttonspite.setCurrentTileIndex(1, 0);


        						}
        						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
        							jumpbuttonspite.setCurrentTileIndex(0); 
        							intent = new Intent(MyShop.this,
												Jump.class);
        							// Leaving for Jump counts as a button launch, so the pause it
        							// causes keeps the music playing.
        							clickbtn = true;
        							startActivity(intent);
									
        				        
        						}
        						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
        							jumpbuttonspite.setCurrentTileIndex(0, 0);

        						}
        						return true;
        					}
        				};
        				mainsceneobj.attachChild(jumpbuttonspite);
        				mainsceneobj.registerTouchArea(jumpbuttonspite);
        		
        				
        				// The speed, coins and road buttons repeat the bike button's press and
        				// release pattern at the same x and at y 305, 371 and 440, each opening
        				// its own activity.
        				speed_buttonspite = new AnimatedSprite(152,
        						305, speedbuttonregion) {
              
        							@Override
        							public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
        									float pTouchAreaLocalX, float pTouchAreaLocalY) {
        								if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
        									buttonssound();
        									speed_buttonspite.setCurrentTileIndex(1, 0);

        								}
        								if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
        									speed_buttonspite.setCurrentTileIndex(0); 
        									intent = new Intent(MyShop.this,
        											SpeedUp.class);
        									clickbtn = true;
        									startActivity(intent);

        								}
        								if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
        									speed_buttonspite.setCurrentTileIndex(0, 0);

        								}
        								return true;
        							}
        						};
        						mainsceneobj.attachChild(speed_buttonspite);
        						mainsceneobj.registerTouchArea(speed_buttonspite);
        				// coins
        				
               coinsbuttonspite = new AnimatedSprite(152,
            		   371, coinsbuttonregion) {
            
            					@Override
            					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            							float pTouchAreaLocalX, float pTouchAreaLocalY) {
            						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
            							buttonssound();
            							coinsbuttonspite.setCurrentTileIndex(1, 0);

            						}
            						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
            							coinsbuttonspite.setCurrentTileIndex(0); 
            							// Opens CoinsActivity2 on release, with the same flag rule
            							// as the other sub-shop buttons.
            							intent = new Intent(MyShop.this,
            									CoinsActivity2.class);
            							clickbtn = true;
            							startActivity(intent);

            						}
            						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
            							coinsbuttonspite.setCurrentTileIndex(0, 0);

            						}
            						return true;
            					}
            				};
            				mainsceneobj.attachChild(coinsbuttonspite);
            				mainsceneobj.registerTouchArea(coinsbuttonspite);
            				
           
                     roadbuttonspite = new AnimatedSprite(152,
                    		 440, roadbuttonregion) {
                
                        			@Override
                        			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                        					float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        					buttonssound();
                        					roadbuttonspite.setCurrentTileIndex(1, 0);

                        				}
                        				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                        					roadbuttonspite.setCurrentTileIndex(0); 
                        					// Opens RoadActivity2, the last of the five launch
                        					// buttons, lowest at y 440.
                        					intent = new Intent(MyShop.this,
                        							RoadActivity2.class);
                        					clickbtn = true;
                        					startActivity(intent);

                        				}
                        				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        					roadbuttonspite.setCurrentTileIndex(0, 0);

                        				}
                        				return true;
                        			}
                        		};
                        		mainsceneobj.attachChild(roadbuttonspite);
                        		mainsceneobj.registerTouchArea(roadbuttonspite);
                        		
                        		
		// A plain sprite with no pressed tile that acts only on release. It does not set clickbtn,
		// so the pause that finish causes goes through onPause's music-pausing branch.
		backbtn = new Sprite(75, 615, backbtnTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					buttonssound();
					finish();	
				}
				return true;
			}
		};
		mainsceneobj.registerTouchArea(backbtn);
		mainsceneobj.attachChild(backbtn);
		// The capacity is the length of the placeholder, 23 characters, which holds any int such
		// as "-2147483648" at 11 characters.
		Amount = new ChangeableText(62, 127, this.mFont, " ",
				"Seconds elapsed: XXXXXX".length());
		mainsceneobj.attachChild(Amount);
		// The label shows the count read in onCreate; onResume shows it again on each return.
		Amount.setText("" + lastcountbonus1);
		return mainsceneobj;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Called on press by the five shop buttons and on release by the back button.
	 */
	private void buttonssound() {
		buttonssound.play();
	}

	@Override
	protected void onResume() {
		// Read again on each return so that a value stored while another screen was in front
		// appears here.
		lastcountbonus1 = preferences.getInt("lastcount", 0);
		// The label is made with the scene, which the first onResume comes before.
		if (Amount != null) {
			Amount.setText("" + lastcountbonus1);
		}
		// When the menu's music flag is set, the shared track plays on return to this screen.
		if (MainMenu.playmusic) {
			music.play();
		}
		// Called last, so in AndEngine the first resume builds the scene only after the count
		// above has been read.
		super.onResume();
	}

	private Font mFont;
	private BitmapTextureAtlas mFontTexture;

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the engine's update loop while this screen is hidden.
		mEngine.stop();
		// clickbtn is set on every release that opens a sub-shop screen, so leaving for it keeps the
		// music playing. Any other pause, such as Home or the screen turning off, pauses it. The flag is
		// cleared so the next pause is judged fresh.
		if (!clickbtn) {
			if (music != null) {
				if (music.isPlaying()) {
					music.pause();
				}
			}

		} else {
			clickbtn = false;
		}

	}

	/**
	 * Stays null if loading in onLoadResources threw.
	 */
	private Sound buttonssound;
	boolean clickbtn = false;

	@Override
	protected void onSetContentView() {
		// A FrameLayout draws its children in the order they are added, with later ones on top.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		// A standard banner; the params below pin it to the bottom centre at its own size.
		final AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_AD_UNIT_ID");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		AdRequest adRequest = new AdRequest();
		// Requests an ad with a default AdRequest that adds no targeting.
		adView.loadAd(adRequest);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Depends on mEngine, which onLoadEngine has already set by the time the base class calls
		// this method.
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		// Copies the surface size and margins from the base class's params, which follow the ratio
		// policy, into FrameLayout params.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		// Added after the surface so the banner draws over the game view and does not shift it.
		frameLayout.addView(adView, adViewLayoutParams);


		// Replaces the base class's default content with the frame holding both views.
		this.setContentView(frameLayout, frameLayoutLayoutParams);
		
	}

}
