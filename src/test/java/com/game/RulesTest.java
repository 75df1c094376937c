/*
 * Checks the game's rules on single objects outside play: how the gas bar fills and empties, the
 * progress bar's lower limit, touch and hit tests against a real beetle sprite, and the saving and
 * loading of the best score per beetle. The activity is launched before each test, and its fields
 * are set directly to drive GameOverScene.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.custom.ProgressBar;
import com.game.objects.GasBar;
import com.game.scenes.GameOverScene;
import com.game.scenes.GameScene;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;

/** The rules the game rests on: gas, hits, touches and the kept best score. */
public class RulesTest extends GameTestCase {
	@Before
	public void start() {
		launch();
	}

	@Test
	public void gasUpCapsAtHundredAndGasDownEmptiesAtTwo() {
		GasBar gas = new GasBar();
		// 70 plus 70 is capped at 100, and one gasDown takes 2 off, leaving 98.
		gas.gasUp(70);
		gas.gasUp(70);
		assertEquals(100, gas.currentGas(), 0);
		gas.gasDown();
		assertEquals(98, gas.currentGas(), 0);

		GasBar low = new GasBar();
		low.gasUp(4);
		low.setGasTouch(true);
		// From 4 with the gas pressed, one gasDown leaves 2 and the bar still used; the next one
		// at 2 empties it, releases the press and hides both bars.
		low.gasDown();
		assertEquals(2, low.currentGas(), 0);
		assertTrue(low.getUsed());
		low.gasDown();
		assertFalse(low.getUsed());
		assertFalse(low.getGasTouch());
		assertFalse(low.getRealGasBar().getVisible());
		assertFalse(low.getGasBar().getVisible());
	}

	@Test
	public void progressBarClampsBelowZero() {
		ProgressBar bar = ProgressBar.initProgressBar(1);
		// A negative change stops at 0 in both the percent and the percentage.
		bar.changePercent(-5);
		assertEquals(0, bar.getPercent(), 0);
		assertEquals(0, bar.getPercentage(), 0);
	}

	private static CCSprite beetleAt(float x, float y) {
		// 120x160 px, at the game's scale for the 320x470 screen: 50x73 on screen
		CCSprite sprite = CCSprite.sprite("Image/MainSence/Player/Player1/Normal/player1-n1.png");
		sprite.setPosition(CGPoint.ccp(x, y));
		return sprite;
	}

	@Test
	public void touchesCountInsideTheScaledImage() {
		GameScene game = new GameScene();
		CCSprite beetle = beetleAt(100, 100);
		// The touch area spans 25 by 36.5 around the centre (100, 100): x 124 and y 136 are
		// inside, x 126, y 137 and the left edge x 75 itself are outside.
		assertTrue(game.isInRect(beetle, 124, 136));
		assertFalse(game.isInRect(beetle, 126, 100));
		assertFalse(game.isInRect(beetle, 100, 137));
		assertFalse(game.isInRect(beetle, 75, 100));
	}

	@Test
	public void objectsHitWhenTheirInnerHalvesOverlap() {
		GameScene game = new GameScene();
		// Taking the inner half of each 50x73 sprite, centres hit while closer than 25 across (24
		// hits, 26 misses) and 36.5 up (36 hits, 38 misses).
		assertTrue(game.hitObjects(beetleAt(100, 100), beetleAt(124, 100)));
		assertFalse(game.hitObjects(beetleAt(100, 100), beetleAt(126, 100)));
		assertTrue(game.hitObjects(beetleAt(100, 100), beetleAt(100, 136)));
		assertFalse(game.hitObjects(beetleAt(100, 100), beetleAt(100, 138)));
	}

	@Test
	public void scoreFileRoundTrip() {
		activity._score = 1234;
		activity.saveScore("score1");
		activity._score = 0;
		activity.loadScore("score1");
		assertEquals(1234, activity._score);

		// Loading a file that does not exist leaves _score as it was.
		activity.loadScore("none");
		assertEquals(1234, activity._score);
	}

	private int bestAfterGame(int beetle, int score) {
		activity._location = 1;
		activity._locationLevel = beetle;
		activity._score = score;
		// Constructing a GameOverScene keeps the best score for the beetle in _locationLevel in
		// file score plus that number; reading it back gives the kept best.
		new GameOverScene();
		activity.loadScore("score" + beetle);
		return activity._score;
	}

	@Test
	public void gameOverKeepsTheHigherBestOfEachBeetle() {
		// 300 then 200 keeps 300, 400 replaces it, and beetle 2's best of 50 is kept apart and not
		// beaten by 10.
		assertEquals(300, bestAfterGame(1, 300));
		assertEquals(300, bestAfterGame(1, 200));
		assertEquals(50, bestAfterGame(2, 50));
		assertEquals(400, bestAfterGame(1, 400));
		assertEquals(50, bestAfterGame(2, 10));
	}
}
