/*
 * Plays levels to their end in two ways, by the speed running out and by an enemy hit, then checks
 * the bomb effect, the game-over scene, the best score written to file score1 and the way back to
 * a new game or to the menu. A third test checks that an enemy placed on screen keeps scrolling
 * down with the scene. Time, taps and tilt are simulated through GameTestCase, and private fields
 * are read to see the game's state.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.objects.Catapult;
import com.game.objects.EffectObject;
import com.game.objects.EnemyLine;
import com.game.scenes.GameOverScene;
import com.game.scenes.GameScene;
import com.game.scenes.MenuScene;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

/** The beetle dies, the score is shown and the best one kept. */
public class GameOverTest extends GameTestCase {
	/** Plays until the speed runs out, keeping the beetle off the catapult. */
	private int playUntilDeath(GameScene game) {
		launchBeetle(game);
		Catapult catapult = field(game, "_catapult");
		boolean dodged = false;
		// At most 300 steps of 0.1 s, 30 s of game time, stopping as soon as _gameOver is set.
		for (int i = 0; i < 300 && !(Boolean) field(game, "_gameOver"); i++) {
			advance(0.1);
			// Once the catapult scrolls above y 150 the beetle is tilted once, away from it: right
			// (positive) when the catapult is at x 160 or less, left otherwise, so the level does
			// not end on the catapult.
			if (!dodged && catapult.getPosition().y > 150) {
				tilt(catapult.getPosition().x <= 160 ? 16 : -53);
				dodged = true;
			}
		}
		assertTrue((Boolean) field(game, "_gameOver"));
		// The score is taken from the label as it is shown on screen.
		return Integer.parseInt(((CCLabel) field(game, "_scoreLabel")).getString());
	}

	private String readFile(String name) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(activity.openFileInput(name)));
		String text = in.readLine();
		in.close();
		return text;
	}

	@Test
	public void speedOutShowsBombThenScoreAndKeepsBest() throws IOException {
		GameScene game = startGame(1);
		int score = playUntilDeath(game);
		assertTrue(score > 0);

		// 0.8 s after the end the bomb sits exactly at the beetle's x, and 2.5 s later the game
		// scene is still running before the game-over scene arrives.
		advance(0.8);
		CCNode player = field(game, "_player");
		CCNode bomb = field((EffectObject) field(game, "_bomb"), "_bomb1");
		assertEquals(player.getPosition().x, bomb.getPosition().x, 0);
		advance(2.5);
		assertTrue(runningLayer() instanceof GameScene);

		GameOverScene over = waitFor(GameOverScene.class);
		// The game-over scene shows the same score and writes it as the first line of file score1,
		// the file for beetle 1.
		assertEquals("" + score, ((CCLabel) field(over, "_yourScore")).getString());
		assertEquals("" + score, readFile("score1"));

		advance(2);
		tap(160, 150); // Restart
		GameScene next = waitFor(GameScene.class);
		// The new game shows the saved score as its high score, and no error report activity was
		// started along the way.
		assertEquals("" + score, ((CCLabel) field(next, "_hScoreLabel")).getString());
		assertNull("no error report on the way", shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void enemiesOnScreenKeepScrollingNearTheCatapult() {
		GameScene game = startGame(1);
		launchBeetle(game);
		// Plays on until the distance value passes 80, for at most 30 s.
		for (int i = 0; i < 300 && (Integer) field(game, "_levelDistanceValue") <= 80; i++)
			advance(0.1);
		EnemyLine enemy = ((EnemyLine[]) field(game, "_enemy"))[2];
		// Both the stored y and the sprite are moved to y 300; after 0.2 s the stored y must have
		// dropped and the sprite must follow it within 1 point.
		enemy.setEnemyPosY(300);
		enemy.getEnemy().setPosition(CGPoint.ccp(20, 300));
		advance(0.2);
		assertTrue(enemy.getEnemyPosY() < 300);
		assertEquals(enemy.getEnemyPosY(), enemy.getEnemy().getPosition().y, 1);
	}

	@Test
	public void enemyHitEndsGameAndMenuLeadsBack() {
		GameScene game = startGame(2);
		launchBeetle(game);
		advance(0.5);
		CCNode player = field(game, "_player");
		EnemyLine enemy = ((EnemyLine[]) field(game, "_enemy"))[2];
		// The enemy is put right on the beetle, both its stored y and its sprite, so the next 0.1
		// s step must register a hit.
		enemy.setEnemyPosY((int) player.getPosition().y);
		enemy.getEnemy().setPosition(player.getPosition());
		advance(0.1);
		assertTrue((Boolean) field(game, "_gameOver"));

		waitFor(GameOverScene.class);
		advance(2);
		// Menu button of the game-over scene, at GL point (160, 94), pressed after a 2 s wait.
		tap(160, 94); // Menu
		assertTrue(waitFor(MenuScene.class) instanceof MenuScene);
	}
}
