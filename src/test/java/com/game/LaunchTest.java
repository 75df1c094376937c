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
		ViewGroup layout = (ViewGroup) gameView().getParent();
		assertTrue(layout.getChildAt(1) instanceof AdView);
		assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
		assertTrue(runningLayer() instanceof LogoScene);

		advance(1.9);
		assertTrue(runningLayer() instanceof LogoScene);
		advance(0.5);
		assertTrue(runningLayer() instanceof MenuScene);
	}
}
