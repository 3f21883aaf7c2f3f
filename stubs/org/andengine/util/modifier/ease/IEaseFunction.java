// Stand-in for AndEngine (org.andengine): shapes how a modifier's value goes from start to end.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The share of the change at the given share of the time, both 0 at the start and 1 at the end. */
	float getPercentage(float pTimePercentage);
}
