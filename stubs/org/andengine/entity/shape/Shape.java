// Stand-in for AndEngine (org.andengine): an entity with a size, its box being (0, 0) to (width,
// height) in its own coordinates.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	protected float mWidth, mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		// Nothing is drawn, so there is nothing to blend.
	}

	@Override
	protected float getScaleCenterX() {
		return this.mWidth / 2;
	}

	@Override
	protected float getScaleCenterY() {
		return this.mHeight / 2;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	/** Whether the boxes of both shapes, in scene coordinates, overlap. */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		// Tests upright boxes built from two corners only; AndEngine tests the shapes' actual
		// outlines, rotated ones included.
		final float[] min = this.convertLocalToSceneCoordinates(0, 0);
		final float[] max = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		final float[] otherMin = pOtherShape.convertLocalToSceneCoordinates(0, 0);
		final float[] otherMax = pOtherShape.convertLocalToSceneCoordinates(pOtherShape.getWidth(), pOtherShape.getHeight());
		return min[0] <= otherMax[0] && otherMin[0] <= max[0] && min[1] <= otherMax[1] && otherMin[1] <= max[1];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
