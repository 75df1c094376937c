/*
 * Builds the location-choice screen and starts a game from it. The constructor lays out a
 * background, a lower panel, two beetle buttons with name plates under them and a back button.
 * Everything is scaled against a 768 by 1024 layout. Taps reach the action methods through the
 * selector names given to CCMenuItemImage. Each location action writes _location and
 * _locationLevel on the shared activity before handing over to GameScene, and GameOverScene reads
 * that pair later.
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
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class ChooseLocationScene extends CCLayer
{
	private SoundManager _soundManager;
	
	private CCSprite _background;
	
	/**
	 * The _enableLocation flags gate the location actions. The constructor sets all three true,
	 * and a false flag makes its action return before any click sound or scene change.
	 */
	private boolean _enableLocation1;
	private CCMenu _location1;
	private CCMenu _location2;
	private CCMenu _location3;
	private CCMenu _location4;
	
	private CCMenu _backButton;
	private CCSprite _whiteButton1;
	private CCSprite _whiteButton2;
	private CCSprite _whiteButton3;
	private CCSprite _whiteButton4;
	
	
	private boolean _enableLocation2;
	private boolean _enableLocation3;
	
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new ChooseLocationScene();
		scene.addChild(layer);
		return scene;
	}
	
	public ChooseLocationScene()
	{
		BeetleshotMainActivity.app.setHideAdView(false);
		
		// Size of screen;
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		// Background;
		float backBgXScale = winSize.width / 768;
		// Per-axis scale factors from a 768 by 1024 design size. On a 480 by 800 window they come
		// to 0.625 and 0.78125, so art is stretched, not letterboxed, to fill the screen.
		float backBgYScale = winSize.height / 1024;
		
		// Sound;
		_soundManager = SoundManager.sharedSoundResourceManager();
		
		_enableLocation1 = true;
		_enableLocation2 = true;
		_enableLocation3 = true;
		
		_background = CCSprite.sprite("Image/MainMenu/bg.png");
		_background.setScaleX(backBgXScale);
		_background.setScaleY(backBgYScale);
		_background.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
		addChild(_background);
		
		// Taskbar background;
		CCSprite selectBG = CCSprite.sprite("Image/Select Level/C_Select_Bg.png");
		selectBG.setScaleX(backBgXScale);
		selectBG.setScaleY(backBgYScale);
		// Centred at a quarter of the height: height*5/10/2, e.g. 256 on a 1024-high window.
		selectBG.setPosition(CGPoint.ccp(winSize.width/2, (winSize.height * 5 / 10) / 2));
		addChild(selectBG);
		
		// Choosed location 2;
		CCMenuItemImage location2btn = CCMenuItemImage.item("Image/Select Level/Beetle_player1_n.png", "Image/Select Level/Beetle_player1_d.png", this, "location2Action");
		location2btn.setScaleX(backBgXScale);
		location2btn.setScaleY(backBgYScale);
		// The string "location2Action" given to the item names the method run on tap, so renaming
		// that method breaks the button without a compile error.
		_location2 = CCMenu.menu(location2btn);
		// A third of the width across and height*7.5/10/3 up, which is a quarter of the height
		// (256 on 1024), level with the panel centre.
		_location2.setPosition(CGPoint.ccp(winSize.width / 3, (winSize.height * 7.5f / 10) / 3));
		addChild(_location2);
		
		// The item is pushed 100 px right inside its menu, and the eased CCMoveBy moves it back by
		// -100 over 2.5 s. It bounces in and ends where the menu placed it, so the two offsets
		// must cancel or the button lands off its spot.
		location2btn.setPosition(CGPoint.ccp(location2btn.getPosition().x + 100, location2btn.getPosition().y));
		CCMoveBy moveTitle = CCMoveBy.action(2.5f, CGPoint.ccp(-100, 0));
		CCEaseBounceOut moveEaseTitle;
		// Menu;
		moveEaseTitle = CCEaseBounceOut.action(moveTitle);
		location2btn.runAction(moveEaseTitle);
		
		CCSprite _setBG = CCSprite.sprite("Image/Select Level/C_Select_Player1_n.png");
		_setBG.setScaleX(backBgXScale);
		_setBG.setScaleY(backBgYScale);
		// Name plate under the left button at height*4/10/3, about 137 on a 1024-high window.
		_setBG.setPosition(CGPoint.ccp(winSize.width / 3, (winSize.height * 4 / 10) / 3));
		addChild(_setBG);
		
		
		// Choosed location 3;
		CCMenuItemImage location3btn = CCMenuItemImage.item("Image/Select Level/Beetle_player2_n.png", "Image/Select Level/Beetle_player2_d.png", this, "location3Action");
		location3btn.setScaleX(backBgXScale);
		location3btn.setScaleY(backBgYScale);
		_location3 = CCMenu.menu(location3btn);
		_location3.setPosition(CGPoint.ccp(winSize.width * 2 / 3, (winSize.height * 7.5f / 10) / 3));
		addChild(_location3);
		
		// Mirror of the left button: it starts 100 px to the left and bounces right into place.
		location3btn.setPosition(CGPoint.ccp(location3btn.getPosition().x - 100, location3btn.getPosition().y));
		moveTitle = CCMoveBy.action(2.5f, CGPoint.ccp(100, 0));
		// Menu;
		moveEaseTitle = CCEaseBounceOut.action(moveTitle);
		location3btn.runAction(moveEaseTitle);
		
		// Location 3;
		CCSprite locationSetBG3 = CCSprite.sprite("Image/Select Level/C_Select_Player2_n.png");
		locationSetBG3.setScaleX(backBgXScale);
		locationSetBG3.setScaleY(backBgYScale);
		locationSetBG3.setPosition(CGPoint.ccp(winSize.width * 2 / 3, (winSize.height * 4 / 10) / 3));
		addChild(locationSetBG3);
		// Back button;
		CCMenuItemImage backbtn = CCMenuItemImage.item("Image/Select Level/back-n.png", "Image/Select Level/back-d.png", this, "backButtonAction");
		backbtn.setScaleX(backBgXScale);
		backbtn.setScaleY(backBgYScale);
		_backButton = CCMenu.menu(backbtn);
		// Near the top-left corner: one seventh of the width across and 95% of the height up.
		_backButton.setPosition(CGPoint.ccp(winSize.width * 2 / 14, (winSize.height * 9.5f)/10));
		addChild(_backButton);
		
		backbtn.setPosition(CGPoint.ccp(backbtn.getPosition().x - 100, backbtn.getPosition().y));
		moveTitle = CCMoveBy.action(3.0f, CGPoint.ccp(100, 0));
		// Menu;
		moveEaseTitle = CCEaseBounceOut.action(moveTitle);
		backbtn.runAction(moveEaseTitle);
		
		// Menu music starts here without checking _soundplay, while the click sounds in the
		// actions do check that flag.
		_soundManager.bPlayMenuSound();
	}
	
	/**
	 * Plays the click only when sound is on, then fades for 0.7 s to a new MenuScene.
	 */
	public void backButtonAction(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
	}
	
	public void button1Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		_whiteButton1.setVisible(true);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(false);
		_location1.setVisible(true);
		_location2.setVisible(false);
		_location3.setVisible(false);
		_location4.setVisible(false);
	}
	
	public void button2Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(true);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(false);
		_location1.setVisible(false);
		_location2.setVisible(true);
		_location3.setVisible(false);
		_location4.setVisible(false);
	}
	
	public void button3Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(true);
		_whiteButton4.setVisible(false);
		_location1.setVisible(false);
		_location2.setVisible(false);
		_location3.setVisible(true);
		_location4.setVisible(false);
	}
	
	public void button4Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(true);
		_location1.setVisible(false);
		_location2.setVisible(false);
		_location3.setVisible(false);
		_location4.setVisible(true);
	}
	
	/**
	 * Both branches test the same enable flag and differ only in whether the click plays, so a
	 * disabled location ends the method silently.
	 */
	public void location1Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
		{
			if (!_enableLocation1)
				return;
			_soundManager.ePlayButtonClickSound();
		}
		else if (!_enableLocation1)
			return;
		// Location 1, level 1; GameOverScene later maps _locationLevel to _level and picks the
		// "score1" key from this pair.
		BeetleshotMainActivity.app._location = 1;
		BeetleshotMainActivity.app._locationLevel = 1;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
	}
	
	public void location2Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay)
		{
			if (!_enableLocation2)
				return;
			_soundManager.ePlayButtonClickSound();
		}
		else if (!_enableLocation2)
			return;
		// Sets the same pair as location1Action, so this button starts location 1, level 1 and
		// shares the "score1" best score.
		BeetleshotMainActivity.app._location = 1;
		BeetleshotMainActivity.app._locationLevel = 1;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
	}
	
	public void location3Action(Object sender)
	{

		if (BeetleshotMainActivity.app._soundplay)
		{
			if (!_enableLocation3)
				return;
			_soundManager.ePlayButtonClickSound();
		}
		else if (!_enableLocation3)
			return;
		BeetleshotMainActivity.app._location = 1;
		// Level 2 is what sets this button apart; GameOverScene turns it into _level 2 and the
		// "score2" key.
		BeetleshotMainActivity.app._locationLevel = 2;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
	}
}
