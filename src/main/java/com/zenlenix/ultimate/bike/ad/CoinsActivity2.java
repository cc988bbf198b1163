/*
 * Runs a full-screen AndEngine shop page where the player can spend 300 coins to unlock an item.
 * onCreate copies the coin balance from MyShop. The engine then calls onLoadEngine,
 * onLoadResources and onLoadScene in that order, so the camera size and textures exist before the
 * sprites are built from them. Releasing the buy button opens either a purchase dialog or a
 * refusal dialog; confirming deducts 300 coins, saves the balance and flips the two static flags.
 * A per-frame update handler reads coins1_bullet1 to show or hide the lock and the buy button.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;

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

public class CoinsActivity2 extends BaseGameActivity
{        
                        private Camera mCamera;                
                        private Sound buttonssound;
        /**
         * Set true once a purchase is confirmed; being static, it outlives this activity, and
         * nothing here resets it.
         */
        public static boolean coins_bullet = false;
        /**
         * Starts true; a confirmed purchase sets it false, after which the update handler hides
         * the lock and buy button, also in later instances within the same process.
         */
        public static boolean coins1_bullet1 = true;  
		/**
		 * Filled from the display in onLoadEngine and used by onLoadScene to place every sprite as
		 * a fraction of the screen size.
		 */
		private static int CAMERA_HEIGHT;
		private static int CAMERA_WIDTH;
		private BitmapTextureAtlas backtexture;
		TextureRegion backtextureregion;
		private BitmapTextureAtlas lockedtexture;
		TextureRegion lockedtextureregion;
		private BitmapTextureAtlas Dollartexture;
		TextureRegion Dollartextureregion;
		private BitmapTextureAtlas buytexture;
		TiledTextureRegion buytextureregion;
		private BitmapTextureAtlas  background_atls;
		TextureRegion background_1_rgn;
		private Scene mscene;
		Sprite back;
		Sprite background;
		static int bonus;		
		AnimatedSprite buy;
		Sprite locked;
		Sprite Dollar;
		SharedPreferences preferences;
		/**
		 * Working copy of the coin balance; only the purchase handler changes it.
		 */
		int lastcountbonus1=0;
       
        @Override
	protected void onCreate(Bundle pSavedInstanceState) 
			{   
        	// Read from MyShop each time the activity is created, so the balance is what the shop
        	// held at that moment.
        	lastcountbonus1=MyShop.lastcountbonus1;
				super.onCreate(pSavedInstanceState);	
			}
        
        /**
         * Sizes the camera to the raw display pixels and uses a ratio policy of the same size, so
         * the scene keeps the screen's aspect ratio in portrait; sound is enabled so that
         * onLoadResources has a sound manager to load the click into.
         */
        public Engine onLoadEngine(){
            final Display display = getWindowManager().getDefaultDisplay();
			CAMERA_WIDTH = display.getWidth();
			CAMERA_HEIGHT = display.getHeight();
			this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);			
                        Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsSound(true).setNeedsMusic(true));
            return engine;
        }

        /**
         * Sets the asset base paths, creates each atlas and region, then passes all five atlases
         * to the texture manager in one call; a region only draws once its atlas has been loaded
         * there.
         */
        public void onLoadResources() {
BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");	  
// Runs after setAssetBasePath so that coinsbg.jpg and back.png resolve under gfx/.
background();		
lockedtexture= new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
lockedtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lockedtexture, this, "lockimg.png", 0, 0);

Dollartexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
Dollartextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Dollartexture, this, "dollar300.png", 0, 0);

buytexture= new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
// Two tiles side by side: tile 0 is the normal button and tile 1 the pressed look shown on touch
// down.
buytextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buytexture, this, "selectbuy.png", 0, 0, 2, 1);

