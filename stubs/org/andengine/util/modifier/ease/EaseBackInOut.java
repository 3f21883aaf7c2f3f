// Stand-in for AndEngine (org.andengine): the "back" curve, which pulls back a little before it
// starts and overshoots a little before it ends.
package org.andengine.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {
	private static final float OVERSHOOT = 1.70158f;
	private static EaseBackInOut INSTANCE;

	public static EaseBackInOut getInstance() {
		if (EaseBackInOut.INSTANCE == null) {
			EaseBackInOut.INSTANCE = new EaseBackInOut();
		}
		return EaseBackInOut.INSTANCE;
	}

	@Override
	public float getPercentage(final float pTimePercentage) {
		if (pTimePercentage < 0.5f) {
			final float t = 2 * pTimePercentage;
			return 0.5f * t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
		}
		final float t = 2 * pTimePercentage - 2;
		return 0.5f * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 2);
	}
}
