/*
 * Checks how the game follows the activity lifecycle through Robolectric's controller: while
 * paused no frames run, so the logo stays for 3 s and the menu comes only after resume; pausing
 * stops the menu music; stop and destroy leave the director with no running scene.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.managers.SoundManager;
import com.game.scenes.LogoScene;
import com.game.scenes.MenuScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

import valvilia.run.bug.funny.games.R;

public class LifecycleTest extends GameTestCase {
	@Test
	public void pauseHoldsFramesAndResumeRunsThem() {
		launch();
		controller.pause();
		advance(3);
		assertTrue(runningLayer() instanceof LogoScene);
		controller.resume();
		advance(2.5);
		assertTrue(runningLayer() instanceof MenuScene);
	}

	@Test
	public void pausePausesSoundAndDestroyEndsEngineAndSounds() {
		toMenu();
		assertEquals(Integer.valueOf(R.raw.menu), SoundEngine.sharedEngine().getPlayingSound());
		SoundManager sounds = SoundManager.sharedSoundResourceManager();
		controller.pause();
		assertNull(SoundEngine.sharedEngine().getPlayingSound());

		controller.stop().destroy();
		assertNull(CCDirector.sharedDirector().getRunningScene());
		// A different shared SoundManager after destroy shows the old one was dropped.
		assertNotSame(sounds, SoundManager.sharedSoundResourceManager());
	}
}
