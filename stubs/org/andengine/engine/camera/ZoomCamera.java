// Stand-in for AndEngine (org.andengine): a camera whose zoom factor shrinks (above 1) or grows
// (below 1) what it shows around its centre.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	private float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}

	@Override
	public float getXMin() {
		return this.getCenterX() - this.getWidth() / 2;
	}

	@Override
	public float getYMin() {
		return this.getCenterY() - this.getHeight() / 2;
	}

	@Override
	public float getWidth() {
		return this.getSurfaceWidth() / this.mZoomFactor;
	}

	@Override
	public float getHeight() {
		return this.getSurfaceHeight() / this.mZoomFactor;
	}

	/** Left edge of what the camera shows. */
	public float getBoundsXMin() {
		return this.getXMin();
	}
}
