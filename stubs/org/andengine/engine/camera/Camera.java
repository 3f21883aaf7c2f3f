// Stand-in for AndEngine (org.andengine): the part of the scene that is shown, and its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	protected float mXMin, mXMax, mYMin, mYMax;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mXMax = pX + pWidth;
		this.mYMin = pY;
		this.mYMax = pY + pHeight;
	}

	public float getXMin() {
		return this.mXMin;
	}

	public float getYMin() {
		return this.mYMin;
	}

	/** Width of what the camera shows. */
	public float getWidth() {
		return this.getSurfaceWidth();
	}

	public float getHeight() {
		return this.getSurfaceHeight();
	}

	/** Width of the camera itself, in which the HUD lies. */
	public float getSurfaceWidth() {
		return this.mXMax - this.mXMin;
	}

	public float getSurfaceHeight() {
		return this.mYMax - this.mYMin;
	}

	public float getCenterX() {
		return (this.mXMin + this.mXMax) / 2;
	}

	public float getCenterY() {
		return (this.mYMin + this.mYMax) / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.offsetCenter(pCenterX - this.getCenterX(), pCenterY - this.getCenterY());
	}

	public void offsetCenter(final float pX, final float pY) {
		this.mXMin += pX;
		this.mXMax += pX;
		this.mYMin += pY;
		this.mYMax += pY;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}
}
