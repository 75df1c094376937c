/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Keeps only the image size, no texture; opacity and color tint nothing.
 */
public class CCSprite extends CCNode {
	private int opacity_ = 255;
	private ccColor3B color_;

	public CCSprite() {
	}

	public CCSprite(String filepath) {
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(filepath);
		CGSize size = texture.getContentSize();
		setContentSize(size.width, size.height);
	}

	public static CCSprite sprite(String filepath) {
		return new CCSprite(filepath);
	}

	public int getOpacity() {
		return opacity_;
	}

	public void setOpacity(int opacity) {
		opacity_ = opacity;
	}

	public void setColor(ccColor3B color) {
		color_ = color;
	}
}
