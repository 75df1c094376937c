/*
 * Shows the result of a finished game and keeps the best score for each level. The constructor
 * displays the last run's score from the shared activity and maps _locationLevel onto _level. It
 * then compares that run's score with the stored best for the level and saves the run's score when
 * it is higher. The two buttons fade to MenuScene or start a new GameScene.
 */
package com.game.scenes;

import com.game.BeetleshotMainActivity;
import com.game.managers.SoundManager;

import org.cocos2d.actions.ease.CCEaseBounceOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GameOverScene extends CCLayer
{
	private SoundManager _soundManager;
	private CCMenu _menu;
	private CCMenu _restart;
	private CCLabel _yourScore;
	private CCSprite _background;
	
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new GameOverScene();
		scene.addChild(layer);
		return scene;
	}
	
	public GameOverScene()
	{
		BeetleshotMainActivity.app.setHideAdView(false);
		
		_soundManager = SoundManager.sharedSoundResourceManager();
		
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float backBgXScale = winSize.width / 768;
		float backBgYScale = winSize.height / 1024;
		
		// With sound on, the menu music is stopped and started again; with sound off, nothing is
		// played here.
		if (BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.bStopMenuSound();
			_soundManager.bPlayMenuSound();
		}
		
		_background = CCSprite.sprite("Image/Gameover and Clear/Over_Bg.png");
		_background.setScaleX(backBgXScale);
		_background.setScaleY(backBgYScale);
		_background.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		addChild(_background);
		
		// Menu button;
		CCMenuItemImage titlePlay = CCMenuItemImage.item("Image/Gameover and Clear/MaiinNenu_n.png", "Image/Gameover and Clear/MaiinNenu_d.png", this, "menuAction");
		titlePlay.setScaleX(backBgXScale);
		titlePlay.setScaleY(backBgYScale);
		_menu = CCMenu.menu(titlePlay);
		// At 20% of the height; the item starts 50 px left and bounces right into place over 1.5
		// s.
		_menu.setPosition(CGPoint.ccp(winSize.width * 1 / 2, (winSize.height * 2)/10));
		addChild(_menu);
		// Move action;
		titlePlay.setPosition(CGPoint.ccp(titlePlay.getPosition().x - 50, titlePlay.getPosition().y));
		CCMoveBy moveTitle = CCMoveBy.action(1.5f, CGPoint.ccp(50, 0));
		CCEaseBounceOut moveEaseTitle;
		// Menu;
		moveEaseTitle = CCEaseBounceOut.action(moveTitle);
		titlePlay.runAction(moveEaseTitle);
		
		// Restart button;
		CCMenuItemImage restart = CCMenuItemImage.item("Image/Gameover and Clear/Restart_n.png", "Image/Gameover and Clear/Restart_d.png", this, "restartAction");
		restart.setScaleX(backBgXScale);
		restart.setScaleY(backBgYScale);
		_restart = CCMenu.menu(restart);
		// Sits above the menu button at 32% of the height and slides in from the right.
		_restart.setPosition(CGPoint.ccp(winSize.width / 2, (winSize.height * 3.2f)/10));
		addChild(_restart);
		// Move action;
		restart.setPosition(CGPoint.ccp(restart.getPosition().x + 50, restart.getPosition().y));
		moveEaseTitle = CCEaseBounceOut.action(CCMoveBy.action(1.5f, CGPoint.ccp(-50, 0)));
		restart.runAction(moveEaseTitle);
		
		// Label;
		float labelZoomScale = CCDirector.sharedDirector().winSize().height / 1024 * 2.3f;
		// Read before the reset below, so the label shows this run's score, not the stored best.
		int score = BeetleshotMainActivity.app._score;
		_yourScore = CCLabel.makeLabel(String.format("%d", score), CGSize.make(120*labelZoomScale, 60*labelZoomScale), CCLabel.TextAlignment.CENTER, "Font/Imagica.ttf", 24*labelZoomScale);
		// Placed right of centre at width*0.66 and half the height.
		_yourScore.setPosition(CGPoint.ccp(winSize.width * 1.32f / 2, winSize.height / 2));
		addChild(_yourScore);
		
		// Update level info;
		switch (BeetleshotMainActivity.app._locationLevel)
		{
			case 1:
				BeetleshotMainActivity.app._level = 1;
			break;
			
			case 2:
				BeetleshotMainActivity.app._level = 2;
			break;
			
			case 3:
				BeetleshotMainActivity.app._level = 3;
			break;
			
			default:
		}
		
		int _scoreTemp = BeetleshotMainActivity.app._score;
		// _score is zeroed first. When no key is loaded (location other than 1, or level outside 1
		// to 3), the test below therefore compares against 0.
		BeetleshotMainActivity.app._score = 0;
		if (BeetleshotMainActivity.app._location == 1)
		{
			switch (BeetleshotMainActivity.app._locationLevel)
			{
				case 1:
					BeetleshotMainActivity.app.loadScore("score1");
				break;
				
				case 2:
					BeetleshotMainActivity.app.loadScore("score2");
				break;
				
				case 3:
					BeetleshotMainActivity.app.loadScore("score3");
				break;
				
				default:
			}	
		}
		
		// Whatever loadScore leaves in _score counts as the stored best. E.g. a run of 150 against
		// a stored 120 sets _score to 150 and saves it under "score1" for level 1. Against a
		// stored 200, nothing is saved and _score keeps the loaded value.
		if (_scoreTemp > BeetleshotMainActivity.app._score)
		{
			BeetleshotMainActivity.app._score = _scoreTemp;
			if (BeetleshotMainActivity.app._location == 1)
			{
				switch (BeetleshotMainActivity.app._locationLevel)
				{
					case 1:
						BeetleshotMainActivity.app.saveScore("score1");
					break;
					
					case 2:
						BeetleshotMainActivity.app.saveScore("score2");
					break;
					
					case 3:
						BeetleshotMainActivity.app.saveScore("score3");
					break;
					
					default:
				}	
			}
		}
	}
	
	public void menuAction(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
	}
	
	/**
	 * _location and _locationLevel are not changed here, so they still hold the values the chooser
	 * wrote.
	 */
	public void restartAction(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
	}
}
