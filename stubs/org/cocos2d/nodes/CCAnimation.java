/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation {
	private String name_;
	private float delay_;
	private List<CCSpriteFrame> frames_;

	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		CCAnimation animation = new CCAnimation();
		animation.name_ = name;
		animation.delay_ = delay;
		animation.frames_ = new ArrayList<CCSpriteFrame>(frames);
		return animation;
	}

	public float getDelay() {
		return delay_;
	}

	public List<CCSpriteFrame> getFrames() {
		return frames_;
	}
}
