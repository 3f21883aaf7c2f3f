/*
 * Checks the rules behind the game without walking through its screens. It covers how UtilsCards
 * loads a subject's card as regions for each difficulty and finds the region under a point, and
 * how Utils.isPointInPolygon treats a concave shape. It also covers how UtilsPackage and the two
 * constants classes derive the app name, ads, premium state, paths, screen size and menu layout
 * from the package name alone. Each check picks its app through paquete, so several apps are
 * tested in one run.
 */
package com.draralia.quizpedia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Point;

import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsVarios;
import com.draralia.quizpedia.util.Utils;
import com.draralia.quizpedia.util.UtilsCards;
import com.draralia.quizpedia.util.UtilsPackage;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.options.ScreenOrientation;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: card files, regions, and the settings per package and app. */
public class RulesTest extends GameTestSupport {

	@Test
	public void cardFilesSkipCommentsAndCutTheRegionsByDifficulty() {
		// The screen is only passed to UtilsCards, which reads the card files through it; nothing
		// on it is tapped.
		final ActivityGameMenuMain screen = launch(ActivityGameMenuMain.class, new Intent()).get();
		final UtilsCards cards = new UtilsCards();
		// The sociales subject has two cards, so card 7 further down lies outside them.
		assertEquals(2, cards.getNumCards(screen, "sociales"));

		// LEVELS=1,3: the line past each cut is still kept
		final int[] regions = { 3, 5, 6 };
		for (int dificult = 1; dificult <= 3; dificult++) {
			cards.loadScreen(screen, "es", "sociales", 0, dificult);
			assertEquals(regions[dificult - 1], cards.getNumWords());
			assertEquals(regions[dificult - 1], cards.getObjectListRandom().size());
		}
		// The loop ends at difficulty 3, so the names and hit tests below run against all six
		// regions of card 0; the plain list has fixed names at indexes 0 and 3, unlike the random
		// one.
		assertEquals("Europa", cards.getObjectList().get(0).getName());
		assertEquals("América_del_Norte", cards.getObjectList().get(3).getName());
		assertEquals("Europa", cards.getObjectInside(100, 100).getName());
		assertEquals("Oceanía", cards.getObjectInside(280, 650).getName());
		// A point inside no region gives null rather than the nearest region.
		assertNull(cards.getObjectInside(400, 650));

		// a card that has no file loads nothing
		cards.loadScreen(screen, "es", "sociales", 7, 3);
		// The count falls from six to zero, so a load that finds no file also drops the regions
		// left by the earlier load.
		assertEquals(0, cards.getNumWords());
	}

	@Test
	public void pointInPolygonFollowsConcaveEdgesAndNeedsThreeVertices() {
		// An L shape: the 100 by 100 square at the origin with the block where both x and y exceed
		// 30 cut away, which makes it concave at (30,30).
		final ArrayList<Point> ele = new ArrayList<Point>(Arrays.asList(new Point(0, 0), new Point(100, 0), new Point(100, 30),
				new Point(30, 30), new Point(30, 100), new Point(0, 100)));
		// (50,15) lies in the arm along the x axis, and (15,80) lies in the arm along the y axis.
		assertTrue(Utils.isPointInPolygon(ele, 50, 15));
		assertTrue(Utils.isPointInPolygon(ele, 15, 80));
		// (60,60) sits in the cut-away notch, inside the bounding box but outside the shape, while
		// (150,15) lies beyond the shape altogether.
		assertFalse(Utils.isPointInPolygon(ele, 60, 60));
		assertFalse(Utils.isPointInPolygon(ele, 150, 15));
		// Two vertices make only a segment, and even (50,0), which lies on that segment, does not
		// count as inside.
		assertFalse(Utils.isPointInPolygon(new ArrayList<Point>(ele.subList(0, 2)), 50, 0));
	}

