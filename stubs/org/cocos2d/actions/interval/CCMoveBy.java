/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
	private final CGPoint delta_;

	public static CCMoveBy action_3(float duration, CGPoint delta) {
		return new CCMoveBy(duration, delta);
	}

	protected CCMoveBy(float duration, CGPoint delta) {
		super(duration, delta);
		delta_ = CGPoint.make(delta.x, delta.y);
	}

	@Override
	public void update(float t) {
		target.setPosition(CGPoint.ccp(startPosition.x + delta_.x * t, startPosition.y + delta_.y * t));
	}
}
