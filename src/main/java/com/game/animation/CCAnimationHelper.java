/*
 * Builds cocos2d animations from numbered image files: name "walk" with frameCount 3 loads
 * walk1.png, walk2.png and walk3.png, and each whole texture becomes one frame. animationWithFile
 * keeps the frames, the name and the delay, so animation() can rebuild the same animation later.
 */
package com.game.animation;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCAnimationHelper extends CCNode {
	private ArrayList<CCSpriteFrame> _frames;
	private String _realName;
	private float _realDelay;
	
	public CCAnimation animationWithFile(String name, int frameCount, float delay){
		_frames = new ArrayList<CCSpriteFrame>(frameCount);
		
		// Numbering starts at 1; a frameCount of 0 gives an animation with no frames.
		for(int i = 1; i <= frameCount; ++i){
			String file = String.format("%s%d.png", name, i);
			
			CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(file);
			
			CGSize texSize = texture.getContentSize();
			CGRect texRect = CGRect.make(0, 0, texSize.width, texSize.height);
			
			CCSpriteFrame frame = CCSpriteFrame.frame(texture, texRect, CGPoint.make(0, 0));
			_frames.add(frame);
		}
		
		_realName = name;
		_realDelay = delay;
		
		return CCAnimation.animation(name, delay, _frames);
	}
	
	/**
	 * Reuses the stored frame list; called before animationWithFile, it passes a null name and
	 * null frames.
	 */
	public CCAnimation animation(){
		return CCAnimation.animation(_realName, _realDelay, _frames);
	}
}
