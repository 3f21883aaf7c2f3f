/*
 * Drives the subject and card selection screens with taps and waits, and checks where each screen
 * leads by reading the intents it starts. The subject screen must pass the chosen subject and the
 * game mode on, and a button must start only one screen however often it is tapped. The card
 * screen must move between cards with its arrows, keep the chosen card for each mode and subject
 * across launches, and open play with the card, difficulty, subject and mode. In LEARN mode only
 * Start is shown, and a tap on a card opens that card at difficulty 3.
 */
package com.draralia.quizpedia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.draralia.quizpedia.graphics.GraphicButton;
import com.draralia.quizpedia.resources.menu.GraphicMenuBackgroundCard;
import com.draralia.quizpedia.resources.menu.GraphicMenuBotonStart;
import com.draralia.quizpedia.resources.menu.GraphicMenuFlechaLevel;

import java.util.List;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** J3 and J4: the subject and card screens. */
public class SelectionTest extends GameTestSupport {

	@Test
	public void subjectButtonsSlideInAndOpenTheirCards() {
		final ActivityGameScienceSelection subjects = launch(ActivityGameScienceSelection.class, intent("typeGame", ConstantsModoJuego.LEARN)).get();
		// Two seconds let the buttons finish sliding in before they are counted.
		idle(2);
		assertEquals(2, find(subjects.getScene(), GraphicButton.class).size());
		final GUtilsGraphicsSpriteAndEngine icon = iconOf(subjects, "icon_naturales");
		// The icon keeps turning while the screen is idle, so its rotation half a second later
		// must differ by more than 0.01.
		final float rotation = icon.getRotation();
		idle(0.5);
		assertNotEquals(rotation, icon.getRotation(), 0.01);

		// a second tap while the button slides out opens nothing more
		final GraphicButton naturales = labelled(subjects.getScene(), GraphicButton.class, "Naturales");
		// The second tap comes while the first tap's slide is still running, and only one intent
		// may result from the pair, as the null from nextStarted below checks.
		tap(subjects, naturales);
		tap(subjects, naturales);
		idle(1.1);
		final Intent cards = nextStarted();
		assertEquals(ActivityGameCardSelection.class.getName(), cards.getComponent().getClassName());
		assertEquals("naturales", cards.getStringExtra("matterGame"));
		assertEquals(ConstantsModoJuego.LEARN, cards.getSerializableExtra("typeGame"));
		assertNull(nextStarted());

		// loadCard also starts a screen, and it passes on the LEARN mode that the subject screen
		// was opened with.
		subjects.loadCard("es");
		assertEquals(ConstantsModoJuego.LEARN, nextStarted().getSerializableExtra("typeGame"));
	}

	/**
	 * Texture regions are compared by identity, so the match must be the very region the screen
	 * holds; when nothing matches, the AssertionError names the texture instead of handing the
	 * caller a null.
	 */
	private static GUtilsGraphicsSpriteAndEngine iconOf(final ActivityGameBasic screen, final String texture) {
		for (final GUtilsGraphicsSpriteAndEngine sprite : find(screen.getScene(), GUtilsGraphicsSpriteAndEngine.class)) {
			if (sprite.getTextureRegion() == screen.getTexture(texture)) {
				return sprite;
			}
		}
		throw new AssertionError(texture);
	}

