/*
 * Shows a full-screen credits image over the menu music; any touch plays a click when sound is on
 * and fades back to the menu.
 */
package com.game.scenes;

import android.view.MotionEvent;

import com.game.BeetleshotMainActivity;
import com.game.managers.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CreditsScene extends CCLayer
{
	private SoundManager _soundManager;
	private CCSprite _background;
	
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new CreditsScene();
		scene.addChild(layer);
		return scene;
	}
	
	public CreditsScene()
	{
		BeetleshotMainActivity.app.setHideAdView(false);
		
		_soundManager = SoundManager.sharedSoundResourceManager();
		
		// Required for ccTouchesBegan below to receive touches; without it the screen could not be
		// left.
		setIsTouchEnabled(true);
		
		// Size of screen;
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		// Same 768 by 1024 stretch scaling as the other scenes.
		float backBgXScale = winSize.width / 768;
		float backBgYScale = winSize.height / 1024;
				
		_background = CCSprite.sprite("Image/Credits/credits.png");
		_background.setScaleX(backBgXScale);
		_background.setScaleY(backBgYScale);
		_background.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
		addChild(_background);
		
		_soundManager.bPlayMenuSound();
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
		// The replacement is requested before the event is passed on, and the super call's result
		// is what gets returned.
		return super.ccTouchesBegan(event);
	}
}
