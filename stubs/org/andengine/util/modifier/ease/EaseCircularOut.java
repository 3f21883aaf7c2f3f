// Stand-in for AndEngine (org.andengine): the quarter-circle curve, fast at the start and slowing
// to the end.
package org.andengine.util.modifier.ease;

public class EaseCircularOut implements IEaseFunction {
	private static EaseCircularOut INSTANCE;

	public static EaseCircularOut getInstance() {
		if (EaseCircularOut.INSTANCE == null) {
			EaseCircularOut.INSTANCE = new EaseCircularOut();
		}
		return EaseCircularOut.INSTANCE;
	}

	@Override
	public float getPercentage(final float pTimePercentage) {
		final float t = pTimePercentage - 1;
		return (float) Math.sqrt(1 - t * t);
	}
}
