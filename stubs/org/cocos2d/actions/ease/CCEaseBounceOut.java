/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Runs the action it wraps; the stand-in leaves out the bounce. */
public class CCEaseBounceOut extends CCAction {
	private final CCAction other_;

	public static CCEaseBounceOut action(CCAction action) {
		return new CCEaseBounceOut(action);
	}

	protected CCEaseBounceOut(CCAction action) {
		super(action.getDuration());
		other_ = action;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other_.start(aTarget);
	}

	@Override
	public void update(float t) {
		other_.update(t);
	}
}
