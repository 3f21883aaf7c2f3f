// Stand-in for AndEngine (org.andengine): the orientations a game asks for.
package org.andengine.engine.options;

/**
 * AndEngine also has sensor orientations; this enum has only the two fixed ones.
 */
public enum ScreenOrientation {
	LANDSCAPE_FIXED,
	PORTRAIT_FIXED
}
