/*
 * Lets the user pick one of three roads on a portrait AndEngine screen and hands the choice back
 * through a static field. The camera is sized to the display in onLoadEngine, and onLoadScene
 * places every sprite at a fraction of that size, so the layout scales with the screen. Arrow taps
 * change the instance counter roadcount, an update handler redraws the road tile from it on each
 * frame, and the select button copies it into the static index and closes the activity, while the
 * back button closes it without writing index. onLoadResources must run before onLoadScene, since
 * the sprites are built from the regions it creates.
 */
package com.zenlenix.ultimate.bike.ad;

import android.os.Bundle;
import android.view.Display;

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

/**
 * Road picker screen: arrows step roadcount through 0..2, the update handler shows the matching
 * tile, and the select button copies roadcount into the static index before finishing, so the
 * caller reads the choice from RoadActivity2.index.
 */
public class RoadActivity2 extends BaseGameActivity {
    /**
     * Static, so the size stays shared by all instances and keeps the last value written;
     * onLoadEngine writes both from the display and onLoadScene reads them for the whole layout.
     */
    private static int CAMERA_HEIGHT = 0;
    private static int CAMERA_WIDTH = 0;
    /**
     * Only the select button writes this, so after a back tap it still holds the previous choice,
     * or 0 if no choice was ever made.
     */
    public static int index = 0;
    Sprite Dollar;
    private BitmapTextureAtlas Dollartexture;
    TextureRegion Dollartextureregion;
    Sprite back;
    Sprite background;
    private BitmapTextureAtlas backtexture;
    TextureRegion backtextureregion;
    AnimatedSprite road;
    /**
     * Kept within 0..2 by the arrow handlers; the update handler and the select button read it,
     * and onCreate resets it to 0 so each opening starts on the first road.
     */
    int roadcount;
    private BitmapTextureAtlas roadtexture;
    private TiledTextureRegion roadtextureregion;
    Sprite roadselect;
    private BitmapTextureAtlas roadselecttexture;
    TextureRegion roadselecttextureregion;
    Sprite leftarrow;
    private BitmapTextureAtlas leftarrowtexture;
    TextureRegion leftarrowtextureregion;
    private Camera mCamera;
    private Scene mscene;
    Sprite rightarrow;
    private BitmapTextureAtlas rightarrowtexture;
    TextureRegion rightarrowtextureregion;
    private BitmapTextureAtlas background_atls = null;
    TextureRegion background_1_rgn = null;
    /**
     * Snapshot of MyShop.lastcountbonus1 taken once in onCreate; later changes to the shop field
     * are not seen here.
     */
    int lastcountbonus1 = 0;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // Both fields are set before super.onCreate, so they already hold their values when any
        // engine callback reached through the base class runs.
        this.lastcountbonus1 = MyShop.lastcountbonus1;
        this.roadcount = 0;
        super.onCreate(pSavedInstanceState);
    }

    @Override
    public Engine onLoadEngine() {
        Display display = getWindowManager().getDefaultDisplay();
        // The camera spans exactly the display in pixels, so one scene unit is one pixel, and the
        // ratio policy keeps that aspect ratio when the view is sized.
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();
        this.mCamera = new Camera(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsSound(true).setNeedsMusic(true));
    }

    @Override
    public void onLoadResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Each image gets its own atlas, sized as a power of two at least as large as the image,
        // which is placed at the atlas origin.
        this.background_atls = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.background_1_rgn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.background_atls, this, "roadbg.jpg", 0, 0);
        this.roadtexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Three frames side by side in one row; tile indices 0, 1 and 2 match the three roadcount
        // values.
        this.roadtextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.roadtexture, this, "road01.jpg", 0, 0, 3, 1);
        this.leftarrowtexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.leftarrowtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.leftarrowtexture, this, "leftarrow.png", 0, 0);
        this.rightarrowtexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.rightarrowtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.rightarrowtexture, this, "rightarrow.png", 0, 0);
        this.backtexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.backtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backtexture, this, "back.png", 0, 0);
        this.roadselecttexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.roadselecttextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.roadselecttexture, this, "roadselect.png", 0, 0);
        this.Dollartexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.Dollartextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Dollartexture, this, "dollar1.png", 0, 0);
        // The regions above only describe where the images sit; nothing reaches the GPU until the
        // atlases are passed here, so an atlas left out of this list would draw blank.
        this.mEngine.getTextureManager().loadTextures(this.background_atls, this.leftarrowtexture, this.rightarrowtexture, this.roadtexture, this.Dollartexture, this.backtexture, this.roadselecttexture);
    }

    @Override
    public Scene onLoadScene() {
        this.mscene = new Scene();
        // The background is stretched to the full camera, whatever the image's own size.
        this.background = new Sprite(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT, this.background_1_rgn);
        this.mscene.attachChild(this.background);
        // Each box is given as left and top edges plus a far edge, with size as the difference;
        // for a 480 pixel wide screen, x = 480 / 5.1063 ≈ 94 and the right edge = 480 / 1.2467 ≈
        // 385, so the road is about 291 pixels wide.
        this.road = new AnimatedSprite(CAMERA_WIDTH / 5.1063f, CAMERA_HEIGHT / 4.7904f, (CAMERA_WIDTH / 1.2467f) - (CAMERA_WIDTH / 5.1063f), (CAMERA_HEIGHT / 1.1834f) - (CAMERA_HEIGHT / 4.7904f), this.roadtextureregion);
        this.mscene.attachChild(this.road);
        this.Dollar = new Sprite(CAMERA_WIDTH / 8.2758f, CAMERA_HEIGHT / 6.3492f, (CAMERA_WIDTH / 3.3802f) - (CAMERA_WIDTH / 8.2758f), (CAMERA_HEIGHT / 5.2631f) - (CAMERA_HEIGHT / 6.3492f), this.Dollartextureregion);
        this.mscene.attachChild(this.Dollar);
        // No size is given, so the button takes the texture's own size; its top sits at about 92%
        // of the screen height.
        this.back = new Sprite(CAMERA_WIDTH / 34.2857f, CAMERA_HEIGHT / 1.0854f, this.backtextureregion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only ACTION_DOWN acts, so each tap acts once and the move and up events are
                // ignored.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    finish();
                }
                return true;
            }
        };
        // Touch areas and children are separate lists: attachChild only draws the sprite, and
        // without registerTouchArea onAreaTouched would never be called.
        this.mscene.registerTouchArea(this.back);
        this.mscene.attachChild(this.back);
        // Spans about 35% to 63% of the width and 85% to nearly 100% of the height, using the same
        // far-edge minus near-edge sizing as the road.
        this.roadselect = new Sprite(CAMERA_WIDTH / 2.8571f, CAMERA_HEIGHT / 1.1816f, (CAMERA_WIDTH / 1.5946f) - (CAMERA_WIDTH / 2.8571f), (CAMERA_HEIGHT / 1.0012f) - (CAMERA_HEIGHT / 1.1816f), this.roadselecttextureregion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Only 0, 1 and 2 are handled. Because the arrows keep roadcount inside that
                    // range, a tap here always sets index and finishes.
                    if (roadcount == 0) {
                        index = 0;
                        finish();
                    }
                    if (roadcount == 1) {
                        index = 1;
                        finish();
                    }
                    if (roadcount == 2) {
                        index = 2;
                        finish();
                    }
                }
                return true;
            }
        };
        this.mscene.registerTouchArea(this.roadselect);
        this.mscene.attachChild(this.roadselect);
        // Placed at about 10% of the width and 53% of the height, level with the right arrow.
        this.leftarrow = new Sprite(CAMERA_WIDTH / 9.6962f, CAMERA_HEIGHT / 1.8867f, this.leftarrowtextureregion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Decrements only when roadcount is above 0, so taps step 2 to 1 to 0 and further
                // taps at 0 change nothing.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && roadcount <= 3 && roadcount > 0) {
                    roadcount--;
                }
                return true;
            }
        };
        this.mscene.attachChild(this.leftarrow);
        this.mscene.registerTouchArea(this.leftarrow);
        this.rightarrow = new Sprite(CAMERA_WIDTH / 1.2542f, CAMERA_HEIGHT / 1.8867f, this.rightarrowtextureregion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Increments only while roadcount is below 2, so taps step 0 to 1 to 2 and stop
                // there, which keeps the value a valid tile index.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && roadcount >= 0 && roadcount < 2) {
                    roadcount++;
                }
                return true;
            }
        };
        this.mscene.attachChild(this.rightarrow);
        this.mscene.registerTouchArea(this.rightarrow);
        // Show the tile matching the currently selected road
        this.mscene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Sets the tile on every frame, not only on a tap, so the shown road always
                // follows roadcount. Any value outside 1 or 2 falls back to tile 0.
                if (roadcount == 1) {
                    // The first argument is the column and the second the row; the road region is
                    // one row of three, so the row is always 0.
                    road.setCurrentTileIndex(1, 0);
                } else if (roadcount == 2) {
                    road.setCurrentTileIndex(2, 0);
                } else {
                    road.setCurrentTileIndex(0, 0);
                }
            }

            @Override
            public void reset() {
            }
        });
        // The returned scene is the one the engine renders and routes touches to.
        return this.mscene;
    }

    @Override
    public void onLoadComplete() {
    }
}
