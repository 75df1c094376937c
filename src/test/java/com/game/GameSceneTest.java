/*
 * Drives single levels with beetle 1: the first tap and the pull, scoring, steering by tilt, gas,
 * reaching the catapult and going on to the next level, an enemy's walk and the back button. Tests
 * read labels and private fields to see what the player sees, and aim the beetle by turning the x
 * distance to a target into a tilt value.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.game.objects.Catapult;
import com.game.objects.EatContactObject;
import com.game.objects.EnemyLine;
import com.game.objects.GasBar;
import com.game.scenes.ChooseLocationScene;
import com.game.scenes.GameScene;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

/** A level played from the pull to the next catapult. */
public class GameSceneTest extends GameTestCase {
	/**
	 * Parses a label's text as an int; a label showing anything but a whole number throws
	 * NumberFormatException.
	 */
	private static int number(GameScene game, String label) {
		return Integer.parseInt(((CCLabel) field(game, label)).getString());
	}

	/**
	 * Screen x of the node held in the named field.
	 */
	private static float x(GameScene game, String node) {
		return ((CCNode) field(game, node)).getPosition().x;
	}

	@Test
	public void firstTapShowsPullAndPullLaunchesBeetle() {
		GameScene game = startGame(1);
		// The first tap fades out the facts card and shows the pull hint; no distance has been
		// covered yet.
		tap(160, 300);
		advance(0.6);
		assertEquals(0, ((CCSprite) field(game, "_facts")).getOpacity());
		assertTrue(((CCSprite) field(game, "_pullMe")).getVisible());
		assertEquals(0, number(game, "_distanceLabel"));

		// After the pull the distance passes 10 within 1 s and the background below moves down.
		pullFrom(game);
		float background = ((CCNode) field(game, "_underbackground")).getPosition().y;
		advance(1);
		assertTrue(number(game, "_distanceLabel") > 10);
		assertTrue(((CCNode) field(game, "_underbackground")).getPosition().y < background);
	}

	@Test
	public void itemsTheBeetleMeetsScore() {
		GameScene game = startGame(1);
		launchBeetle(game);
		int score = 0;
		for (int i = 0; i < 60; i++) {
			advance(0.1);
			int now = number(game, "_scoreLabel");
			// Per 0.1 s step the score may only grow by 0, 10, 20 or 30.
			assertTrue(now - score == 0 || now - score == 10 || now - score == 20 || now - score == 30);
			score = now;
		}
		assertTrue(score > 0);
	}

	@Test
	public void tiltSteersAndGasSpeedsUp() {
		GameScene game = startGame(1);
		launchBeetle(game);
		advance(0.5);
		tilt(5);
		assertEquals(160 + 31, x(game, "_player"), 1);
		tilt(-5);
		// Each tilt moves the beetle once from where it is: +5 takes it from 160 to 191, then -5
		// only from 191 to 182, so right and left moves differ in size.
		assertEquals(191 - 9, x(game, "_player"), 1);

		// the speed item lies ahead at x=213: steer onto it
		EatContactObject speedItem = ((EatContactObject[]) field(game, "_eatContactObject"))[1];
		// With about 6.25 px per unit of tilt to the right (5 gave +31), the distance to the item
		// divided by 6.25 aims the beetle at it.
		tilt((speedItem.getPosition().x - x(game, "_player")) / 6.25f);
		GasBar gas = field(game, "_gasbar");
		for (int i = 0; i < 30 && !gas.getUsed(); i++)
			advance(0.1);
		// Picking up the speed item fills the gas bar to 20 and marks it used.
		assertEquals(20, gas.currentGas(), 0);

		float slowed = field(game, "_sceneMoveStep");
		// A touch at GL (267, 105) presses the gas; one 0.1 s step later the scene moves faster
		// than before and the gas is below 20.
		touch(MotionEvent.ACTION_DOWN, 267, 105);
		advance(0.1);
		assertTrue((Float) field(game, "_sceneMoveStep") > slowed);
		assertTrue(gas.currentGas() < 20);
	}

	@Test
	public void catapultEndsLevelAndNextPullStartsNextLevel() {
		GameScene game = startGame(1);
		launchBeetle(game);
		Catapult catapult = field(game, "_catapult");
		GasBar gas = field(game, "_gasbar");
		EatContactObject speedItem = ((EatContactObject[]) field(game, "_eatContactObject"))[1];
		for (int i = 0; i < 200 && !(Boolean) field(game, "_levelComplete"); i++) {
			advance(0.1);
			// pick up speed on the way, then meet the catapult once it lies ahead
			float target = catapult.getPosition().y > 150 ? catapult.getPosition().x : speedItem.getPosition().x;
			// The divisors follow the moves seen above: close to 6.25 px per unit to the right (5
			// gave +31) and 1.875 to the left (-5 gave -9). Gas is pressed whenever it is held but
			// not yet pressed.
			tilt((target - x(game, "_player")) / (target > x(game, "_player") ? 6.25f : 1.875f));
			if (gas.getUsed() && !gas.getGasTouch())
				touch(MotionEvent.ACTION_DOWN, 267, 105);
		}
		assertTrue((Boolean) field(game, "_levelComplete"));
		assertFalse((Boolean) field(game, "_gameOver"));
		// Ending the level puts the beetle exactly on the catapult's x, and the distance label
		// stops counting for the next second.
		assertEquals(catapult.getPosition().x, x(game, "_player"), 0);
		int distance = number(game, "_distanceLabel");
		advance(1);
		assertEquals(distance, number(game, "_distanceLabel"));

		pullFrom(game);
		advance(1);
		// The next pull starts level 2, and the distance carries on from where the last level
		// ended.
		assertEquals(2, (int) (Integer) field(game, "_currentLevel"));
		assertTrue(number(game, "_distanceLabel") > distance);
	}

	@Test
	public void enemyWalkKeepsOneAnimationOverItsCycles() {
		GameScene game = startGame(1);
		EnemyLine walker = ((EnemyLine[]) field(game, "_enemy"))[1];
		// 20 s with no launch; the walker must still run exactly two actions rather than one more
		// per cycle.
		advance(20); // two walks to the left and back
		assertEquals("its walk and its animation", 2, walker.getEnemy().numberOfRunningActions());
	}

	@Test
	public void backReturnsToBeetleChooser() {
		startGame(1);
		// Back button of the game scene, at GL point (288, 423).
		tap(288, 423);
		assertTrue(waitFor(ChooseLocationScene.class) instanceof ChooseLocationScene);
	}
}
