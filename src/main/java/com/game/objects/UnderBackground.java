/*
 * Builds the moving background sprite from moveback.png, scaled by window size over a 768x1024
 * baseline.
 */
package com.game.objects;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class UnderBackground extends CCSprite {

	public UnderBackground(String theFileName) {
		super(theFileName);
	}
	
	private static UnderBackground initWithShipImage() {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		// On a 1536x2048 window both scales are 2, and on a 768x1024 window the image keeps its
		// own size.
		float width = winSize.width / 768;
		float height = winSize.height / 1024;
		
		UnderBackground ub = new UnderBackground("Image/MainSence/Background/moveback.png");
		ub.setScaleX(width);
		ub.setScaleY(height);
		
		/* Тооцоолол */
		CCSprite upBack = CCSprite.sprite("Image/MainSence/Background/moveback.png");
		float realWidth = upBack.getContentSize().width / width;
		float realHeight = upBack.getContentSize().height / height;

		upBack.setContentSize(realWidth, realHeight);
		upBack.setPosition(CGPoint.ccp(winSize.width/2, winSize.height*3/2-1));
		upBack.setScaleY(-1f);
		
		return ub;
	}
	
	public static UnderBackground underBackgroundFun() {
		return initWithShipImage();
	}
}
