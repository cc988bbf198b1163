package com.zenlenix.ultimate.bike.ad;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;

/**
 * A colour background holding parallax layers. Each layer's shape stands offset by the parallax
 * value times the layer's factor, wrapped within the shape's own size so that the layer repeats.
 */
public class ParallaxBackground2d extends ColorBackground {

    // ===========================================================
    // Fields
    // ===========================================================

    private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
    /**
     * Nothing in this class changes these values; every update reads them.
     */
    protected float mParallaxValueX;
    protected float mParallaxValueY;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void addParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
        // Layers are moved in the order they were added.
        mParallaxEntities.add(pParallaxEntity);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);

        // There is no renderer to draw the layers shifted, so each layer's shape is moved instead.
        for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
            parallaxEntity.onUpdate(mParallaxValueX, mParallaxValueY);
        }
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    public static class ParallaxBackground2dEntity {

        final float mParallaxFactorX;
        final float mParallaxFactorY;
        /**
         * The layer moves this shape itself, so the shape should not be positioned anywhere else.
         */
        final Shape mShape;

        public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, Shape pShape) {
            mParallaxFactorX = pParallaxFactorX;
            mParallaxFactorY = pParallaxFactorY;
            mShape = pShape;
        }

        void onUpdate(float pParallaxValueX, float pParallaxValueY) {
            // The offset is the parallax value times the factor: value 1500 with factor 0.5 is
            // 750. A factor of 0 holds the layer at 0.
            mShape.setPosition(wrap(pParallaxValueX * mParallaxFactorX, mShape.getWidth()),
                    wrap(pParallaxValueY * mParallaxFactorY, mShape.getHeight()));
        }

        // The offset within [0, size), e.g. 1500 in a 1380 high shape stands at 120.
        private static float wrap(float pOffset, float pSize) {
            float offset = pOffset % pSize;
            // Java's % keeps the dividend's sign: -100 % 1380 is -100, and adding the size gives
            // 1280.
            return offset < 0 ? offset + pSize : offset;
        }
    }
}
