/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class CCProgressTimer extends CCNode {
	private int type_;
	private float percentage_;

	public CCProgressTimer(String filename) {
		CGSize size = CCSprite.sprite(filename).getContentSize();
		setContentSize(size.width, size.height);
	}

	public void setType(int type) {
		type_ = type;
	}

	public float getPercentage() {
		return percentage_;
	}

	/**
	 * Only stored here; the engine's timer redraws its sprite to match.
	 */
	public void setPercentage(float percentage) {
		percentage_ = percentage;
	}
}
