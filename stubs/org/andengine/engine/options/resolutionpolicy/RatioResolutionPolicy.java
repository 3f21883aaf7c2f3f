// Stand-in for AndEngine (org.andengine): the surface takes the largest size of the given ratio
// that fits the room it is given.
package org.andengine.engine.options.resolutionpolicy;

import android.view.View;

import org.andengine.opengl.view.RenderSurfaceView;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	@Override
	public void onMeasure(final RenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int width = View.MeasureSpec.getSize(pWidthMeasureSpec);
		final int height = View.MeasureSpec.getSize(pHeightMeasureSpec);
		if (width < height * this.mRatio) {
			pRenderSurfaceView.setMeasuredDimensionProxy(width, Math.round(width / this.mRatio));
		} else {
			pRenderSurfaceView.setMeasuredDimensionProxy(Math.round(height * this.mRatio), height);
		}
	}
}