	/**
	 * The wrapper overrides only getPackageName and passes every other call to the Robolectric
	 * application, so the settings under test follow the name given here.
	 */
	static UtilsPackage paquete(final String packageName) {
		return new UtilsPackage(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public String getPackageName() {
				return packageName;
			}
		});
	}

	@Test
	public void packageNameChoosesAppAdsAndPremium() {
		final UtilsPackage quizpedia = paquete("com.draralia.quizpedia");
		assertEquals("socialpedia", quizpedia.getAppName());
		assertFalse(quizpedia.isPremium());
		assertTrue(quizpedia.getShowAd());
		assertEquals("YOUR_BANNER_AD_UNIT_ID_QUIZPEDIA", quizpedia.getIdAd());

		// A premium package maps to another app name and turns ads off; its banner id is null
		// while its interstitial id is an empty string, so the two ids need different checks.
		final UtilsPackage premium = paquete("com.draralia.anatomy4kidspremium");
		assertEquals("bodyparts", premium.getAppName());
		assertTrue(premium.isPremium());
		assertFalse(premium.getShowAd());
		assertNull(premium.getIdAd());
		assertEquals("", premium.getIdAdInterstitial());

		assertEquals("bodyparts", paquete("com.draralia.bodyparts").getAppName());
		assertEquals("englishcards", paquete("com.draralia.englishcards").getAppName());
		// An unknown name fails inside the UtilsPackage constructor with a NullPointerException;
		// the catch does not take the AssertionError, so the test fails if construction succeeds.
		try {
			paquete("com.example.other");
			throw new AssertionError("an unknown package has no premium setting");
		} catch (final NullPointerException expected) {
		}
	}

	@Test
	public void screenAndMenuSettingsFollowTheApp() {
		final UtilsPackage social = paquete("com.draralia.quizpedia");
		assertEquals("/social/", ConstantsGeneric.getRuta(social));
		// The portrait social screen is 480 wide and 800 high, and the landscape English one swaps
		// these to 800 by 480.
		assertEquals(480, ConstantsGeneric.getWidth(social));
		assertEquals(800, ConstantsGeneric.getHeight(social));
		assertEquals(ScreenOrientation.PORTRAIT_FIXED, ConstantsGeneric.getScreenOrientation(social));
		assertEquals(0.7f, ConstantsGeneric.getZoomFactor(social), 0);
		assertEquals("grf/menu/social/fondo.jpg", ConstantsVarios.getFondoMenu(social));
		// The background name is the file name from the path without its folder or extension, as
		// with pizarra for English.
		assertEquals("fondo", ConstantsVarios.getFondoMenuName(social));
		assertEquals(350, ConstantsVarios.getYBanderas(social));
		assertEquals(170, ConstantsVarios.getYCards(social));
		assertTrue(ConstantsVarios.isCuadradoVisible(social));

		final UtilsPackage english = paquete("com.draralia.englishcards");
		assertEquals("/english/", ConstantsGeneric.getRuta(english));
		assertEquals(800, ConstantsGeneric.getWidth(english));
		assertEquals(480, ConstantsGeneric.getHeight(english));
		assertEquals(ScreenOrientation.LANDSCAPE_FIXED, ConstantsGeneric.getScreenOrientation(english));
		assertEquals(1, ConstantsGeneric.getZoomFactor(english), 0);
		assertEquals("grf/menu/english/pizarra.png", ConstantsVarios.getFondoMenu(english));
		assertEquals("pizarra", ConstantsVarios.getFondoMenuName(english));
		assertEquals(290, ConstantsVarios.getYBanderas(english));
		assertEquals(50, ConstantsVarios.getYCards(english));
		assertEquals(180, ConstantsVarios.getYBotones(english));

		final UtilsPackage body = paquete("com.draralia.bodyparts");
		assertEquals("/body/", ConstantsGeneric.getRuta(body));
		assertFalse(ConstantsVarios.isCuadradoVisible(body));
	}
}
