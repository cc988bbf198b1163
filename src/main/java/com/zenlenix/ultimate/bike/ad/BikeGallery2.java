/*
 * Runs a bike-selection screen on AndEngine, where the player pages through three bikes, sees each
 * bike's stat bars, and either buys a locked bike with coins or picks an unlocked one. The base
 * class calls onLoadEngine, onLoadResources and onLoadScene in that order. The engine sizes the
 * camera to the screen, the resources step fills the texture regions, and the scene step builds
 * sprites whose positions are fractions of the camera size. All handlers share bikecount (the bike
 * on show, 0 to 2), lastcountbonus1 (the coin balance) and a Highscore object that reports and
 * records which bikes are unlocked.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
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

public class BikeGallery2 extends BaseGameActivity{
	/**
	 * Set from the display in onLoadEngine; every sprite position and size in onLoadScene is a
	 * fraction of these two values.
	 */
	private static int CAMERA_HEIGHT ;
	private static int CAMERA_WIDTH ;
	private Scene mscene;
	private Camera mCamera;
	Sprite background,back,locked,carselect,leftarrow,rightarrow;
	int rotation=0;
	AnimatedSprite buy,tiledbikes_sprt,tiledbikename_sprt,tiledoller_sprt,bar_handling,bar_topspeed,bar_engine,bar_breaks;
	/**
	 * Scratch corner coordinates reused for each sprite laid out in onLoadScene; a sprite's width
	 * is x2-x1 and its height is y2-y1.
	 */
	int x1,y1,x2,y2;
	private Sound buttonssound;
	private BitmapTextureAtlas buytexture,background_atls,tiledbikes_texture,tiledoller_texture,tiledbikename_texture,lockedtexture,tilebartexture,leftarrowtexture,rightarrowtexture,backtexture,carselecttexture;
	TextureRegion background_1_rgn,lockedtextureregion,backtextureregion,carselecttextureregion,leftarrowtextureregion,rightarrowtextureregion;
	TiledTextureRegion buytextureregion,tiledbikes_rgn,tiledoller_textureregion,tiledbikename_textureregion,tilebartextureregion;
	boolean visibality_car2,visibality_car3,visibality_bike;
	/**
	 * Written only when an unlocked bike is selected; being static, the value stays after this
	 * activity finishes.
	 */
	public static int index=0;
	/**
	 * bikecount doubles as the tile index for the bike, name and price sprites, so it must stay
	 * within 0..2.
	 */
	int bikecount,lastcountbonus1=0;
	int i;
	SharedPreferences preferences,preferences1;
	Highscore obj_Highscore; 

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// Each new activity starts on bike 0 and takes its coin balance from MyShop's static
		// field.
		lastcountbonus1=MyShop.lastcountbonus1;
		bikecount=0;
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public Engine onLoadEngine() {
		// The camera matches the display size, so scene coordinates are screen pixels.
		final Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
	
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// setNeedsSound(true) is needed for the sound manager used in onLoadResources; without it,
		// creating the sound throws the IllegalStateException caught there.
		final Engine engine = new Engine(new EngineOptions(true , EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH , CAMERA_HEIGHT), 
				mCamera).setNeedsSound(true).setNeedsMusic(true));
		
		
		return engine;
	}
	@Override
	public void onLoadResources() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Atlas sizes are powers of two and large enough to hold each image placed at (0,0).
		background_atls = new BitmapTextureAtlas(512,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		background_1_rgn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(background_atls, this, "carSelection.jpg", 0, 0);
		
		leftarrowtexture= new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		leftarrowtextureregion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(leftarrowtexture, this,"leftarrow.png", 0, 0);
		
		rightarrowtexture= new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		rightarrowtextureregion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(rightarrowtexture, this,"rightarrow.png", 0, 0);
		
		backtexture= new BitmapTextureAtlas(256, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		backtextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(backtexture, this, "back.png", 0, 0);
		
		lockedtexture= new BitmapTextureAtlas(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lockedtextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(lockedtexture, this,"locked.png", 0, 0);
		
		buytexture= new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Split into 2 columns and 1 row: tile 0 is the normal button and tile 1 the pressed one,
		// as used by the buy handler.
		buytextureregion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buytexture, this,"selectbuy.png", 0, 0, 2, 1);
		
		carselecttexture= new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		carselecttextureregion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(carselecttexture, this,"carselect.png", 0, 0);
		
		tilebartexture= new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 1 column by 5 rows gives tiles 0..4, one per bar level chosen in tile_barset.
		tilebartextureregion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tilebartexture, this, "tilebar.jpg", 0, 0, 1, 5);
		
		tiledbikes_texture= new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Three bike images side by side; tile n is shown for bikecount n.
		tiledbikes_rgn=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tiledbikes_texture, this,"tiledbike.png", 0, 0, 3, 1);
		
		tiledoller_texture= new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// One price tile per bike, stacked in 3 rows.
		tiledoller_textureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tiledoller_texture, this, "tileddoller.png", 0, 0, 1, 3);
	
		tiledbikename_texture= new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// One name tile per bike, also in 3 rows.
		tiledbikename_textureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tiledbikename_texture, this, "tiledbikename.png", 0, 0, 1, 3);
		
		SoundFactory.setAssetBasePath("mfx/");
        try {
                this.buttonssound=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "buttonssound.mp3");
                
        } catch (final IllegalStateException e) {
                e.printStackTrace();
        } catch (final IOException e) {
                e.printStackTrace();
        }
		// Atlases must be loaded here before any sprite using their regions is drawn.
		this.mEngine.getTextureManager().loadTextures( background_atls,leftarrowtexture,rightarrowtexture,backtexture, carselecttexture,tiledbikename_texture,buytexture, lockedtexture, tilebartexture,tiledbikes_texture, tiledoller_texture );
	}
	
	@Override
	public Scene onLoadScene() {
		mscene= new Scene();
		
		// Stretched to fill the whole screen whatever its aspect ratio.
		background= new Sprite(0,0,CAMERA_WIDTH,CAMERA_HEIGHT,background_1_rgn);
		mscene.attachChild(background);
		
		// Size is the far edge minus the near edge; on a 480-wide screen, x = 480/4.2857 ≈ 112 and
		// the right edge ≈ 366, so the width is ≈ 254.
		locked=new Sprite((CAMERA_WIDTH/4.2857f),(CAMERA_HEIGHT/4.7904f),((CAMERA_WIDTH/1.3114f)-(CAMERA_WIDTH/4.2857f)),((CAMERA_HEIGHT/1.9370f)-(CAMERA_HEIGHT/4.7904f)),lockedtextureregion);

		//////////////tile_bars/////////////////////////////////
		 x1=(int) (CAMERA_WIDTH/2.29665f);
		 y1=(int) (CAMERA_HEIGHT/1.49530f);
		 x2=(int) (CAMERA_WIDTH/1.14285f);
		 y2=(int) (CAMERA_HEIGHT/1.45190f);
		// Each bar gets its own deepCopy, because an AnimatedSprite's current tile lives in its
		// region; a shared region would make all four bars show the same level.
		bar_handling= new AnimatedSprite(x1, y1, x2-x1, y2-y1, tilebartextureregion.deepCopy());
		mscene.attachChild(bar_handling);
		// Overwritten by tile_barset(0) further down, once all four bars exist.
		bar_handling.setCurrentTileIndex(4);
		
		 // x1 and x2 are kept from the handling bar, so all four bars share one column and only
		 // their rows change.
		 y1=(int) (CAMERA_HEIGHT/1.39130f);
		 y2=(int) (CAMERA_HEIGHT/1.35360f);
		bar_topspeed= new AnimatedSprite(x1, y1, x2-x1, y2-y1, tilebartextureregion.deepCopy());
		mscene.attachChild(bar_topspeed);
		
		 y1=(int) (CAMERA_HEIGHT/1.29659f);
		 y2=(int) (CAMERA_HEIGHT/1.26380f);
		bar_engine= new AnimatedSprite(x1, y1, x2-x1, y2-y1, tilebartextureregion.deepCopy());
		mscene.attachChild(bar_engine);
		
		 y1=(int) (CAMERA_HEIGHT/1.21950f);
		 y2=(int) (CAMERA_HEIGHT/1.18870f);
		bar_breaks= new AnimatedSprite(x1, y1, x2-x1, y2-y1, tilebartextureregion.deepCopy());
		mscene.attachChild(bar_breaks);
		
		////////////////animtiledbikes/////////////
		
		 x1=(int) (CAMERA_WIDTH/4.10250f);
		 y1=(int) (CAMERA_HEIGHT/4.79040f);
		 x2=(int) (CAMERA_WIDTH/1.32230f);
		 y2=(int) (CAMERA_HEIGHT/1.93700f);
		tiledbikes_sprt= new AnimatedSprite(x1, y1, x2-x1, y2-y1, tiledbikes_rgn);
		mscene.attachChild(tiledbikes_sprt);
		
		/////////////animtileddoller/////////////////
		x1=(int) (CAMERA_WIDTH/8.27580f);
		y1=(int) (CAMERA_HEIGHT/6.34920f);
		x2=(int) (CAMERA_WIDTH/3.38020f);
		y2=(int) (CAMERA_HEIGHT/5.26310f);
		tiledoller_sprt= new AnimatedSprite(x1, y1, x2-x1, y2-y1,tiledoller_textureregion);
		mscene.attachChild(tiledoller_sprt);
		
		/////////////animtiledbikename/////////////////
		
		 x1=(int) (CAMERA_WIDTH/4.75240f);
		 y1=(int) (CAMERA_HEIGHT/1.79770f);
		 x2=(int) (CAMERA_WIDTH/1.26310f);
		 y2=(int) (CAMERA_HEIGHT/1.66660f);
		tiledbikename_sprt= new AnimatedSprite(x1, y1, x2-x1, y2-y1,tiledbikename_textureregion);
		mscene.attachChild(tiledbikename_sprt);
	
		// Runs only after all four bars are created, since tile_barset touches each of them.
		tile_barset(0);
		back=new Sprite((CAMERA_WIDTH/34.28570f),(CAMERA_HEIGHT/1.08540f),backtextureregion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
			 // Plays the click and closes the screen without changing index; the handler returns
			 // true for every action, so the touch is consumed.
			 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			 {
			
                buttonssound();
                finish();
			 }
			 return true;
			 }	
		};
		mscene.registerTouchArea(back);
		mscene.attachChild(back);
		
		obj_Highscore= new Highscore(this);
		carselect= new Sprite((CAMERA_WIDTH/2.85710f),(CAMERA_HEIGHT/1.18160f),((CAMERA_WIDTH/1.59460f)-(CAMERA_WIDTH/2.857100f)),((CAMERA_HEIGHT/1.00120f)-(CAMERA_HEIGHT/1.18160f)),carselecttextureregion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
			 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			 {
				 // A fresh Highscore is read on each press, so an unlock made moments earlier in
				 // the buy dialog is seen.
				 obj_Highscore= new Highscore(BikeGallery2.this);
				 // An unlocked bike is stored in index and the screen closes; a locked one only
				 // brings up the not-purchased dialog.
				 if(obj_Highscore.get_unlock_bikes(bikecount)==true)
					{
						index=bikecount;
						 finish();	 
					}
				 else 
					 not_purchased();
			}
			 return true;
			 }	
		};
		mscene.registerTouchArea(carselect);
		mscene.attachChild(carselect);
		
		buy= new AnimatedSprite((CAMERA_WIDTH/1.38320f), (CAMERA_HEIGHT/ 1.08400f), ((CAMERA_WIDTH/1.05720f)-(CAMERA_WIDTH/1.38320f)), ((CAMERA_HEIGHT/1.02960f)-(CAMERA_HEIGHT/1.08400f)), buytextureregion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					obj_Highscore= new Highscore(BikeGallery2.this);
					// Shows column 1, row 0, the pressed image, while the finger is down.
					buy.setCurrentTileIndex(1,0);
					buttonssound();
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					buy.setCurrentTileIndex(0);
					// The purchase is decided on release and only for a locked bike. Bike 1 needs
					// 500 coins and bike 2 needs 1000. Bike 0 has no branch, so nothing happens
					// for it. For example, a balance of 700 on bike 2 shows the not-enough-coins
					// dialog.
					if(obj_Highscore.get_unlock_bikes(bikecount)==false)
					{
					  if(bikecount==1)
					  {
					    if(lastcountbonus1>=500)
					  	  {	
							are_you_want_to_buy(1);
							}
					  	else
					  	   you_have_not_enough_doller();
					  }
					  else if(bikecount==2)
					  {
						  if(lastcountbonus1>=1000)
							   {
							  are_you_want_to_buy(2);
							   }
						  else
							  you_have_not_enough_coins();
					  }
					}
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE)
				{
					// Dragging across the button returns it to the normal image.
					buy.setCurrentTileIndex(0,0);
				}	
				
				return true;
			}
		};
		mscene.registerTouchArea(buy);
		mscene.attachChild(buy);
		
		leftarrow=new Sprite((CAMERA_WIDTH/9.60000f),(CAMERA_HEIGHT/2.94110f),leftarrowtextureregion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
			 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			 {
				 obj_Highscore=new Highscore(getApplicationContext());
				
				// Decrements only when bikecount is above 0, so at bike 0 it stays 0 with no
				// sound, yet the tiles, overlay and bars are still refreshed.
				if(bikecount<=3 && bikecount>0)
				{
					buttonssound();
					bikecount--;
				}
				
				tiledbikes_sprt.setCurrentTileIndex(bikecount);
				tiledbikename_sprt.setCurrentTileIndex(bikecount);
				tiledoller_sprt.setCurrentTileIndex(bikecount);
				
				 // The lock overlay and buy button are shown together, and only for a bike that is
				 // not unlocked.
				 if(obj_Highscore.get_unlock_bikes(bikecount)==true)
				 {
		         	
					 	locked.setVisible(false);
		            	buy.setVisible(false);
				 }
				 else
				 {
					 	locked.setVisible(true);
		            	buy.setVisible(true);
				 }	
				 
				 tile_barset(bikecount);
			 }
			 return true;
			 }	
		};
		mscene.attachChild(leftarrow);
		mscene.registerTouchArea(leftarrow);
		
		rightarrow=new Sprite((CAMERA_WIDTH/1.26980f),(CAMERA_HEIGHT/2.94110f),rightarrowtextureregion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
			 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			 {
				 obj_Highscore=new Highscore(getApplicationContext());
				
				 	// Increments only while bikecount is below 2, capping it at the last of the
				 	// three tiles; at the cap, nothing is refreshed.
				 	if(bikecount>=0 && bikecount<2)
						{
							buttonssound();
						    bikecount++;
							if(obj_Highscore.get_unlock_bikes(bikecount)==true)
							{
						         	locked.setVisible(false);
						            buy.setVisible(false);
							}
							else
							{
								locked.setVisible(true);
				            	 buy.setVisible(true);
							}	
							 tiledbikes_sprt.setCurrentTileIndex(bikecount);
							 tiledbikename_sprt.setCurrentTileIndex(bikecount);
							 tiledoller_sprt.setCurrentTileIndex(bikecount);
								
							 tile_barset(bikecount);
						}
			 }
			 return true;
			 }	
		};
		mscene.attachChild(rightarrow);
		mscene.registerTouchArea(rightarrow);
		
		// Attached after the bike sprite so the overlay is drawn on top of it.
		mscene.attachChild(locked);
		locked.setVisible(false);
		
		// Both stay hidden until an arrow press checks the lock state of the bike on show.
		buy.setVisible(false);
		return mscene;
	}
	@Override
	public void onLoadComplete() { 
		
	}
	private void buttonssound()
	{
		buttonssound.play();
	}

	/**
	 * Asks for confirmation. On Buy, it deducts bikenumber*500 coins (500 for bike 1, 1000 for
	 * bike 2, matching the checks in the buy handler), records the unlock through Highscore, hides
	 * the overlay and button, and commits the balance to the high_score preferences under
	 * lastcount. Cancel closes the dialog with no change.
	 */
	private void are_you_want_to_buy(final int bikenumber)
	{
		
		// Created before the dialog is shown; the Buy listener uses this instance to record the
		// unlock.
		obj_Highscore= new Highscore(getApplicationContext());
		
		AlertDialog.Builder dialog =new AlertDialog.Builder(this);
		dialog.setTitle("Buy");
		dialog.setMessage("Are you want to Buy...");
		dialog.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				  preferences = getSharedPreferences( "high_score", MODE_PRIVATE );
				  final SharedPreferences.Editor editor = preferences.edit();
				
				 
				 if(lastcountbonus1>=0)
			   	 {
                    
					    // For example, a balance of 1200 buying bike 2 leaves 1200 - 1000 = 200,
					    // which is the value saved under lastcount.
					    lastcountbonus1=lastcountbonus1-(bikenumber*500);
			   	 }
				 obj_Highscore.set_unlock_bikes(bikenumber);
				 buy.setVisible(false);
				 locked.setVisible(false);
				 editor.putInt( "lastcount", lastcountbonus1);
		  					
				editor.commit();
			}
		});
		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
		dialog.show();
	}
	
	/**
	 * Shown when select is pressed on a locked bike; the button only dismisses the dialog.
	 */
	private void not_purchased()
	{
		AlertDialog.Builder dialog =new AlertDialog.Builder(this);
		dialog.setTitle("Not purchased");
		dialog.setMessage("Please purchase this item first then select.");
		dialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
		dialog.show();
	}

	/**
	 * Shown by the buy handler when bike 1 is locked and the balance is under 500.
	 */
	private void you_have_not_enough_doller()
	{
		AlertDialog.Builder dialog =new AlertDialog.Builder(this);
		dialog.setTitle("Can not buy");
		dialog.setMessage("You don't have enough coins");
		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
		dialog.show();
	}
	
	/**
	 * Shown by the buy handler when bike 2 is locked and the balance is under 1000.
	 */
	private void you_have_not_enough_coins()
	{
		AlertDialog.Builder dialog =new AlertDialog.Builder(this);
		dialog.setTitle("Can not buy");
		dialog.setMessage("You don't have enough coins");
		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
		dialog.show();
	}

	/**
	 * Maps a bike index to a level tile for each of the four bars. For example, bike 1 gives
	 * handling 1, top speed 1, engine 2 and brakes 2. Any count other than 0, 1 or 2 leaves the
	 * bars as they were.
	 */
	private void tile_barset(int count)
	{
		switch(count)
		{
		case 0 :bar_handling.setCurrentTileIndex(0);
				bar_topspeed.setCurrentTileIndex(0);
				bar_engine.setCurrentTileIndex(0);
				bar_breaks.setCurrentTileIndex(0);
		      break;
			
		case 1 :bar_handling.setCurrentTileIndex(1);
				bar_topspeed.setCurrentTileIndex(1);
				bar_engine.setCurrentTileIndex(2);
				bar_breaks.setCurrentTileIndex(2);
		      break;
			
		case 2 :bar_handling.setCurrentTileIndex(2);
				bar_topspeed.setCurrentTileIndex(2);
				bar_engine.setCurrentTileIndex(3);
				bar_breaks.setCurrentTileIndex(2);
		      break;
		}
	}
	


}
