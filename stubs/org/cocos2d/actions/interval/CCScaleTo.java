/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCAction {
	private final float endScaleX_, endScaleY_;
	private float startScaleX_, startScaleY_;

	public static CCScaleTo action(float duration, float scale) {
		return new CCScaleTo(duration, scale, scale);
	}

	public static CCScaleTo action(float duration, float scaleX, float scaleY) {
		return new CCScaleTo(duration, scaleX, scaleY);
	}

	protected CCScaleTo(float duration, float scaleX, float scaleY) {
		super(duration);
		endScaleX_ = scaleX;
		endScaleY_ = scaleY;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		startScaleX_ = aTarget.getScaleX();
		startScaleY_ = aTarget.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScaleX(startScaleX_ + (endScaleX_ - startScaleX_) * t);
		target.setScaleY(startScaleY_ + (endScaleY_ - startScaleY_) * t);
	}
}