	@Test
	public void arrowMovesToTheNextCardWhichIsRememberedAndADifficultyOpensPlay() {
		final Intent sent = intent("matterGame", "sociales", "typeGame", ConstantsModoJuego.QUIZ);
		final ActivityGameCardSelection cards = launch(ActivityGameCardSelection.class, sent).get();
		idle(1);
		// Sociales has two cards, the same count RulesTest reads from the card files, and the
		// screen opens on card 0.
		assertEquals(2, cards.getUtilCards().size());
		assertEquals(0, cards.getActual());

		final List<GraphicMenuFlechaLevel> arrows = find(cards.getScene(), GraphicMenuFlechaLevel.class);
		// The right arrow is chosen by its larger x, so the test does not rely on the order in
		// which find returns the two arrows.
		final GraphicMenuFlechaLevel right = arrows.get(0).getX() > arrows.get(1).getX() ? arrows.get(0) : arrows.get(1);
		tap(cards, right);
		idle(1);
		assertEquals(1, cards.getActual());
		// The move is saved under a key made from the mode and subject, here QUIZ and sociales,
		// and the relaunch below reads it back.
		assertEquals(1, cards.getShared().getVariableInt("actual_QUIZ_sociales"));
		// the strip has slid the second card to the middle, full size
		final GraphicMenuBackgroundCard second = find(cards.getScene(), GraphicMenuBackgroundCard.class).get(1);
		// 240 is half the 480-wide portrait screen: the middle of the second card, converted to
		// scene coordinates through the strip it sits on, must lie within half a pixel of the
		// centre.
		assertEquals(240, second.convertLocalToSceneCoordinates(second.getWidth() / 2, 0)[0], 0.5);
		assertEquals(1, second.getScaleX(), 0.01);
		// The sound table is private, so it is read by reflection; the Sound class here only
		// records whether play was called.
		final Map<String, Sound> sounds = ReflectionHelpers.getField(cards.getSounds(), "hashSonidos");
		assertTrue(sounds.get("slide_1").isPlaying());
		// there is no card further right
		tap(cards, right);
		idle(1);
		// A tap past the last card leaves the choice on card 1 instead of wrapping round to card
		// 0.
		assertEquals(1, cards.getActual());

		// A fresh launch with the same intent restores card 1 from the saved value before any tap.
		final ActivityGameCardSelection again = launch(ActivityGameCardSelection.class, sent).get();
		assertEquals(1, again.getActual());
		idle(2);
		// Of the three difficulties, Medium reaches play as dificult 2.
		tap(again, labelled(again.getScene(), GraphicMenuBotonStart.class, "Medium"));
		idle(0.5);
		final Intent play = nextStarted();
		assertEquals(ActivityGamePlaying.class.getName(), play.getComponent().getClassName());
		assertEquals(1, play.getIntExtra("card", -1));
		assertEquals(2, play.getIntExtra("dificult", -1));
		assertEquals("sociales", play.getStringExtra("matterGame"));
		assertEquals(ConstantsModoJuego.QUIZ, play.getSerializableExtra("typeGame"));
		// lang arrives as an empty string, not as null.
		assertEquals("", play.getStringExtra("lang"));
		assertTrue(again.isFinishing());
	}

	@Test
	public void learnShowsOnlyStartAndATapOnTheCardOpensItAtDifficultyThree() {
		final ActivityGameCardSelection cards = launch(ActivityGameCardSelection.class, intent("matterGame", "naturales", "typeGame", ConstantsModoJuego.LEARN)).get();
		idle(2);
		final List<GraphicMenuBotonStart> buttons = find(cards.getScene(), GraphicMenuBotonStart.class);
		// In LEARN mode the first two buttons are hidden and only the third is shown, labelled
		// Start.
		assertFalse(buttons.get(0).isVisible());
		assertFalse(buttons.get(1).isVisible());
		assertTrue(buttons.get(2).isVisible());
		assertTrue(texts(buttons.get(2)).contains("Start"));
		// the hidden difficulties take no tap
		tap(cards, buttons.get(0));
		idle(0.5);
		assertNull(nextStarted());

		// The first card's background takes the tap itself and opens card 0 at difficulty 3.
		tap(cards, find(cards.getScene(), GraphicMenuBackgroundCard.class).get(0));
		idle(0.5);
		final Intent play = nextStarted();
		assertEquals(0, play.getIntExtra("card", -1));
		assertEquals(3, play.getIntExtra("dificult", -1));
		assertEquals(ConstantsModoJuego.LEARN, play.getSerializableExtra("typeGame"));
	}
}