SoundFactory.setAssetBasePath("mfx/");
          // Load errors are printed and not rethrown, so resource loading continues.
          try {
                  this.buttonssound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "buttonssound.mp3");            

          } catch (final IllegalStateException e) {
                  e.printStackTrace();
          } catch (final IOException e) {
                  e.printStackTrace();
          }
		mEngine.getTextureManager().loadTextures(this.background_atls, this.backtexture, this.Dollartexture, this.buytexture, this.lockedtexture);
		
        }
  
        /**
         * Builds the scene back to front: the full-screen background, the lock overlay and the
         * dollar price tag, then the touchable back and buy buttons, and last the update handler
         * that ties their visibility to the purchase flag.
         */
        public Scene onLoadScene() {
             	mscene = new Scene();        
             	background = new Sprite(0, 0 , CAMERA_WIDTH, CAMERA_HEIGHT, background_1_rgn);
				mscene.attachChild(background);
				// Positions are the screen size divided by fixed factors, and sizes are the
				// difference of two such points, so the layout scales with resolution; on a
				// 480-wide screen x = 480/10.6666 ≈ 45 and width = 480/1.1085 − 45 ≈ 433 − 45 =
				// 388.
				locked = new Sprite(CAMERA_WIDTH/10.6666f, CAMERA_HEIGHT/4.8484f, CAMERA_WIDTH/1.1085f-CAMERA_WIDTH/10.6666f, CAMERA_HEIGHT/1.8952f-CAMERA_HEIGHT/4.8484f, lockedtextureregion);
				mscene.attachChild(locked);
				
				Dollar = new Sprite(CAMERA_WIDTH/8.2758f, CAMERA_HEIGHT/6.3492f, CAMERA_WIDTH/3.3802f-CAMERA_WIDTH/8.2758f, CAMERA_HEIGHT/5.2631f-CAMERA_HEIGHT/6.3492f, Dollartextureregion);
				mscene.attachChild(Dollar);
													
				// Uses the region's own pixel size, unlike the other sprites, which are scaled to
				// the screen.
				back = new Sprite(CAMERA_WIDTH/34.2857f , CAMERA_HEIGHT/1.0854f, backtextureregion)       {                   
	            @Override
	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY){
				// Acts on touch down only: it plays the click and closes the activity.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN)
				{
					buttonssound();
					CoinsActivity2.this.finish();
				}
				return true;
				}};
	           
	           mscene.registerTouchArea(back);
	           mscene.attachChild(back);
	       
             	// Touch down shows the pressed tile and clicks; touch up restores tile 0 and picks
             	// a dialog; a move also resets to tile 0.
             	buy = new AnimatedSprite(CAMERA_WIDTH/1.3832f, CAMERA_HEIGHT/1.0840f, CAMERA_WIDTH/1.0572f-CAMERA_WIDTH/1.3832f, CAMERA_HEIGHT/1.0296f-CAMERA_HEIGHT/1.0840f, buytextureregion)       {                   
	    	            @Override
	    	            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY){
	    				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN)
	    					{
	    					buy.setCurrentTileIndex(1,0);buttonssound();
	                                        }
	    				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP)
	    				{buy.setCurrentTileIndex(0);
						// Needs at least 300 coins: a balance of 299 gets the refusal dialog and
						// 300 gets the purchase dialog.
						if(lastcountbonus1>=300){
							// Dialogs must be created on the Android UI thread, so the builder
							// runs inside runOnUiThread instead of directly in the touch callback.
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									AlertDialog.Builder dialog = new AlertDialog.Builder(CoinsActivity2.this);
									dialog.setTitle("Purchase");
									dialog.setMessage("Are you want to Purchase...");
				                    dialog.setPositiveButton("Purchase", new DialogInterface.OnClickListener() {

				                           @Override
				                           public void onClick(DialogInterface dialog, int which) {
				                        	   // The static flags are set before finish, so other
				                        	   // screens see the purchase after this activity
				                        	   // closes.
				                        	   coins_bullet = true;	
				                        	   preferences = getSharedPreferences("high_score", MODE_PRIVATE);		
				                       			// The balance drops by 300 and is saved under
				                       			// "lastcount" in the "high_score" preferences.
				                       			if(lastcountbonus1>=0)
				                    			{
				                       			lastcountbonus1 -=300;
				                    			}
				                       			SharedPreferences.Editor editor = preferences.edit();
				                    			// Save coins
				                    			editor.putInt("lastcount",lastcountbonus1);
				                    			editor.commit();
				                    			coins1_bullet1=false;
			                        			finish(); 
				                           }
				                   });					
									
				                    dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				                        public void onClick(DialogInterface dialog, int whichButton) {
				                        	// Cancelling also closes the activity, so every dialog
				                        	// button leaves the shop page.
				                        	finish();
				                        }
				                    });

				                    dialog.show();
								}
							});
										
		                   
							}else 
							{
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										AlertDialog.Builder dialog = new AlertDialog.Builder(CoinsActivity2.this);
										dialog.setTitle("Can not buy");
										dialog.setMessage("You don't have enough coins");
					                   

					                    dialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
					                        public void onClick(DialogInterface dialog, int whichButton) {
					                        	
					                        	finish();
					                        }
					                    });

					                    dialog.show();
									}
								});
												
			                   
                            }  
	    			}
	    			if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE)
	    				{
	    				buy.setCurrentTileIndex(0,0);
	    				}
	    				return true;
	    				}};
		    	           
	    	           mscene.registerTouchArea(buy);
	    	           mscene.attachChild(buy);
	    	           
	    	           // Runs every frame; while coins1_bullet1 is false the lock and buy button
	    	           // stay hidden and the buy button stops receiving touches.
	    	           mscene.registerUpdateHandler(new IUpdateHandler() {

	    	                @Override
	    	                public void onUpdate(float pSecondsElapsed) {
	    	                	if(coins1_bullet1==false)
	    	                        	{
	    	                		locked.setVisible(false);	
									buy.setVisible(false);
									mscene.unregisterTouchArea(buy);									
									}
	    	                	else
	    	                {
	    	                	locked.setVisible(true);
								buy.setVisible(true);
	    	                }
	    	                }                      
	    	                @Override
	    	                public void reset() {
	    	                }
	    	            });                 
	             	return mscene;
	        }                      
                      
        /**
         * Nothing is needed after loading; BaseGameActivity requires the method.
         */
        public void onLoadComplete() {

        }
        
        private void buttonssound()
		{
			buttonssound.play();
		}
        
	/**
	 * Creates the background and back-button atlases; onLoadResources includes both in its
	 * loadTextures call, and onLoadScene stretches the background to the full camera size.
	 */
	private void background()
	{
	// Background and back button textures
		this.background_atls = new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.background_1_rgn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.background_atls, this, "coinsbg.jpg", 0, 0);
		this.backtexture=new BitmapTextureAtlas(256,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backtextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backtexture,this,"back.png",0,0);
		
	}

}
