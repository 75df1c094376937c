/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after the other. */
public class CCSequence extends CCAction {
	private final CCAction[] actions_;
	private int current_;

	public static CCSequence actions(CCAction... actions) {
		return new CCSequence(actions);
	}

	protected CCSequence(CCAction[] actions) {
		super(0);
		actions_ = actions;
		for (CCAction action : actions)
			duration += action.getDuration();
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		current_ = 0;
		actions_[0].start(aTarget);
		skipDone();
	}

	@Override
	public void step(float dt) {
		// Time past an action's end is dropped here; the engine hands it on to the next.
		actions_[current_].step(dt);
		skipDone();
	}

	private void skipDone() {
		while (actions_[current_].isDone() && current_ < actions_.length - 1)
			actions_[++current_].start(target);
	}

	@Override
	public boolean isDone() {
		return current_ == actions_.length - 1 && actions_[current_].isDone();
	}
}
