/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/** Shows its scene once its duration has passed. */
public class CCFadeTransition extends CCScene {
	private CCScene inScene_;
	private float duration_;

	public static CCFadeTransition transition(float duration, CCScene scene) {
		CCFadeTransition transition = new CCFadeTransition();
		transition.duration_ = duration;
		transition.inScene_ = scene;
		return transition;
	}

	/**
	 * Nothing fades here; the engine fades out through a colour, then into the scene.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		runAction(CCSequence.actions(CCDelayTime.action(duration_), CCCallFunc.action(this, "finish")));
	}

	public void finish() {
		CCDirector.sharedDirector().replaceScene(inScene_);
	}
}
