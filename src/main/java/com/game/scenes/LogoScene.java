/*
 * Shows a stretched full-screen logo and, two seconds after its entry transition ends, fades to
 * the main menu.
 */
package com.game.scenes;

import com.game.BeetleshotMainActivity;

import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LogoScene extends CCLayer
{	
	private CCSprite _background;
	
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new LogoScene();
		scene.addChild(layer);
		return scene;
	}
	
	public LogoScene()
	{
		BeetleshotMainActivity.app.setHideAdView(false);
		
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float backBgXScale = winSize.width / 768;
		float backBgYScale = winSize.height / 1024;
		
		_background = CCSprite.sprite("Image/Logo/logo.png");
		_background.setScaleX(backBgXScale);
		_background.setScaleY(backBgYScale);
		_background.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		addChild(_background);
	}
	
	@Override
	public void onEnterTransitionDidFinish()
	{
		ccMacros.CCLOG("LogoScene", "loadMenu call after 2.0s");
		// The timer starts only once the entry transition has finished, so the 2 s count does not
		// overlap the fade-in.
		schedule("loadMenu", 2.0f);
	}
	
	public void loadMenu(float dt)
	{
		ccMacros.CCLOG("LogoScene", "loadMenu");
		// Unscheduling first makes this a one-shot; a scheduled selector otherwise repeats every
		// 2.0 s and would replace the scene again.
		unschedule("loadMenu");
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.2f, MenuScene.scene()));
	}
}
