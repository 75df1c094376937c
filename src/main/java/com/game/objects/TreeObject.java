/*
 * Creates a tree sprite for the left or right side, chosen by
 * BeetleshotMainActivity.app._leftRightNumber: 1 gives the left tree and 2 the right. The sprite
 * is scaled to the window against a 768x1024 baseline. startAnimation reads the side value again
 * when it is called and loops a helper-built animation from that side's images. restartAnimation
 * reuses the helper that startAnimation created.
 */
package com.game.objects;

import com.game.BeetleshotMainActivity;
import com.game.animation.CCAnimationHelper;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class TreeObject extends CCSprite {

	private CCAnimate _animate;
	private CCAnimation _animation;
	private CCAnimationHelper _helper;
	private CCRepeatForever _repeat;
	
	public TreeObject(String theFileName) {
		super(theFileName);
	}
	
	/**
	 * The factory does not start the animation, so callers run startAnimation separately.
	 */
	private static TreeObject initWithShipImage() {
		TreeObject to = null;
		
		if(BeetleshotMainActivity.app._leftRightNumber == 1) {
			to = new TreeObject("Image/MainSence/Left and Right tree/Left tree/left-tree1.png");
		}
		else if(BeetleshotMainActivity.app._leftRightNumber == 2) {
			to = new TreeObject("Image/MainSence/Left and Right tree/Right tree/right-tree1.png");
		}
		
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		float width = winSize.width / 768;
		float height = winSize.height / 1024;
		
		to.setScaleX(width);
		to.setScaleY(height);
		
		return to;
	}
	
	public static TreeObject treeObjectFun() {
		return initWithShipImage();
	}
	
	public void startAnimation() {
		_helper = new CCAnimationHelper();

		if(BeetleshotMainActivity.app._leftRightNumber == 1) {
			// Passes 1 and a 0.2f delay to the helper for either side.
			_animation = _helper.animationWithFile("Image/MainSence/Left and Right tree/Left tree/left-tree", 1, 0.2f);
		}
		else if(BeetleshotMainActivity.app._leftRightNumber == 2) {
			_animation = _helper.animationWithFile("Image/MainSence/Left and Right tree/Right tree/right-tree", 1, 0.2f);
		}
		
		_animate = CCAnimate.action(_animation);
		
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	public void restartAnimation() {
		_animation = _helper.animation();
		_animate = CCAnimate.action(_animation);
		
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	/**
	 * Stops every action on the sprite, not only the tree loop.
	 */
	public void stopAnimation() {
		stopAllActions();
	}
}
