/*
 * Launches the game activity and checks what shows first: an ad banner, the second child of the
 * game view's parent, visible at start, and the logo scene, which gives way to the menu between
 * 1.9 s and 2.4 s. setHideAdView switches the banner between INVISIBLE and VISIBLE.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.game.scenes.LogoScene;
import com.game.scenes.MenuScene;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class LaunchTest extends GameTestCase {
	@Test
	public void launcherShowsLogoThenMenu() {
		launch();
		View banner = ((ViewGroup) gameView().getParent()).getChildAt(1);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(runningLayer() instanceof LogoScene);

		advance(1.9);
		assertTrue(runningLayer() instanceof LogoScene);
		advance(0.5);
		assertTrue(runningLayer() instanceof MenuScene);
	}

	@Test
	public void bannerHidesAndShows() {
		launch();
		View banner = ((ViewGroup) gameView().getParent()).getChildAt(1);
		activity.setHideAdView(true);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		activity.setHideAdView(false);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
