/*
 * Tests hiscore saving and listing against a local HiscoresServer started per test and stopped
 * after it. GUtilsHiscoresManagement instances stand for devices, each with its own preferences
 * file, and the ranking is read back through a separate reader device. The tests cover a score
 * sent when play pauses, a lower score never resent, and the hiscores screen's rows, padding and
 * blinking first row. They also cover the screen with no server, a failed save retried with the
 * stored best, and per-level bests.
 */
package com.draralia.quizpedia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.alralio.gameutilsanengine.hiscores.GUtilsHiscoresData;
import com.alralio.gameutilsanengine.hiscores.GUtilsHiscoresManagement;
import com.draralia.quizpedia.constants.ConstantsModoJuego;

import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import hiscores.HiscoresServer;

/** J8 and J9: scores saved to the hiscores server and listed, through the stand-in server. */
public class HiscoresTest extends GameTestSupport {
	private HiscoresServer server;

	private void startServer() throws Exception {
		server = new HiscoresServer(80);
		server.start();
	}

	@After
	public void stopServer() {
		// Tests that never start the server leave it null.
		if (server != null) {
			server.stop();
		}
	}

	static GUtilsHiscoresManagement device(final String name) {
		// Each device name gets its own preferences file, so devices keep separate stored bests
		// and flags.
		return new GUtilsHiscoresManagement(null, new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), name), 4);
	}

	/** The server's ranking, as the game reads it. */
	static GUtilsHiscoresData[] ranking() {
		// A separate device reads the ranking so the devices under test are left untouched.
		final GUtilsHiscoresManagement reader = device("reader");
		reader.loadHiscores();
		return reader.getDataFinal();
	}

	static String firstUser() {
		final GUtilsHiscoresData[] ranking = ranking();
		// An empty ranking gives "" so the waitFor condition can be polled before any score
		// arrives.
		return ranking.length == 0 ? "" : ranking[0].getUser();
	}

	@Test
	public void pausingPlaySendsTheBestScoreOnce() throws Exception {
		startServer();
		final ActivityController<ActivityGamePlaying> controller = Robolectric.buildActivity(ActivityGamePlaying.class,
				intent("card", 0, "matterGame", "sociales", "lang", "", "typeGame", ConstantsModoJuego.QUIZ, "dificult", 1)).setup();
		final ActivityGamePlaying playing = controller.get();
		idle(2);
		// One correct answer, which the ranking check below expects to be scored as 1.
		PlayingTest.tapIn(playing, playing.getUtilCards().getObjectListRandom().get(0));
		idle(1.1);
		// Pausing the playing screen is what sends the best score here.
		controller.pause();
		final String deviceId = playing.getShared().getVariable("deviceId");
		// The device id stored by the playing screen becomes the user name on the server; the send
		// happens on another thread, so it is polled.
		waitFor(() -> firstUser().equals(deviceId));
		assertEquals(1, ranking()[0].getScore());

		// a new, empty server: pausing again with no better score sends nothing
		server.stop();
		startServer();
		controller.resume().pause();
		// Real time for a send to arrive, if one were made; the ranking then still being empty
		// shows nothing was sent.
		Thread.sleep(300);
		assertEquals(0, ranking().length);
	}

	@Test
	public void hiscoresScreenListsTheTopThirteenWithTheFirstBlinking() throws Exception {
		startServer();
		// Fourteen devices with scores 5, 15, ..., 135, since i = 13 gives 10 * 13 + 5 = 135.
		for (int i = 0; i < 14; i++) {
			device("device" + i).saveHiscore(10 * i + 5);
		}
		// The ranking lists 13 of the 14 scores, with 135 at the top, so the lowest, 5, is left
		// out.
		waitFor(() -> ranking().length == 13 && ranking()[0].getScore() == 135);

		final ActivityGameHiscores hiscores = launch(ActivityGameHiscores.class, new Intent()).get();
		// HUD children come in pairs per row, name then points, so row 13's name is at 2 * 12 = 24
		// and its points at 25.
		final Text first = (Text) hiscores.mCamera.getHUD().getChildByIndex(0);
		final Text last = (Text) hiscores.mCamera.getHUD().getChildByIndex(24);
		final Text lastPoints = (Text) hiscores.mCamera.getHUD().getChildByIndex(25);
		// A drop in alpha shows the blink animation has started.
		waitFor(() -> first.getAlpha() < 1);
		final String top = ranking()[0].getUser().substring(0, 10);
		// The row is the three-digit rank, two spaces and the first ten characters of the user
		// left-justified in 17 characters.
		assertEquals(String.format("001  %1$-17s", top), first.getText().toString());
		assertEquals("00135", ((Text) hiscores.mCamera.getHUD().getChildByIndex(1)).getText().toString());
		assertTrue(last.getText().toString().startsWith("013  "));
		// The last listed row holds 15, the lowest score shown, padded to five digits.
		assertEquals("00015", lastPoints.getText().toString());
		// the top row blinks
		assertTrue(first.getAlpha() < 1);
	}

	@Test
	public void withoutTheServerTheScreenKeepsLoadingAndTheListIsTheOwnScore() throws Exception {
		// No server is started in this test.
		final ActivityGameHiscores hiscores = launch(ActivityGameHiscores.class, new Intent()).get();
		// Real time lets the failed load come back from its thread, then looper time lets the
		// screen update.
		Thread.sleep(300);
		idle(0.5);
		assertEquals("   Loading........", ((Text) hiscores.mCamera.getHUD().getChildByIndex(6)).getText().toString());

		final GUtilsHiscoresManagement own = device("own");
		// The best is stored after the device object is built, and loadHiscores reads it at load
		// time.
		new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), "own").setVariableInt("hiscore", 42);
		own.loadHiscores();
		// Without a server the list is just the device's own stored best, shown as "You".
		assertEquals(1, own.getDataFinal().length);
		assertEquals("You", own.getDataFinal()[0].getUser());
		assertEquals(42, own.getDataFinal()[0].getScore());
	}

	@Test
	public void aFailedSaveIsRetriedWithTheStoredBestAndALowerScoreIsNotSent() throws Exception {
		final GUtilsSharedVariables shared = new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), "player");
		final GUtilsHiscoresManagement player = new GUtilsHiscoresManagement(null, shared, 4);
		// With no server running the send fails, but the best of 8 is stored locally at once.
		player.saveHiscore(8);
		assertEquals(8, shared.getVariableInt("hiscore"));
		waitFor(() -> !shared.getVariableBoolean("hiscoreGrabado"));
		assertFalse(shared.getVariableBoolean("hiscoreGrabado"));

		startServer();
		// Saving 2 sends the stored best of 8, not the lower score just passed in, and marks the
		// save as done.
		player.saveHiscore(2);
		waitFor(() -> ranking().length == 1);
		assertEquals(8, ranking()[0].getScore());
		assertTrue(shared.getVariableBoolean("hiscoreGrabado"));

		// 3 is below the stored 8, so the stored best stays 8.
		player.saveHiscore(3);
		assertEquals(8, shared.getVariableInt("hiscore"));
		// 9 beats the stored 8, so it is stored and becomes the top score on the server.
		player.saveHiscore(9);
		waitFor(() -> ranking()[0].getScore() == 9);
		assertEquals(9, ranking()[0].getScore());

		// a level's best is kept under its own name
		player.saveHiscore(6, "score.php", 2);
		// The level's best goes under "hiscore_2" and leaves the overall best of 9 as it was.
		assertEquals(6, shared.getVariableInt("hiscore_2"));
		assertEquals(9, shared.getVariableInt("hiscore"));
	}
}
