/*
 * Tests the playing screen in quiz and learn modes, launched with card, subject, language, mode
 * and difficulty extras. Quiz runs check the asked regions, the OK and KO counters, the completed
 * message, closing and the stored net score per card. Learn runs check region naming and outlines;
 * touch runs check pinch zoom limits and that a drag scrolls without counting as an answer. Taps
 * go to the mean of a region's vertices through GameTestSupport, and HUD texts are read by their
 * depth-first index.
 */
package com.draralia.quizpedia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.MotionEvent;

import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.draralia.quizpedia.util.UtilPoints;

import java.util.List;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J5 to J7: playing a card. */
public class PlayingTest extends GameTestSupport {

	static ActivityGamePlaying play(final ConstantsModoJuego typeGame, final int card, final int dificult) {
		// The mode is an enum, so intent() sends it as a Serializable extra.
		return launch(ActivityGamePlaying.class, intent("card", card, "matterGame", "sociales", "lang", "", "typeGame", typeGame, "dificult", dificult)).get();
	}

	/** Taps inside a region: at the mean of its vertices, which lies inside the convex ones. */
	static void tapIn(final ActivityGamePlaying playing, final UtilPoints region) {
		// E.g. vertices (0,0), (10,0), (10,10), (0,10) give a tap at (5,5).
		float x = 0, y = 0;
		for (final Point point : region.getPointsList()) {
			x += point.x;
			y += point.y;
		}
		tap(playing, x / region.getPointsList().size(), y / region.getPointsList().size());
	}

	static Text hudText(final ActivityGamePlaying playing, final int index) {
		// The index counts Text entities depth first under the HUD.
		return find(playing.getHud(), Text.class).get(index);
	}

	@Test
	public void quizAsksEachRegionScoresOkAndKoAndCloses() {
		final ActivityGamePlaying playing = play(ConstantsModoJuego.QUIZ, 0, 1);
		idle(2);
		final List<UtilPoints> asked = playing.getUtilCards().getObjectListRandom();
		// Card 0 at difficulty 1 asks three regions.
		assertEquals(3, asked.size());
		// HUD texts: debug, line, header, completed, then the OK and KO counters
		final Text line = hudText(playing, 1), header = hudText(playing, 2), completed = hudText(playing, 3);
		final Text ok = hudText(playing, 4), ko = hudText(playing, 5);
		assertEquals("Find", header.getText().toString());
		assertEquals(asked.get(0).getName().replace("_", " "), line.getText().toString());

		// A tap at scene point (240, 240) is counted as a miss, which raises KO to 1.
		tap(playing, 240, 240);
		idle(1.1);
		assertEquals("1", ko.getText().toString());
		// Regions are asked in the random list's order, and the shown name is the region name with
		// underscores turned into spaces.
		for (int i = 0; i < asked.size(); i++) {
			assertEquals(asked.get(i).getName().replace("_", " "), line.getText().toString());
			tapIn(playing, asked.get(i));
			idle(1.1);
			assertEquals(String.valueOf(i + 1), ok.getText().toString());
		}
		assertEquals("1", ko.getText().toString());
		assertTrue(completed.isVisible());
		assertFalse(playing.isFinishing());
		// The screen stays open after completion and finishes within the next four seconds.
		idle(4);
		assertTrue(playing.isFinishing());
		// Three correct answers minus one miss give the stored net score of 2.
		assertEquals(2, playing.getShared().getVariableInt("puntos_fase_0"));
	}

	@Test
	public void aLowerNetScoreKeepsTheBestOne() {
		final ActivityGamePlaying playing = play(ConstantsModoJuego.QUIZ, 0, 1);
		// A stored best of 5 is set before play.
		playing.getShared().setVariableInt("puntos_fase_0", 5);
		idle(2);
		tapIn(playing, playing.getUtilCards().getObjectListRandom().get(0));
		idle(1.1);
		assertEquals("1", hudText(playing, 4).getText().toString());
		// A net of 1 is below the stored 5, so 5 is kept.
		assertEquals(5, playing.getShared().getVariableInt("puntos_fase_0"));
	}

