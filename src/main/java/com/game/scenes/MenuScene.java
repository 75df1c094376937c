/*
 * Builds the main menu layer: the constructor shows the ad view, may restart menu audio, scales a
 * background to the screen and adds three one-item menus that bounce sideways into place. Tapping
 * play or credits plays an optional click sound and fades to a newly built scene. The third item
 * calls settingAction, which opens an Android share chooser with a challenge message that includes
 * the player's score. Every sound call checks the activity's _soundplay flag at the moment it
 * runs.
 */
package com.game.scenes;

import android.content.Intent;

import com.game.BeetleshotMainActivity;
import com.game.managers.SoundManager;

import org.cocos2d.actions.ease.CCEaseBounceOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import valvilia.run.bug.funny.games.R;

public class MenuScene extends CCLayer 
{

	private SoundManager _soundManager;
	private CCSprite _background;
	/**
	 * Each button sits in its own CCMenu, so each can be placed at its own height.
	 */
	private CCMenu _start, _credits, _setting;
	
    /**
     * Wraps a new MenuScene in a new CCScene for replaceScene. Each call builds a fresh layer, so
     * the constructor's ad and sound calls run again.
     */
    public static CCScene scene()
    {
        CCScene scene = CCScene.node();
        
        MenuScene layer = new MenuScene();
        
        // add layer as a child to scene
        scene.addChild(layer);
        
        // return the scene
        return scene;
    }
    
	public MenuScene()
	{
		BeetleshotMainActivity.app.setHideAdView(false);
		_soundManager = SoundManager.sharedSoundResourceManager();
		if(BeetleshotMainActivity.app._soundplay){
			_soundManager._soundEngine.stopEffect(BeetleshotMainActivity.app,R.raw.menu);
			_soundManager.bPlayMenuSound();}
		CGSize size = CCDirector.sharedDirector().winSize();
		// These scale factors compare the screen to a 768x1024 layout. On 1536x2048 both are 2; on
		// 480x800, X is 0.625 and Y about 0.78, so images may stretch unevenly.
		float X = size.width / 768;
		float Y = size.height / 1024;
		
		_background = CCSprite.sprite("Image/MainMenu/bg.png");
		_background.setScaleX(X);
		_background.setScaleY(Y);
		_background.setPosition(CGPoint.ccp(size.width/2, size.height/2));
        addChild(_background);
        // 1) Create the CCMenuItems
        CCMenuItemImage startitem = CCMenuItemImage.item("Image/MainMenu/play-n.png", "Image/MainMenu/play-d.png", this, "startGame");
        startitem.setScaleX(X);
		startitem.setScaleY(Y);
       _start = CCMenu.menu(startitem);
       // The menu origin sits at 40% of screen height (0.8/2). Credits uses 27.5% and the third
       // item 15%, which stacks them from top to bottom.
       _start.setPosition(CGPoint.ccp(size.width/2,size.height *0.8f/2));
       addChild(_start);
       // The item is shifted 100 right, then moved 100 left over 1.5 seconds, so it ends exactly
       // at the menu origin, and the bounce ease makes it settle with a bounce.
       startitem.setPosition(CGPoint.ccp(startitem.getPosition().x + 100, startitem.getPosition().y));
       CCMoveBy dropTitle = CCMoveBy.action(1.5f, CGPoint.ccp(-100, 0));
       CCEaseBounceOut easeDrop = CCEaseBounceOut.action(dropTitle);
       startitem.runAction(easeDrop);
       
       CCMenuItemImage creditsitem = CCMenuItemImage.item("Image/MainMenu/main_credits_n.png","Image/MainMenu/main_credits_d.png", this, "creditsAction");
       creditsitem.setScaleX(X);
       creditsitem.setScaleY(Y);
      _credits = CCMenu.menu(creditsitem);
      _credits.setPosition(CGPoint.ccp(size.width/2,size.height *0.55f/2));
      addChild(_credits);
      // Same pattern with a 140 offset over 2.5 seconds, so credits arrives later than play.
      creditsitem.setPosition(CGPoint.ccp(creditsitem.getPosition().x + 140, creditsitem.getPosition().y));
      dropTitle = CCMoveBy.action(2.5f, CGPoint.ccp(-140, 0));
      easeDrop = CCEaseBounceOut.action(dropTitle);
      creditsitem.runAction(easeDrop);

      CCMenuItemImage settingitem = CCMenuItemImage.item("Image/MainMenu/main_Challenge_n.png","Image/MainMenu/main_Challenge_d.png", this, "settingAction");
      settingitem.setScaleX(X);
      settingitem.setScaleY(Y);
     _setting = CCMenu.menu(settingitem);
     _setting.setPosition(CGPoint.ccp(size.width/2,size.height *0.3f/2));
     addChild(_setting);
     // This item starts 100 to the left and moves right over 2 seconds.
     settingitem.setPosition(CGPoint.ccp(settingitem.getPosition().x - 100, settingitem.getPosition().y));
     dropTitle = CCMoveBy.action(2, CGPoint.ccp(100, 0));
     easeDrop = CCEaseBounceOut.action(dropTitle);
     settingitem.runAction(easeDrop);
     // The item stays hidden, so its bounce is never seen.
     settingitem.setVisible(false);
        			
	}
	
	public void startGame(Object sender)
	{
		ccMacros.CCLOG("MenuScene", "startGame");
		 if(BeetleshotMainActivity.app._soundplay)
			  _soundManager.ePlayButtonClickSound();
		// replaceScene drops this layer, and the 0.7-second fade leads into a newly built
		// ChooseLocationScene.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f,ChooseLocationScene.scene()));
	}
	public void settingAction(Object sender)
	{
		ccMacros.CCLOG("MenuScene", "settingAction");
		 if(BeetleshotMainActivity.app._soundplay)
			  _soundManager.ePlayButtonClickSound();
		 sendMail();
	}

	private void sendMail(){
		// The score stored under "score1" is loaded before the message text formats app._score
		// with %d.
		BeetleshotMainActivity.app.loadScore("score1");
			   Intent i = new Intent(Intent.ACTION_SEND);
			    i.setType("text/plain"); 
			    i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"recipient@example.com"});
			    i.putExtra(Intent.EXTRA_CC, "cc@example.com");
			    i.putExtra(Intent.EXTRA_BCC, "bcc@example.com");
			    i.putExtra(Intent.EXTRA_SUBJECT, "Beetle shot game challenge!");
			    i.putExtra(Intent.EXTRA_TEXT, String.format("Hey,\nYou should get Beetle Shot App.\nIt's a new iPhone / iOS and iPad /Android game from gamestudio.example - that's simple to navigate and addictive point on the Beetle. Look at the Quick Facts.I got up to %d in Beetle Shot!!!. Can you beat that?",BeetleshotMainActivity.app._score));
			    // The chooser lets the user pick the sending app. It is started from the activity
			    // because a CCLayer is not an Android Context.
			    BeetleshotMainActivity.app.startActivity(Intent.createChooser(i, "Beetle shot game challenge"));
	}
	public void creditsAction(Object sender)
	{
		ccMacros.CCLOG("MenuScene", "creditsAction");
		 if(BeetleshotMainActivity.app._soundplay)
			  _soundManager.ePlayButtonClickSound();
		// Works the same as startGame, but fades to a new CreditsScene.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, CreditsScene.scene()));
	}
	
}
