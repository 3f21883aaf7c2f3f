/*
 * Test helpers that drive game screens under Robolectric. Screens are launched from intents built
 * from key-value pairs, and virtual time is advanced on the paused main looper so engine updates
 * and animations run. Taps are given in scene coordinates, mapped through the camera to surface
 * pixels and sent as MotionEvents on the surface view. Afterwards the entity tree is searched
 * depth first for entities and texts so tests can assert on them. waitFor mixes real sleeps with
 * looper time for work that finishes on other threads.
 */
package com.draralia.quizpedia.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the screens as a player does: intents in, engine time passing, taps on the surface. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {

	/** The intent a screen sends: extras in key, value pairs. */
	static Intent intent(final Object... extras) {
		final Intent intent = new Intent();
		// Arguments are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
		// the missing value.
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				// Integers are stored as int extras so screens can read them with getIntExtra.
				intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
			} else if (extras[i + 1] instanceof String) {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			} else {
				// Anything else, such as an enum game mode, goes in as a Serializable; a value
				// that is not Serializable throws ClassCastException here.
				intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
			}
		}
		return intent;
	}

	static <T extends Activity> ActivityController<T> launch(final Class<T> screen, final Intent intent) {
		// setup() takes the activity through create, start and resume and makes it visible.
		final ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		// A tenth of a second of looper time lets the first posted engine work run before the test
		// touches the screen.
		idle(0.1);
		return controller;
	}

	/** Lets engine time pass on the main looper. */
	static void idle(final double seconds) {
		// Seconds become rounded milliseconds, e.g. 1.1 becomes 1100 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Idles until the condition holds, for work done on other threads. */
	static void waitFor(final java.util.function.BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 25 ms real sleep plus 20 ms of looper time; on timeout it returns
		// silently, so callers assert afterwards.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle(0.02);
		}
	}

	static Intent nextStarted() {
		// Pops the next started activity intent, or null when none was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static ViewGroup frame(final Activity activity) {
		// The first child of the content view is the frame holding the game surface at index 0
		// and, on screens with ads, the banner after it.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static View surface(final Activity activity) {
		return frame(activity).getChildAt(0);
	}

	/** The surface pixel where a scene point shows. */
	static float[] onSurface(final ActivityGameBasic activity, final float sceneX, final float sceneY) {
		final Camera camera = activity.getEngine().getCamera();
		final View surface = surface(activity);
		// Each axis is shifted by the camera minimum and scaled from camera size to surface size;
		// e.g. with xMin 0, camera width 480 and surface width 960, scene x 240 maps to pixel 480.
		return new float[] { (sceneX - camera.getXMin()) / camera.getWidth() * surface.getWidth(),
				(sceneY - camera.getYMin()) / camera.getHeight() * surface.getHeight() };
	}

	/** A MotionEvent on the surface, with one surface point per pointer. */
	static void touch(final Activity activity, final int action, final float... surfaceXY) {
		// Each pointer takes two values, so a trailing odd value is ignored.
		final int pointers = surfaceXY.length / 2;
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids run 0, 1, ... in argument order, matching the pointer index used in the
			// action codes.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = surfaceXY[2 * i];
			coords[i].y = surfaceXY[2 * i + 1];
		}
		final long now = SystemClock.uptimeMillis();
		// The event uses the same down and event time, no meta or button state, precision 1 and
		// zeroes for device, edge flags, source and flags.
		surface(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	static void tap(final ActivityGameBasic activity, final float sceneX, final float sceneY) {
		final float[] at = onSurface(activity, sceneX, sceneY);
		// Down and up at the same pixel with no move between them, so the screen sees a tap and
		// not a drag.
		touch(activity, MotionEvent.ACTION_DOWN, at);
		touch(activity, MotionEvent.ACTION_UP, at);
	}

	static void tap(final ActivityGameBasic activity, final Shape shape) {
		// The centre is taken in the shape's local coordinates and converted, so the parent's
		// position and the shape's own transform are taken into account.
		final float[] centre = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		tap(activity, centre[0], centre[1]);
	}

	/** The entities of a type under an entity, depth first. */
	static <T> List<T> find(final Entity root, final Class<T> type) {
		final List<T> found = new ArrayList<T>();
		// The search is depth first and pre-order, so a parent comes before its descendants and
		// siblings keep their child order.
		for (int i = 0; i < root.getChildCount(); i++) {
			final Entity child = root.getChildByIndex(i);
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			// The search also goes into children that matched, so nested matches are found too.
			found.addAll(find(child, type));
		}
		return found;
	}

	static List<String> texts(final Entity root) {
		final List<String> texts = new ArrayList<String>();
		for (final Text text : find(root, Text.class)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}

	/** The entity of a type whose text child reads the given text. */
	static <T extends Entity> T labelled(final Entity root, final Class<T> type, final String label) {
		for (final T entity : find(root, type)) {
			// texts covers the entity's whole subtree, so a label on a deeper descendant counts;
			// the first match in depth-first order is returned.
			if (texts(entity).contains(label)) {
				return entity;
			}
		}
		// The test fails here when no entity carries the label.
		throw new AssertionError("No " + type.getSimpleName() + " labelled " + label);
	}
}
