/*
 * Tests the main menu: header and shadow positions after their drop-in, the centred panel and
 * scrolling parallax background. Also covered are the slid-in options with spinning stars, the
 * bottom-centre banner and the version dialog, shown once per version. A tap on Quiz slides it off
 * screen and starts subject selection with the QUIZ game mode.
 */
package com.draralia.quizpedia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alralio.gameutilsanengine.GUtilsDialogManagements;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.draralia.quizpedia.resources.menu.GraphicMenuOpcionesMenu;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J1 and J2: the main menu, the game's start. */
public class MenuTest extends GameTestSupport {

	@Test
	public void mainMenuShowsHeaderPanelOptionsBannerAndVersion() throws Exception {
		final ActivityGameMenuMain menu = launch(ActivityGameMenuMain.class, new Intent()).get();
		// Two seconds of looper time let the entry animations finish.
		idle(2);

		// the header has dropped in, over its shadow
		assertEquals(menu.mGameScene, menu.cabecera.getParent());
		assertEquals(menu.mGameScene, menu.cabecera_sombra.getParent());
		// The header ends between y 10 and 15 and its shadow between 45 and 55, so both have
		// dropped in and the shadow sits lower.
		assertTrue(menu.cabecera.getY() >= 10 && menu.cabecera.getY() <= 15);
		assertTrue(menu.cabecera_sombra.getY() >= 45 && menu.cabecera_sombra.getY() <= 55);

		GUtilsGraphicsSpriteAndEngine panel = null;
		for (final GUtilsGraphicsSpriteAndEngine sprite : find(menu.mGameScene, GUtilsGraphicsSpriteAndEngine.class)) {
			// Sprites are matched by the identity of their texture region, since the menu hands
			// out one shared region per name.
			if (sprite.getTextureRegion() == menu.getTexture("panel")) {
				panel = sprite;
			}
		}
		// Panel centre, left edge plus half its width, within half a pixel of (240, 400).
		assertEquals(240, panel.getX() + panel.getWidth() / 2, 0.5);
		assertEquals(400, panel.getY() + panel.getHeight() / 2, 0.5);

		final AutoParallaxBackground fondo = (AutoParallaxBackground) menu.mGameScene.getBackground();
		assertEquals(3, fondo.getParallaxEntities().size());
		// Three parallax layers, and a parallax value above zero shows the background has
		// scrolled.
		assertTrue(fondo.getParallaxValue() > 0);

		// the options have slid in, each with its star
		final List<GraphicMenuOpcionesMenu> opciones = find(menu.mGameScene, GraphicMenuOpcionesMenu.class);
		assertEquals(Arrays.asList("Quiz"), texts(opciones.get(0)));
		assertEquals(Arrays.asList("Learn"), texts(opciones.get(1)));
		assertEquals(200, opciones.get(0).getY(), 0.01);
		// Options are stacked: the second starts at the first's y of 200 plus the option height
		// and a 30-pixel gap.
		assertEquals(200 + opciones.get(1).getHeight() + 30, opciones.get(1).getY(), 0.01);
		int stars = 0;
		for (final GUtilsGraphicsSpriteAndEngine sprite : find(menu.mGameScene, GUtilsGraphicsSpriteAndEngine.class)) {
			// Only star sprites that are rotated count, so both stars must be spinning.
			stars += (sprite.getTextureRegion() == menu.getTexture("star_button") && sprite.getRotation() != 0) ? 1 : 0;
		}
		assertEquals(2, stars);

		// The banner is the frame's second child, added after the game surface.
		final AdView banner = (AdView) frame(menu).getChildAt(1);
		assertEquals("YOUR_BANNER_AD_UNIT_ID_QUIZPEDIA", banner.getAdUnitId());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

		// The version dialog may be posted to the UI thread after launch, so it is polled.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		final AlertDialog version = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog title is the app name and the message is the installed version name.
		assertEquals("socialpedia", org.robolectric.Shadows.shadowOf(version).getTitle().toString());
		assertEquals("1.0", org.robolectric.Shadows.shadowOf(version).getMessage().toString());
	}

	@Test
	public void versionDialogShowsOncePerVersion() throws Exception {
		final ActivityGameMenuMain menu = launch(ActivityGameMenuMain.class, new Intent()).get();
		// A new preferences name gives a stored version code of 0, which differs from the
		// installed one, so the first check shows the dialog.
		final GUtilsDialogManagements checks = new GUtilsDialogManagements(menu, "checks", menu);
		checks.doChecks();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		// Clearing the latest dialog makes the null check below reflect only the second call.
		ShadowAlertDialog.reset();
		// The stored version code now equals the installed one, so no dialog is shown.
		checks.doChecks();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void tapOnQuizSlidesItOutAndOpensTheSubjects() {
		final ActivityGameMenuMain menu = launch(ActivityGameMenuMain.class, new Intent()).get();
		idle(2);
		final GraphicMenuOpcionesMenu quiz = labelled(menu.mGameScene, GraphicMenuOpcionesMenu.class, "Quiz");
		tap(menu, quiz);
		idle(0.5);
		// Half a second into the slide-out no activity has started yet.
		assertNull(nextStarted());
		idle(0.6);

		// After the slide-out, the option sits at x 480.
		assertEquals(480, quiz.getX(), 0.01);
		final Intent subjects = nextStarted();
		assertEquals(ActivityGameScienceSelection.class.getName(), subjects.getComponent().getClassName());
		// The game mode travels as a Serializable extra.
		assertEquals(ConstantsModoJuego.QUIZ, subjects.getSerializableExtra("typeGame"));
	}
}
