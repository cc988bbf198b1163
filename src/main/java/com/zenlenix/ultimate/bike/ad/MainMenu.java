/*
 * Runs the game's main menu on AndEngine. onLoadEngine sizes a portrait camera to the screen,
 * onLoadResources loads textures, a click sound and looping music, and onLoadScene lays out
 * tappable sprites whose bounds are fractions of the screen size. Each menu sprite shows tile 0
 * normally and tile 1 while pressed, plays the click on touch down and acts on touch up: it starts
 * another activity, toggles music or opens a web page. Music state is shared through the static
 * playmusic flag and mMusic, which changeSoundState, onResumeGame and onPause read or change. The
 * view is a frame holding the render surface with an ad banner over its bottom edge, and Back asks
 * for confirmation before closing.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Leadbolt.AdController;
import com.airpush.android.Airpush;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class MainMenu extends BaseGameActivity
{
	public static final int MORE_APPS_DILOGE=10;
	AnimatedSprite btn_play,btn_about,btn_shop,btn_score,btn_sound,btn_topgames,btn_moregames;
	Sprite mainmenubuttonspite, helpbuttonspite,replaybuttonspite,wallappbuttonspite;
	int buttons_speed=400;
	BitmapTextureAtlas background_atls,buttons_Atlas,adds_btn_Atlas,replaybuttonAtlas,helpbuttonAtlas,mainmenubuttonAtlas,wallappbuttonAtlas;
	TextureRegion helpbuttonregion, mainmenubuttonregion,replaybuttonregion,wallappbuttonregion,background_1_rgn;
	/**
	 * One tiled region per menu row, each split into two tiles: 0 is the normal face and 1 the
	 * pressed face, which the touch handlers switch between.
	 */
	TiledTextureRegion[] buttons_region=new TiledTextureRegion[5];
	TiledTextureRegion[] adds_btn_region=new TiledTextureRegion[2];
	PhysicsHandler playbph,optionph,scoreph,aboutph,topgameph,moregamesph;
	AlertDialog moreAppsDiloge;
	boolean sound=true,clickbtn=false;
	Airpush airpush;
	String[] pkg;
	Sprite background;
	
	
	/**
	 * Board bounds in screen pixels, written only in onLoadEngine; being static, they hold the
	 * values from the most recently created menu.
	 */
	static int vboardx_start, vboardx_end, vboardy_start, vboardy_end, vboard_width, vboard_height;
    private Camera mCamera;
    private Display display;
    
    Intent intent;
    private int mcamra_height, mcamra_widht;
    Scene mainsceneobj;
    /**
     * Static, so it outlives a single instance; onCreate resets it to true, changeSoundState flips
     * it, and onResumeGame restarts music only while it is true.
     */
    static boolean playmusic=true;
    static boolean stopmusic=false;
    /**
     * Stays null if the asset fails to load in onLoadResources, which is why onPause checks it
     * before use.
     */
    public static Music mMusic;
	private Sound buttonssound;
	
    @Override
    public Engine onLoadEngine() 
    {
    	// The camera spans the raw display size in pixels, so every position below and in
    	// onLoadScene is a fraction of the real screen rather than of a fixed design size.
    	display = getWindowManager().getDefaultDisplay();

    	mcamra_widht = display.getWidth();
    	mcamra_height = display.getHeight();
          
    	mCamera = new Camera(0, 0, mcamra_widht, mcamra_height);
		
    	// Each end value has the start subtracted again. For a 480x800 screen: vboardx_start = 50,
    	// vboardx_end = 429 - 50 = 379, vboardy_start = 185, vboardy_end = 730 - 185 = 545, so
    	// vboard_width = 329 and vboard_height = 545 - 185 + 20 = 380.
    	vboardx_start = (int) (mcamra_widht / 9.6);
		vboardx_end = (int) (mcamra_widht/1.1163)-vboardx_start;
    	vboardy_start = (int) (mcamra_height / 4.3243);
		vboardy_end =(int) (mcamra_height / 1.095)-vboardy_start;
    	vboard_width = ( vboardx_end - vboardx_start);  
    	vboard_height = ( vboardy_end - vboardy_start)+20; 

    	
    	// Music and sound must be enabled here, or the managers used in onLoadResources throw
    	// IllegalStateException and mMusic and buttonssound are never created.
    	return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,new RatioResolutionPolicy(mcamra_widht, mcamra_height), mCamera).setNeedsMusic(true).setNeedsSound(true));
    }
    
    
