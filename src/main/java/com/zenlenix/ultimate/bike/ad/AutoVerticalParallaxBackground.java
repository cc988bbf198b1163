/*
 * Extends the 2D parallax background so that its vertical offset drifts at a constant rate,
 * applied after the parent's own per-frame update. The constructor stores the rate in a static
 * field, so every instance shares whichever rate was set last.
 */
package com.zenlenix.ultimate.bike.ad;

public class AutoVerticalParallaxBackground extends ParallaxBackground2d {
 
    // ===========================================================
    // Fields
    // ===========================================================
 
    static float mParallaxChangePerSecond;
 
    // ===========================================================
    // Constructors
    // ===========================================================
 
    public AutoVerticalParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
        mParallaxChangePerSecond = pParallaxChangePerSecond;
    }
 
    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
 
    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
 
        // Scaling by elapsed seconds keeps the drift independent of frame rate: at 40 per second
        // with 0.025 s elapsed, the offset grows by 1, and a negative rate moves it the other way.
        mParallaxValueY += mParallaxChangePerSecond * pSecondsElapsed;
    }
}
