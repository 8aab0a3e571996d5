/*
 * Fills the screen with a solid colour and, each update, moves every added layer's shape. A layer
 * advances its own parallax value by its rate times the elapsed seconds, then places its shape at
 * that value times its x and y factors. The value keeps accumulating, and the shape's position is
 * overwritten on every frame.
 */
package com.raldazo.suppersoccer;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;

/**
 * A colour background with layers that shift in x and in y: each layer's shape sits at its
 * factors times its parallax value, which moves by the layer's change per second.
 */
public class ParallaxBackground2d extends ColorBackground {
	final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void addParallaxEntity(final ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onUpdate(pSecondsElapsed);
		}
	}

	public static class ParallaxBackground2dEntity {
		private final float mParallaxFactorX;
		private final float mParallaxFactorY;
		final Shape mShape;
		private final float mParallaxChangePerSecond;
		private float mParallaxValue;

		public ParallaxBackground2dEntity(final float pParallaxFactorX, final float pParallaxFactorY, final Shape pShape,
				final float pParallaxChangePerSecond) {
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mShape = pShape;
			mParallaxChangePerSecond = pParallaxChangePerSecond;
		}

		/**
		 * Example: rate 10 and factors 1 and 0.5; after 2 seconds the value is 20 and the shape
		 * sits at 20,10.
		 */
		void onUpdate(final float pSecondsElapsed) {
			mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
			mShape.setPosition(mParallaxFactorX * mParallaxValue, mParallaxFactorY * mParallaxValue);
		}
	}
}