public void onLoadResources() {
		
	background_atls=new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// The base path is static on the factory and applies to every later createFromAsset call, so
	// it must be set before the first region is made.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	
	background_1_rgn=BitmapTextureAtlasTextureRegionFactory.createFromAsset(background_atls, this, "background1.jpg",0,0);

	replaybuttonAtlas=new BitmapTextureAtlas(256,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	replaybuttonregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(replaybuttonAtlas, this, "replay.png",0,0);
	
	
	// Five images are stacked 85 pixels apart in one atlas, at y = 0, 85, 170, 255 and 340. Each
	// image must fit in its 85-pixel band or neighbouring rows overlap. The 2-by-1 tiling yields
	// the normal and pressed tiles.
	buttons_Atlas =new BitmapTextureAtlas(1024,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	for(int i=0;i<5;i++){
		buttons_region[i]=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttons_Atlas,getApplicationContext(),"menubtn_"+String.valueOf(i+1)+".png",0,85*i,2,1);
	}

	mEngine.getTextureManager().loadTexture(buttons_Atlas);
	
	// The same 85-pixel stacking is used for the two extra button images, in a smaller atlas.
	adds_btn_Atlas =new BitmapTextureAtlas(512,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	for(int i=0;i<2;i++){
		adds_btn_region[i]=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(adds_btn_Atlas,getApplicationContext(),"adds_btn_"+String.valueOf(i+1)+".png",0,85*i,2,1);
	}

	mEngine.getTextureManager().loadTexture(adds_btn_Atlas);

	
	
// A failure to load either audio asset is only logged, and the corresponding field stays null.
SoundFactory.setAssetBasePath("mfx/");
    MusicFactory.setAssetBasePath("mfx/");
	try {
		buttonssound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "buttonssound.mp3");
	} catch (IllegalStateException e1) {
		e1.printStackTrace();
	} catch (IOException e1) {
		e1.printStackTrace();
	}
        
        try {
            mMusic =   MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "backgroundsound.mp3");
            // Looping is set once at load, so each later play after a pause keeps the track
            // repeating.
            mMusic.setLooping(true);
    
           
        } catch (IOException ex) {
            Debug.e("Error", ex);
        }

	
	// An atlas reaches the GPU only once it is loaded into the texture manager. The background is
	// loaded last but still before onLoadScene uses its region.
	mEngine.getTextureManager().loadTexture(background_atls);
	
}
	
	
	
	
	
public Scene onLoadScene() {
	
	buttons_speed=500;
	mainsceneobj=new Scene();

	
	// The background is stretched to the full camera size, whatever the image's own size.
	background = new Sprite(0, 0, mcamra_widht, mcamra_height,background_1_rgn);
	
	mainsceneobj.setBackground(new SpriteBackground(background));
	mainsceneobj.setBackgroundEnabled(true);
	 getEngine().setScene( mainsceneobj );
	
	// Each menu row runs from x1 to x2 and between two height fractions. On a 480x800 screen the
	// play row is x 23 to 459 and y 176 to 257, a 436 by 81 sprite. Each row's y2 divisor becomes
	// the next row's y1, so the five rows stack with no gap.
	int x1=(int) (mcamra_widht / 20.8695);
	int y1= (int)(mcamra_height /4.5454);
	int x2=(int) (mcamra_widht / 1.04575);
	int y2= (int)(mcamra_height /3.1128);
	btn_play = new AnimatedSprite(x1, y1,x2-x1,y2-y1, buttons_region[0]){

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			// Down shows the pressed tile and plays the click; up restores the tile and launches;
			// move only restores the tile. A drag therefore still launches if the finger lifts
			// over the sprite. The shop, score, about and extra-games handlers follow the same
			// pattern.
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				btn_play.setCurrentTileIndex(1);
	    		buttonssound();
	    		stopmusic=true;
	    	}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				btn_play.setCurrentTileIndex(0);
				// Music pauses before the game starts; on return, onResumeGame plays it again if
				// playmusic is still true.
				mMusic.pause();
				intent= new Intent(MainMenu.this, BikeDriveActivity.class);
	 			startActivity(intent);
	 			
			}	
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
			    			btn_play.setCurrentTileIndex(0);
	    	}

			
			// Returning true marks every action as handled, so the scene does not pass the touch
			// on to other areas.
			return true;
		}
	};
	mainsceneobj.attachChild(btn_play);
	// Attaching makes the sprite draw, and registering the touch area routes touches to
	// onAreaTouched; a working button needs both.
	mainsceneobj.registerTouchArea(btn_play);
	
	
	x1=(int) (mcamra_widht / 20.8695);
	y1= (int)(mcamra_height /3.1128);
	x2=(int) (mcamra_widht / 1.04575);
	y2= (int)(mcamra_height /2.36686);
	btn_shop= new AnimatedSprite(x1, y1,x2-x1,y2-y1, buttons_region[1]){

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				btn_shop.setCurrentTileIndex(1);
	    		buttonssound();
	    		clickbtn=true;
	    	}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				btn_shop.setCurrentTileIndex(0);
				intent= new Intent(MainMenu.this, MyShop.class);
	 			startActivity(intent);
		
			}	
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
			    			btn_shop.setCurrentTileIndex(0);
	    	}

			
			return true;
		}
	};
	mainsceneobj.attachChild(btn_shop);
	mainsceneobj.registerTouchArea(btn_shop);
	
	x1=(int) (mcamra_widht / 20.8695);
	y1= (int)(mcamra_height /2.36686);
	x2=(int) (mcamra_widht / 1.04575);
	y2= (int)(mcamra_height /1.9093);
	btn_score= new AnimatedSprite(x1, y1,x2-x1,y2-y1, buttons_region[2]){

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				btn_score.setCurrentTileIndex(1);
	    		buttonssound();
	    		clickbtn=true;
	    	}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				btn_score.setCurrentTileIndex(0);
				intent= new Intent(MainMenu.this, HighScoreActivity2.class);
	 			startActivity(intent);
		
			}	
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
			    			btn_score.setCurrentTileIndex(0);
	    	}

			
			return true;
		}
	};
	mainsceneobj.attachChild(btn_score);
	mainsceneobj.registerTouchArea(btn_score);
	
	
	
	x1=(int) (mcamra_widht / 20.8695);
	y1= (int)(mcamra_height /1.9093);
	x2=(int) (mcamra_widht / 1.04575);
	y2= (int)(mcamra_height /1.6);
	btn_about= new AnimatedSprite(x1, y1,x2-x1,y2-y1, buttons_region[3]){

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				btn_about.setCurrentTileIndex(1);
	    		buttonssound();
	    		clickbtn=true;
	    	}
			
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				btn_about.setCurrentTileIndex(0);
				intent= new Intent(MainMenu.this, AboutActivity.class);
	 			startActivity(intent);
		
	 			
			}	
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
			    			btn_about.setCurrentTileIndex(0);
	    	}

			
			return true;
		}
	};
	mainsceneobj.attachChild(btn_about);
	mainsceneobj.registerTouchArea(btn_about);
	
	
