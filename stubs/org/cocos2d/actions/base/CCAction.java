/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action on a node: it lasts its duration and, at each step, updates the node for the part of it that has passed. */
public abstract class CCAction {
	protected CCNode target;
	protected float duration;
	private float elapsed_;

	protected CCAction(float duration) {
		this.duration = duration;
	}

	public void start(CCNode aTarget) {
		target = aTarget;
		elapsed_ = 0;
	}

	public void step(float dt) {
		elapsed_ += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed_ / duration));
	}

	public boolean isDone() {
		return elapsed_ >= duration;
	}

	public float getDuration() {
		return duration;
	}

	/** t runs from 0 to 1 over the duration. */
	public void update(float t) {
	}
}
