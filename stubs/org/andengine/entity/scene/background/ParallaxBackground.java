// Stand-in for AndEngine (org.andengine): a background of layers, each meant to shift by the parallax
// value times its own factor; nothing is drawn, so only the value and the layers are kept.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;

public class ParallaxBackground extends Background {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public ArrayList<ParallaxEntity> getParallaxEntities() {
		return this.mParallaxEntities;
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final IShape mShape;

		public ParallaxEntity(final float pParallaxFactor, final IShape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}
	}
}
