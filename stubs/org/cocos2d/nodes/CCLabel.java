/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private String string_;

	/**
	 * This stub ignores the alignment, font name and size, and renders no text.
	 */
	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontsize) {
		CCLabel label = new CCLabel();
		label.setContentSize(dimensions.width, dimensions.height);
		label.string_ = string;
		return label;
	}

	public String getString() {
		return string_;
	}

	public void setString(String string) {
		string_ = string;
	}
}