x1=(int) (mcamra_widht / 20.8695);
	y1= (int)(mcamra_height /1.6);
	x2=(int) (mcamra_widht / 1.04575);
	y2= (int)(mcamra_height /1.3769);
	// Unlike the other rows, this handler never sets its own tile. On touch up, changeSoundState
	// picks tile 1 for muted and 0 for playing, so the face follows the music state.
	btn_sound= new AnimatedSprite(x1, y1,x2-x1,y2-y1, buttons_region[4]){

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				
	    		buttonssound();
	    	}
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				
				changeSoundState();

	 			
			}	
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
			    			
	    	}

			
			return true;
		}
	};
	mainsceneobj.attachChild(btn_sound);
	mainsceneobj.registerTouchArea(btn_sound);
	
	// The extra-games button is narrower and sits below the menu column: on 480x800 it spans x 143
	// to 343 and y 580 to 660.
	x1=(int) (mcamra_widht / 3.3566);
	y1= (int)(mcamra_height /1.3793);
	x2=(int) (mcamra_widht / 1.39941);
	y2= (int)(mcamra_height /1.2121);
	btn_topgames= new AnimatedSprite(x1, y1,x2-x1,y2-y1, adds_btn_region[1]){

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				btn_topgames.setCurrentTileIndex(1);
	    		buttonssound();
	    		clickbtn=true;
	    	}
			
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				btn_topgames.setCurrentTileIndex(0);
				mMusic.pause();
				
			    // If no installed app can handle the view intent, startActivity throws and a toast
			    // is shown in place of the web page.
			    try {
	                Intent mintent = new Intent(Intent.ACTION_VIEW);
	                mintent.setData(Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_LEADBOLT_SECTION_ID"));
	                startActivity(mintent);
	            }
	            catch (Exception e) {
	                Toast.makeText(getApplicationContext(), "No Application Found to open link",Toast.LENGTH_SHORT).show();
	            }

			}	
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
			    			btn_topgames.setCurrentTileIndex(0);
	    	}

			
			return true;
		}
	};
	mainsceneobj.attachChild(btn_topgames);
	mainsceneobj.registerTouchArea(btn_topgames);
 	
	return mainsceneobj;
	
	
}



  @Override
    protected void onCreate(Bundle pSavedInstanceState) {
	  // playmusic is static, so it is reset for each new menu to match the sound field's initial
	  // true.
	  playmusic=true;
	    airpush = new Airpush(this);
	    // The background task calls a method on airpush, so airpush must be created on the line
	    // above first.
	    new AsyncTaskForAds().execute();
	    pkg = getResources().getStringArray(R.array.AppsURL);
	    super.onCreate(pSavedInstanceState);
	}
  
  /**
   * Runs the ad library's start call on a background thread so onCreate is not held up; it has no
   * result.
   */
  public class AsyncTaskForAds extends AsyncTask<Void, Void, Void>
 	{
 	  @Override
 	  protected Void doInBackground(Void... params) 
 	  {
 		  
 			airpush.startSmartWallAd();

 		  return null;
 	  }
 	}
  
  /**
   * Called once loading is done; it requests an ad from one ad controller and an icon from
   * another.
   */
  public void onLoadComplete(){
	
	AdController myController = new AdController(this, "YOUR_LEADBOLT_AD_ID");
	myController.loadAd();
    com.pad.android.xappad.AdController iCont = new com.pad.android.xappad.AdController(getApplicationContext(), "YOUR_XAPPAD_SECTION_ID");
 iCont.loadIcon();
  }
  
  private void buttonssound(){
	 buttonssound.play();
	}
  /**
   * Keeps two states in step: sound and playmusic both true with tile 0 and music playing, or both
   * false with tile 1 and music paused.
   */
  public void  changeSoundState(){
  	
		if(sound){
			playmusic=false;
			mMusic.pause();
			btn_sound.setCurrentTileIndex(1);
			sound=false;
		}
		else{
			playmusic=true;
			sound=true;
			btn_sound.setCurrentTileIndex(0);

			mMusic.play();
		}
	
  }
 

  @Override
  public void onResumeGame() {
  	super.onResumeGame();
  	// Music restarts on resume only if the sound button has not muted it.
  	if(playmusic)
    mMusic.play();
      
  }
	
