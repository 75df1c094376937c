/*
 * Builds the player sprite for the current location level and manages its looping animations. The
 * factory reads BeetleshotMainActivity.app._locationLevel, picks the level 1 or level 2 image set,
 * starts that level's three looping animations and scales the sprite to the window. Each start
 * method creates a CCAnimationHelper and a repeat-forever action. The matching restart method
 * reuses that helper, so its start method must run first. Every stop method calls stopAllActions,
 * so stopping any one animation stops all actions on the sprite.
 */
package com.game.objects;

import com.game.BeetleshotMainActivity;
import com.game.animation.CCAnimationHelper;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Player extends CCSprite {
	/**
	 * There is one set of animate, animation, helper and repeat fields for each level (suffix 1 or
	 * 2) and each state. Each start or restart method overwrites only its own set.
	 */
	private CCAnimate _animateNormal1;
	private CCAnimate _animateStop1;
	private CCAnimate _animateDie1;
	private CCAnimate _animateNormal2;
	private CCAnimate _animateStop2;
	private CCAnimate _animateDie2;
	
	private CCAnimation _animationNormal1;
	private CCAnimation _animationStop1;
	private CCAnimation _animationDie1;
	private CCAnimation _animationNormal2;
	private CCAnimation _animationStop2;
	private CCAnimation _animationDie2;
	
	private CCAnimationHelper _helperNormal1;
	private CCAnimationHelper _helperStop1;
	private CCAnimationHelper _helperDie1;
	private CCAnimationHelper _helperNormal2;
	private CCAnimationHelper _helperStop2;
	private CCAnimationHelper _helperDie2;
	
	private CCRepeatForever _repeatNormal1;
	private CCRepeatForever _repeatStop1;
	private CCRepeatForever _repeatDie1;
	private CCRepeatForever _repeatNormal2;
	private CCRepeatForever _repeatStop2;
	private CCRepeatForever _repeatDie2;
	
	/**
	 * _firstPlayerPos is only stored and returned here, and _touchPlayer is set to false by the
	 * factory.
	 */
	private CGPoint _firstPlayerPos;
	private boolean _touchPlayer;
	
	public Player(String theFileName) {
		super(theFileName);
	}
	
	/**
	 * For level 1 or 2 this starts the die, normal and stop animations in that order, all as
	 * actions running at once on this sprite. The scale is window size over 768x1024, so a
	 * 1080x1920 window gives about 1.41 by 1.875.
	 */
	private static Player initWithShipImage() {
		Player pl = null;
		
		if(BeetleshotMainActivity.app._locationLevel == 1) {
			pl = new Player("Image/MainSence/Player/Player1/Normal/player1-n1.png");
			pl.startAnimationDie1();
			pl.startAnimationNormal1();
			pl.startAnimationStop1();
		}
		else if(BeetleshotMainActivity.app._locationLevel == 2) {
			pl = new Player("Image/MainSence/Player/Player2/Normal/player2-n1.png");
			pl.startAnimationDie2();
			pl.startAnimationNormal2();
			pl.startAnimationStop2();
		}
		
		pl._touchPlayer = false;
		
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		float width = winSize.width / 768;
		float height = winSize.height / 1024;
		
		pl.setScaleX(width);
		pl.setScaleY(height);
		
		return pl;
	}
	
	public static Player playerFun() {
		return initWithShipImage();
	}
	
	/**
	 * Loops the normal animation forever, until actions are stopped. The helper builds it from the
	 * player1-n image prefix with 5 and a 0.1f delay.
	 */
	public void startAnimationNormal1() {
		_helperNormal1 = new CCAnimationHelper();

		_animationNormal1 = _helperNormal1.animationWithFile("Image/MainSence/Player/Player1/Normal/player1-n", 5, 0.1f);
		_animateNormal1 = CCAnimate.action(_animationNormal1);
		
		_repeatNormal1 = CCRepeatForever.action(_animateNormal1);
		runAction(_repeatNormal1);
	}
	
	/**
	 * Rebuilds the loop from the helper's stored animation without stopping running actions first.
	 * It relies on the helper created by startAnimationNormal1.
	 */
	public void restartAnimationNormal1() {
		_animationNormal1 = _helperNormal1.animation();
		_animateNormal1 = CCAnimate.action(_animationNormal1);
		
		_repeatNormal1 = CCRepeatForever.action(_animateNormal1);
		runAction(_repeatNormal1);
	}
	
	public void stopAnimationNormal1() {
		stopAllActions();
	}
	
	public void startAnimationStop1() {
		_helperStop1 = new CCAnimationHelper();

		// Uses the same player1-n prefix as the normal animation, but passes 1 instead of 5.
		_animationStop1 = _helperStop1.animationWithFile("Image/MainSence/Player/Player1/Normal/player1-n", 1, 0.1f);
		_animateStop1 = CCAnimate.action(_animationStop1);
		
		_repeatStop1 = CCRepeatForever.action(_animateStop1);
		runAction(_repeatStop1);
	}
	
	public void restartAnimationStop1() {
		_animationStop1 = _helperStop1.animation();
		_animateStop1 = CCAnimate.action(_animationStop1);
		
		_repeatStop1 = CCRepeatForever.action(_animateStop1);
		runAction(_repeatStop1);
	}
	
	public void stopAnimationStop1() {
		stopAllActions();
	}
	
	public void startAnimationDie1() {
		_helperDie1 = new CCAnimationHelper();

		_animationDie1 = _helperDie1.animationWithFile("Image/MainSence/Player/Player1/Die/player1-d", 1, 0.1f);
		_animateDie1 = CCAnimate.action(_animationDie1);
		
		_repeatDie1 = CCRepeatForever.action(_animateDie1);
		runAction(_repeatDie1);
	}
	
	/**
	 * Unlike the normal and stop restarts, this one stops all running actions before it starts the
	 * die loop, so only the die animation remains afterwards.
	 */
	public void restartAnimationDie1() {
		stopAllActions();
		_animationDie1 = _helperDie1.animation();
		_animateDie1 = CCAnimate.action(_animationDie1);
		
		_repeatDie1 = CCRepeatForever.action(_animateDie1);
		runAction(_repeatDie1);
	}
	
	public void stopAnimationDie1() {
		stopAllActions();
	}
	
	/**
	 * These are the level 2 counterparts of the methods above. They use the Player2 image folders
	 * and the same numeric arguments.
	 */
	public void startAnimationNormal2() {
		_helperNormal2 = new CCAnimationHelper();

		_animationNormal2 = _helperNormal2.animationWithFile("Image/MainSence/Player/Player2/Normal/player2-n", 5, 0.1f);
		_animateNormal2 = CCAnimate.action(_animationNormal2);
		
		_repeatNormal2 = CCRepeatForever.action(_animateNormal2);
		runAction(_repeatNormal2);
	}
	
	public void restartAnimationNormal2() {
		_animationNormal2 = _helperNormal2.animation();
		_animateNormal2 = CCAnimate.action(_animationNormal2);
		
		_repeatNormal2 = CCRepeatForever.action(_animateNormal2);
		runAction(_repeatNormal2);
	}
	
	public void stopAnimationNormal2() {
		stopAllActions();
	}
	
	public void startAnimationStop2() {
		_helperStop2 = new CCAnimationHelper();

		_animationStop2 = _helperStop2.animationWithFile("Image/MainSence/Player/Player2/Normal/player2-n", 1, 0.1f);
		_animateStop2 = CCAnimate.action(_animationStop2);
		
		_repeatStop2 = CCRepeatForever.action(_animateStop2);
		runAction(_repeatStop2);
	}
	
	public void restartAnimationStop2() {
		_animationStop2 = _helperStop2.animation();
		_animateStop2 = CCAnimate.action(_animationStop2);
		
		_repeatStop2 = CCRepeatForever.action(_animateStop2);
		runAction(_repeatStop2);
	}
	
	public void stopAnimationStop2() {
		stopAllActions();
	}
	
	public void startAnimationDie2() {
		_helperDie2 = new CCAnimationHelper();

		_animationDie2 = _helperDie2.animationWithFile("Image/MainSence/Player/Player2/Die/player2-d", 1, 0.1f);
		_animateDie2 = CCAnimate.action(_animationDie2);
		
		_repeatDie2 = CCRepeatForever.action(_animateDie2);
		runAction(_repeatDie2);
	}
	
	public void restartAnimationDie2() {
		// Clears all running actions first, as restartAnimationDie1 does.
		stopAllActions();
		_animationDie2 = _helperDie2.animation();
		_animateDie2 = CCAnimate.action(_animationDie2);
		
		_repeatDie2 = CCRepeatForever.action(_animateDie2);
		runAction(_repeatDie2);
	}
	
	public void stopAnimationDie2() {
		stopAllActions();
	}

	public CGPoint getFirstPlayerPos() {
		return _firstPlayerPos;
	}

	public void setFirstPlayerPos(CGPoint _firstPlayerPos) {
		this._firstPlayerPos = _firstPlayerPos;
	}
	
	public boolean getTouchPlayer() {
		return _touchPlayer;
	}
	
	public void setTouchPlayer(boolean _touchPlayer) {
		this._touchPlayer = _touchPlayer;
	}

	/**
	 * Returns the node's live position, which is separate from the stored _firstPlayerPos.
	 */
	public CGPoint getCurrentPlayerPos() {
		return getPosition();
	}
}
