// Stand-in for AndEngine (org.andengine): delivers each pointer's own down, move and up.
package org.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class MultiTouchController implements ITouchController {
	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		final int index = pMotionEvent.getActionIndex();
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				this.deliver(pMotionEvent, index, TouchEvent.ACTION_DOWN, pEngine);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				this.deliver(pMotionEvent, index, TouchEvent.ACTION_UP, pEngine);
				break;
			case MotionEvent.ACTION_CANCEL:
				this.deliver(pMotionEvent, index, TouchEvent.ACTION_CANCEL, pEngine);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					this.deliver(pMotionEvent, i, TouchEvent.ACTION_MOVE, pEngine);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Each event goes straight to the engine here; AndEngine's touch controllers can instead queue
	 * it to run on the update thread.
	 */
	private void deliver(final MotionEvent pMotionEvent, final int pIndex, final int pAction, final Engine pEngine) {
		pEngine.onTouchEvent(new TouchEvent(pMotionEvent.getX(pIndex), pMotionEvent.getY(pIndex), pAction, pMotionEvent.getPointerId(pIndex), pMotionEvent));
	}
}
