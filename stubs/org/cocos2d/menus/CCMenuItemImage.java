/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * Neither image is drawn, so pressing never shows the selected one.
 */
public class CCMenuItemImage extends CCNode {
	private Object target_;
	private String selector_;
	private CCSprite normalImage_;
	private CCSprite selectedImage_;

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage();
		item.normalImage_ = CCSprite.sprite(normalImage);
		item.selectedImage_ = CCSprite.sprite(selectedImage);
		CGSize size = item.normalImage_.getContentSize();
		item.setContentSize(size.width, size.height);
		item.target_ = target;
		item.selector_ = selector;
		return item;
	}

	public void activate() {
		perform(target_, selector_, Object.class, this);
	}
}