@Override
public void onBackPressed() {
	// Back does not call super, so it never closes the activity directly; the exit dialog decides.
	showRateDialog();

	return;
}
@Override
protected void onPause() {
 	super.onPause();	
 	// The engine stops along with the activity, and music is paused only when it exists and is
 	// playing.
 	mEngine.stop();
 	if(mMusic!=null)
 	    if(mMusic.isPlaying())
 	    	mMusic.pause();
 	
}





@Override
protected void onSetContentView() {
	// Replaces the library's default view with a frame holding the render surface and a
	// bottom-centred banner ad.
	final FrameLayout frameLayout = new FrameLayout(this);
	final FrameLayout.LayoutParams frameLayoutLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
 // Add ads 
	final AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	adView.refreshDrawableState();
	adView.setVisibility(AdView.VISIBLE);
	final FrameLayout.LayoutParams adViewLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	final AdRequest adRequest = new AdRequest();
	adView.loadAd(adRequest);

	this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface renders through mEngine, so the engine must already exist; the library
		// builds it via onLoadEngine before calling this method.
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams =new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	
				frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
				// The banner is added after the surface, so the frame draws it on top.
				frameLayout.addView(adView, adViewLayoutParams);

				this.setContentView(frameLayout,frameLayoutLayoutParams);
}





public void showRateDialog()
{
final Dialog dialog=new Dialog(this);
// requestFeature must run before setContentView below, or Android throws; it removes the dialog's
// title bar.
dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
// Because the dialog is cancelable, pressing Back while it is open closes it just as No does.
dialog.setCancelable(true);
LinearLayout ll=new LinearLayout(this);
ll.setOrientation(LinearLayout.VERTICAL);

ScrollView sv=new ScrollView(this);
sv.setBackgroundColor(Color.BLACK);
TextView tv=new TextView(this);
tv.setText("Do you want to Exit !");
// The width is in raw pixels, not density-independent units.
tv.setWidth(400);
tv.setPadding(4, 0, 4, 10);
ll.addView(tv);
ImageView iv=new ImageView(this);
// iv is left unconfigured, so the dialog shows only the text and the two buttons.

ll.addView(iv);
Button b1=new Button(this);
b1.setText("Yes");
b1.setOnClickListener(new View.OnClickListener() {

	public void onClick(View v) {
              // Yes dismisses the dialog before finishing. Since onBackPressed never calls super,
              // this is the only way Back can leave the menu.
              dialog.dismiss();
              finish();
	}
});
ll.addView(b1);

Button b3=new Button(this);
b3.setText("No");
b3.setOnClickListener(new View.OnClickListener() {

	public void onClick(View v) {
		// No only closes the dialog and leaves the menu as it was.
		dialog.dismiss();
	}
});
ll.addView(b3);

// Wrapping the layout in a scroll view keeps both buttons reachable when the text and buttons are
// taller than the screen.
sv.addView(ll);
dialog.setContentView(sv);

dialog.show();
}




}
