package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as its launcher does and plays it as a player would: time, touches on the game view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected ActivityController<BeetleshotMainActivity> controller;
	protected BeetleshotMainActivity activity;

	protected void launch() {
		controller = Robolectric.buildActivity(BeetleshotMainActivity.class).setup();
		activity = controller.get();
	}

	protected static void advance(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer of the running scene: the game's own scene class once a transition is over. */
	protected static CCNode runningLayer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends CCLayer> T waitFor(Class<T> scene) {
		for (int i = 0; i < 100 && !scene.isInstance(runningLayer()); i++)
			advance(0.1);
		return (T) runningLayer();
	}

	protected CCGLSurfaceView gameView() {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return (CCGLSurfaceView) layout.getChildAt(0);
	}

	/** Sends a touch at a GL point (y up) to the game view. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		float screenY = CCDirector.sharedDirector().winSize().height - y;
		MotionEvent event = MotionEvent.obtain(now, now, action, x, screenY, 0);
		gameView().dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
}
