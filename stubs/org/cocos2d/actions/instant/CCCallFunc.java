/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Calls the named public method of its target when it starts. */
public class CCCallFunc extends CCAction {
	private final Object target_;
	private final String selector_;

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	protected CCCallFunc(Object target, String selector) {
		super(0);
		target_ = target;
		selector_ = selector;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		CCNode.perform(target_, selector_, null, null);
	}
}
