/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
	private final CGPoint delta_;

	public static CCMoveBy action(float duration, CGPoint delta) {
		return new CCMoveBy(duration, delta);
	}

	protected CCMoveBy(float duration, CGPoint delta) {
		super(duration, delta);
		delta_ = endPosition;
	}

	/** Moves to where the delta leads from the node's position at the start. */
	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		endPosition = CGPoint.make(startPosition.x + delta_.x, startPosition.y + delta_.y);
	}
}
