/*
 * Creates a pickup item sprite whose look and type come from the shared
 * BeetleshotMainActivity.app._eatNumber, read once when choosing the first frame and again inside
 * startAnimation. The factory builds the sprite, starts its repeating animation, scales it to the
 * window and clears the hit flag. Callers later mark a contact with setPlayerHitWithMe and read
 * getEatType to decide the effect.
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

public class EatContactObject extends CCSprite{
	/* 動畫 */
	private CCAnimation _animation;
	private CCAnimate _animate;
	private CCRepeatForever _repeat;

	private CCAnimationHelper _helper;
	
	private int _eatType;
	private boolean _playerHitWithMe;

	public EatContactObject(String fileName){
		super(fileName);
	}
	
	/**
	 * 物件初始化
	 * @return self
	 */
	private static EatContactObject initWithShipImage() {
		// Fallback sprite when _eatNumber is outside 1 to 4; in that case no animation is started
		// and _eatType stays 0.
		EatContactObject eco =new EatContactObject("Image/MainSence/Eat item/fast speed/fastspeed1.png");
		/* 設定動畫 */
		 switch(BeetleshotMainActivity.app._eatNumber){
		  case 1:
			  eco =new EatContactObject("Image/MainSence/Eat item/fast speed/fastspeed1.png");
			  eco.startAnimation();
			  // _eatType records the same 1 to 4 value, so later reads don't depend on _eatNumber
			  // keeping its value.
			  eco._eatType = 1;
		      break;
		  case 2:
			  eco =new EatContactObject("Image/MainSence/Eat item/high item/highitem1.png");
			  eco.startAnimation();
			  eco._eatType = 2;
		      break;
		  case 3:
			  eco =new EatContactObject("Image/MainSence/Eat item/medium item/mediumitem1.png");
			  eco.startAnimation();
			  eco._eatType = 3;
		      break;
		  case 4:
			  eco =new EatContactObject("Image/MainSence/Eat item/normal item/normalitem1.png");
			  eco.startAnimation();
			  eco._eatType = 4;
		      break;
		    }
		
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = size.width / 768.0f;
		final float scaleY = size.height / 1024.0f;
		eco.setScaleX(scaleX);
		eco.setScaleY(scaleY);
		eco._playerHitWithMe = false;
		return eco;
	}
	
	public static EatContactObject eatContactObjectFun(){
		return initWithShipImage();
	}
	
	public void startAnimation() {
		_helper = new CCAnimationHelper();

		 // Reads _eatNumber again rather than _eatType, so it must still hold the value used to
		 // pick the sprite; case 4 passes 12 and 0.1f to the helper, the other cases 1 and 0.2f.
		 switch(BeetleshotMainActivity.app._eatNumber){
		  case 1:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/fast speed/fastspeed",1 ,0.2f);
		      break;
		  case 2:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/high item/highitem",1 ,0.2f);
		      break;
		  case 3:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/medium item/mediumitem",1 ,0.2f);
		      break;
		  case 4:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/normal item/normalitem",12 ,0.1f);
		      break;
		    }
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		this.runAction(_repeat);
	}

	/**
	 * Relies on _helper from startAnimation and does not stop a repeat already running;
	 * stopAnimation is what clears all actions.
	 */
	public void restartAnimation() {
		_animation = _helper.animation();
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		this.runAction(_repeat);
	}

	public void stopAnimation() {
		this.stopAllActions();
	}
	
	public CCSprite getSprite(){
		return this;
	}
	
	public boolean getPlayerHitWithMe(){
		return _playerHitWithMe;
	}
	public void setPlayerHitWithMe(boolean rB){
		_playerHitWithMe = rB;
	}
	public int getEatType(){
		return _eatType;
	}
}
