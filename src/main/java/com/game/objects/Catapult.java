/*
 * Creates the player's catapult as a fixed base sprite at the buffered player position, with a
 * second sprite attached as its child; getCatapult hands out that child, not the base.
 */
package com.game.objects;

import com.game.BeetleshotMainActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Catapult extends CCSprite{
	/**
	 * Overwritten by every catapultFun call, so it holds only the newest catapult.
	 */
	static Catapult cplt;
	public CCSprite _fix;
	
	public Catapult(String fileName){
		super(fileName);
	}
	
	/**
	 * 物件初始化
	 * @return self
	 */
	private static Catapult initWithShipImage() {
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = size.width / 768.0f;
		final float scaleY = size.height / 1024.0f;
		cplt =new Catapult("Image/MainSence/Player/Catapult/fix.png");
		cplt.setScaleX(scaleX);
		cplt.setScaleY(scaleY);
		CGPoint pos = BeetleshotMainActivity.app.getBufPlayerPos();
		cplt.setPosition(CGPoint.ccp(pos.x, pos.y));
		cplt._fix = CCSprite.sprite("Image/MainSence/Player/Catapult/catapult1.png");
		cplt._fix.setPosition(CGPoint.ccp(132.0f, 110.0f));
		// Anchor at the top centre, so the child pivots around, and is placed by, its top edge at
		// (132, 110) in the base's local space.
		cplt._fix.setAnchorPoint(CGPoint.make(0.5f, 1));
		cplt.addChild(cplt._fix);
		return cplt;
	}
	
	public static Catapult catapultFun(){
		return initWithShipImage();
	}
	
	public CCSprite getCatapult(){
		return _fix;
	}
}