	@Test
	public void learnNamesAndOutlinesTheTappedRegionOnly() {
		// Learn mode on card 1 at difficulty 3.
		final ActivityGamePlaying playing = play(ConstantsModoJuego.LEARN, 1, 3);
		idle(0.5);
		assertEquals("Tap the screen", hudText(playing, 1).getText().toString());
		// the card shown is the one sent, and the blank line in its file is passed over
		assertNotNull(playing.getTexture("card_1"));
		assertEquals(playing.getTexture("card_1"), find(playing.getScene(), GUtilsGraphicsSpriteAndEngine.class).get(0).getTextureRegion());
		final List<UtilPoints> regions = playing.getUtilCards().getObjectList();
		// Card 1 has six regions.
		assertEquals(6, regions.size());

		tapIn(playing, regions.get(0));
		idle(0.5);
		assertEquals("You tapped", hudText(playing, 2).getText().toString());
		assertEquals("Andalucía", hudText(playing, 1).getText().toString());
		final List<Line> first = find(playing.getScene(), Line.class);
		// The first region gets one outline line per vertex, closing back to the start, so four
		// lines.
		assertEquals(4, first.size());
		// The first line runs from x 20 to x 220.
		assertEquals(20, first.get(0).getX1(), 0);
		assertEquals(220, first.get(0).getX2(), 0);

		tapIn(playing, regions.get(1));
		idle(0.5);
		assertEquals("Cataluña", hudText(playing, 1).getText().toString());
		final List<Line> lines = find(playing.getScene(), Line.class);
		// The second region adds three lines to make 7; only those are visible and the first four
		// are hidden.
		assertEquals(7, lines.size());
		for (int i = 0; i < lines.size(); i++) {
			assertEquals(i >= 4, lines.get(i).isVisible());
		}
		// Learn mode stores no score, so the card's key reads as the default 0.
		assertEquals(0, playing.getShared().getVariableInt("puntos_fase_1"));
	}

	@Test
	public void pinchZoomsWithinItsLimitsAndADragScrollsWithoutTapping() {
		// The multitouch feature is turned on so the screen enables pinch zoom.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		final ActivityGamePlaying playing = play(ConstantsModoJuego.QUIZ, 0, 1);
		idle(2);
		final ZoomCamera camera = (ZoomCamera) playing.getEngine().getCamera();
		// The camera starts at zoom 0.7.
		assertEquals(0.7f, camera.getZoomFactor(), 0.001);

		pinch(playing, 100, 200);
		// Fingers moving from 100 to 200 apart scale zoom by 2: 0.7 * 2 = 1.4.
		assertEquals(1.4f, camera.getZoomFactor(), 0.01);
		pinch(playing, 20, 200);
		// 20 to 200 apart scales by 10, so 1.4 * 10 = 14, which is held at the maximum of 7.
		assertEquals(7, camera.getZoomFactor(), 0.001);
		pinch(playing, 250, 10);
		// 250 to 10 apart scales by 0.04, so 7 * 0.04 = 0.28, which is held at the minimum of 0.4.
		assertEquals(0.4f, camera.getZoomFactor(), 0.001);
		// zoomed out, the view is shifted so that nothing left of the card shows
		assertEquals(0, camera.getBoundsXMin(), 0.01);

		// Lets any answer the pinch might have triggered show on the counters first, so KO is read
		// after it.
		idle(1.1);
		final String ko = hudText(playing, 5).getText().toString();
		final float centreX = camera.getCenterX(), centreY = camera.getCenterY();
		// A drag in five 10-pixel steps from (100, 100) to (150, 150).
		touch(playing, MotionEvent.ACTION_DOWN, 100, 100);
		for (int step = 1; step <= 5; step++) {
			touch(playing, MotionEvent.ACTION_MOVE, 100 + 10 * step, 100 + 10 * step);
		}
		touch(playing, MotionEvent.ACTION_UP, 150, 150);
		idle(1.1);
		// Both centre coordinates drop, so the view has scrolled.
		assertTrue(camera.getCenterX() < centreX && camera.getCenterY() < centreY);
		assertEquals("000", hudText(playing, 4).getText().toString());
		// No OK was counted and KO is unchanged, so the drag was not taken as a tap.
		assertEquals(ko, hudText(playing, 5).getText().toString());
	}

	/** Two fingers on a row of the surface, from the given distance apart to the other. */
	private static void pinch(final ActivityGamePlaying playing, final float from, final float to) {
		// Pointer index 1 is packed into the action's pointer-index bits, so the event reads as
		// the second finger going down.
		final int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		// The first finger stays at (20, 300) while the second starts from apart, moves to to
		// apart on the same row and lifts before the first, so zoom scales by to / from.
		touch(playing, MotionEvent.ACTION_DOWN, 20, 300);
		touch(playing, second, 20, 300, 20 + from, 300);
		touch(playing, MotionEvent.ACTION_MOVE, 20, 300, 20 + to, 300);
		touch(playing, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 300, 20 + to, 300);
		touch(playing, MotionEvent.ACTION_UP, 20, 300);
	}
}
