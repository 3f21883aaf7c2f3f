// Stand-in for AndEngine (org.andengine): turns a MotionEvent into the engine's touch events.
package org.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.andengine.engine.Engine;

public interface ITouchController {
	void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine);
}
