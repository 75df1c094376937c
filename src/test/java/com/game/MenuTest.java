/*
 * Taps the main menu's buttons at their GL points and checks where each leads: Play (160, 188) to
 * the beetle chooser, Credits (160, 129) to the credits that any tap leaves, and back from the
 * chooser at (46, 446). A tap at (160, 70) changes nothing and opens no activity. Choosing a
 * beetle sets the activity's _locationLevel to its number.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.scenes.ChooseLocationScene;
import com.game.scenes.CreditsScene;
import com.game.scenes.MenuScene;

import org.junit.Test;

/** The main menu, the credits and the beetle chooser. */
public class MenuTest extends GameTestCase {
	@Test
	public void playOpensBeetleChooser() {
		toMenu();
		tap(160, 188);
		assertTrue(waitFor(ChooseLocationScene.class) instanceof ChooseLocationScene);
	}

	@Test
	public void creditsOpenAndAnyTapReturnsToMenu() {
		toMenu();
		tap(160, 129);
		assertTrue(waitFor(CreditsScene.class) instanceof CreditsScene);
		tap(30, 400);
		assertTrue(waitFor(MenuScene.class) instanceof MenuScene);
	}

	@Test
	public void hiddenChallengeTakesNoTap() {
		MenuScene menu = toMenu();
		tap(160, 70);
		advance(1);
		assertSame(menu, runningLayer());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void eachBeetleStartsTheGameWithItsPlayer() {
		startGame(1);
		assertEquals(1, activity._locationLevel);
		assertEquals(1, activity._location);

		// startGame launches a new activity, so the second game starts from a fresh menu.
		startGame(2);
		assertEquals(2, activity._locationLevel);
	}

	@Test
	public void backReturnsFromChooserToMenu() {
		toMenu();
		tap(160, 188);
		waitFor(ChooseLocationScene.class);
		advance(3);
		tap(46, 446);
		assertTrue(waitFor(MenuScene.class) instanceof MenuScene);
	}
}
