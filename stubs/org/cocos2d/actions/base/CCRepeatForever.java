/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCAction other_;

	public static CCRepeatForever action(CCAction action) {
		return new CCRepeatForever(action);
	}

	protected CCRepeatForever(CCAction action) {
		super(0);
		other_ = action;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other_.start(aTarget);
	}

	@Override
	public void step(float dt) {
		other_.step(dt);
		if (other_.isDone())
			other_.start(target);
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
