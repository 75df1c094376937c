/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;

/** Lasts its animation's frames times their delay; the stand-in shows no frame. */
public class CCAnimate extends CCAction {
	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}

	protected CCAnimate(CCAnimation animation) {
		super(animation.getFrames().size() * animation.getDelay());
	}
}
