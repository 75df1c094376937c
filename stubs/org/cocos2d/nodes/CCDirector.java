/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector sharedDirector_ = new CCDirector();

	private CCGLSurfaceView view_;
	private CGSize winSize_ = new CGSize();
	private double animationInterval_ = 1.0 / 60;
	private boolean displayFPS_;
	private CCScene runningScene_;
	private CCScene nextScene_;
	private Handler handler_;
	private long lastFrame_;
	/**
	 * Frames are run by a Handler on the main looper every animation interval, whereas cocos2d
	 * drives them from the GL surface's render thread.
	 */
	private final Runnable frame_ = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame_) / 1000f;
			lastFrame_ = now;
			handler_.postDelayed(this, (long) (animationInterval_ * 1000));
			drawScene(dt);
		}
	};

	public static CCDirector sharedDirector() {
		return sharedDirector_;
	}

	public void attachInView(CCGLSurfaceView view) {
		view_ = view;
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		winSize_ = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		handler_ = new Handler(Looper.getMainLooper());
	}

	public Activity getActivity() {
		return (Activity) view_.getContext();
	}

	public CGSize winSize() {
		return CGSize.make(winSize_.width, winSize_.height);
	}

	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.make(p.x, winSize_.height - p.y);
	}

	public int getDeviceOrientation() {
		// This stub gives a fixed 0, whereas cocos2d reports the orientation the director was set
		// to.
		return 0;
	}

	public void setDisplayFPS(boolean show) {
		// This stub only stores the flag and never shows a frame counter.
		displayFPS_ = show;
	}

	public void setAnimationInterval(double interval) {
		animationInterval_ = interval;
	}

	public CCScene getRunningScene() {
		return runningScene_;
	}

	public void runWithScene(CCScene scene) {
		nextScene_ = null;
		runningScene_ = scene;
		scene.onEnter();
		scene.onEnterTransitionDidFinish();
		onResume();
	}

	public void replaceScene(CCScene scene) {
		nextScene_ = scene;
	}

	public void onResume() {
		handler_.removeCallbacks(frame_);
		lastFrame_ = SystemClock.uptimeMillis();
		handler_.postDelayed(frame_, (long) (animationInterval_ * 1000));
	}

	public void onPause() {
		handler_.removeCallbacks(frame_);
	}

	public void end() {
		onPause();
		if (runningScene_ != null)
			runningScene_.onExit();
		runningScene_ = null;
		nextScene_ = null;
	}

	/**
	 * This stub renders nothing: it only swaps in a pending scene and steps actions and scheduled
	 * selectors.
	 */
	private void drawScene(float dt) {
		if (nextScene_ != null) {
			runningScene_.onExit();
			runningScene_ = nextScene_;
			nextScene_ = null;
			runningScene_.onEnter();
			runningScene_.onEnterTransitionDidFinish();
		}
		List<CCNode> nodes = runningNodes();
		for (CCNode node : nodes)
			node.stepActions(dt);
		for (CCNode node : nodes)
			node.stepSelectors(dt);
	}

	/** Hands a touch of the game view to the running scene: its visible menus first, then its touch-enabled layers. */
	public void dispatchTouch(MotionEvent event) {
		if (runningScene_ == null)
			return;
		List<CCNode> nodes = runningNodes();
		CGPoint location = convertToGL(CGPoint.make(event.getX(), event.getY()));
		for (CCNode node : nodes)
			if (node instanceof CCMenu && isShown(node) && ((CCMenu) node).touch(event.getActionMasked(), location))
				return;
		for (CCNode node : nodes)
			if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
				((CCLayer) node).touch(event);
	}

	private List<CCNode> runningNodes() {
		List<CCNode> nodes = new ArrayList<CCNode>();
		((CCNode) runningScene_).collect(nodes);
		return nodes;
	}

	private static boolean isShown(CCNode node) {
		for (; node != null; node = node.getParent())
			if (!node.getVisible())
				return false;
		return true;
	}
}
