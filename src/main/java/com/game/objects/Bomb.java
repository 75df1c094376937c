/*
 * Builds a looping sprite animation scaled to the window, used by EffectObject as one burst. The
 * static factory creates the sprite from its first frame, scales it and starts the repeat at once;
 * restartAnimation and stopAnimation then toggle that repeat.
 */
package com.game.objects;

import com.game.animation.CCAnimationHelper;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class Bomb extends CCSprite{
	/* 動畫 */
	private CCAnimation _animation;
	private CCAnimate _animate;
	private CCRepeatForever _repeat;

	private CCAnimationHelper _helper;
	
	public Bomb(String fileName){
		super(fileName);
	}
	
	/**
	 * 物件初始化
	 * @return self
	 */
	private static Bomb initWithShipImage() {
		Bomb bomb =new Bomb("Image/MainSence/Player/BackFire/backfire1.png");
		final CGSize size = CCDirector.sharedDirector().winSize();
		// Scales against a 768 by 1024 layout: a 1536 by 2048 window gives 2.0 on both axes.
		final float scaleX = size.width / 768.0f;
		final float scaleY = size.height / 1024.0f;
		bomb.setScaleX(scaleX);
		bomb.setScaleY(scaleY);
		
		/* 設定動畫 */
		bomb.startAnimation();
		
		return bomb;
	}
	
	public static Bomb bombFun(){
		return initWithShipImage();
	}
	
	public void startAnimation() {
		_helper = new CCAnimationHelper();
		_animation = _helper.animationWithFile("Image/MainSence/Player/BackFire/backfire",8 ,0.1f);
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		this.runAction(_repeat);
	}

	/**
	 * Needs startAnimation to have run first, since _helper is only created there.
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

}
