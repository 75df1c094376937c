/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
	private CCMenuItemImage selectedItem_;

	/**
	 * Unlike cocos2d, which centres a new menu on the window, this stub sets no position and only
	 * adds the items as children.
	 */
	public static CCMenu menu(CCMenuItemImage... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItemImage item : items)
			menu.addChild(item);
		return menu;
	}

	/** Takes a touch at a GL location: returns whether it was for one of this menu's items. */
	public boolean touch(int action, CGPoint location) {
		if (action == MotionEvent.ACTION_DOWN) {
			selectedItem_ = itemAt(location);
			return selectedItem_ != null;
		}
		CCMenuItemImage item = selectedItem_;
		if (item == null)
			return false;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			selectedItem_ = null;
			if (action == MotionEvent.ACTION_UP && itemAt(location) == item)
				item.activate();
		}
		return true;
	}

	private CCMenuItemImage itemAt(CGPoint location) {
		for (CCNode child : getChildren()) {
			if (!(child instanceof CCMenuItemImage) || !child.getVisible())
				continue;
			CGPoint p = child.getPosition();
			for (CCNode n = this; n != null; n = n.getParent()) {
				p.x += n.getPosition().x;
				p.y += n.getPosition().y;
			}
			CGSize size = child.getContentSize();
			if (Math.abs(location.x - p.x) <= size.width * Math.abs(child.getScaleX()) / 2
					&& Math.abs(location.y - p.y) <= size.height * Math.abs(child.getScaleY()) / 2)
				return (CCMenuItemImage) child;
		}
		return null;
	}
}
