/*
 * Runs one round of a vertical scrolling game on a cocos2d layer. The player is pulled down and
 * released from a catapult, then the world scrolls down past them while they steer by tilting. Two
 * timers drive play once the player is released: mainProcTimer runs every frame to move trees,
 * background, catapult, enemy lines and pickups and to test collisions, and distanceCounter runs
 * every 0.05 s to count distance, slow the scroll and place the catapult that ends the level.
 * Touch handlers share the flags _gameStart, _levelComplete and _gameOver with the timers, and
 * those flags decide which branch each one takes. Before each factory call, a number is written
 * into the shared BeetleshotMainActivity.app fields _eatNumber, _enemyNumber or _leftRightNumber.
 * Hitting an enemy runs a die animation and a bomb effect, then switches to GameOverScene.
 */
package com.game.scenes;

import android.view.MotionEvent;

import com.game.BeetleshotMainActivity;
import com.game.exception.MyIOException;
import com.game.managers.SoundManager;
import com.game.objects.Catapult;
import com.game.objects.EatContactObject;
import com.game.objects.EffectObject;
import com.game.objects.EnemyLine;
import com.game.objects.GasBar;
import com.game.objects.Player;
import com.game.objects.TreeObject;

import java.util.Random;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

import valvilia.run.bug.funny.games.R;

/**
 The main scene of the game
 */
public class GameScene extends CCLayer{

	/**
	 * Tag passed to CCLOG calls in the main timer.
	 */
	private static final String TAG="GameScene";

	/**
	 * Trees per side. It also sizes the x-position table to 30 slots, of which slots 1 to 19 are
	 * filled and read.
	 */
	public static final int LEFT_RIGHT_TREE_NUM=10;
	/**
	 * Item loops run i from 1 to 8, so eight pickups exist; the array has one spare slot so that
	 * index 8 is valid.
	 */
	public static final int EATCONTACTOBJECTNUM=9;
	/**
	 * Enemy loops run i from 1 to 4, so four enemy lines are created and moved.
	 */
	public static final int ENEMYNUM=5;

	/**
	 * Static full-screen frame drawn above the two scrolling layers.
	 */
	private CCSprite _background; //游戏背景
	/**
	 * Copy kept one screen above _underbackground; both scroll together and snap back as a pair.
	 */
	private CCSprite _upbackground; //滚动背景
	private CCSprite _underbackground; //滚动背景

	/**
	 * Tutorial overlays: a facts card, a pull hint, a tap hint and a tilt hint.
	 */
	private CCSprite _facts;
	private CCSprite _pullMe;
	private CCSprite _tap;
	private CCSprite _tilt;




	private CCMenu _backMenu;

	private SoundManager _soundManager;

	/**
	 * Only slots 1 to 4 are filled, by enemyInit.
	 */
	private EnemyLine[] _enemy=new EnemyLine[10];
	/**
	 * Vertical gap between enemy lines, one window height.
	 */
	private int _enemyDistance;
	/**
	 * Height at which an enemy line that has fallen below -50 is placed again; it is the y of the
	 * topmost starting line.
	 */
	private int _enemyStartPosY;

	//道具

	private int _eatItemDistance;
	/**
	 * Height at which a pickup that has fallen below -50 is placed again.
	 */
	private int _eatItemStartPosY;
	/**
	 * Cursor into _eatItemStepX. It goes back to 1 once it is above 18, so reads stay within slots
	 * 1 to 19.
	 */
	private int _eatItemStepX_Index;
	/**
	 * Table of x positions that pickups take in turn as they are laid out or recycled.
	 */
	private int[] _eatItemStepX=new int[LEFT_RIGHT_TREE_NUM*3];
	/**
	 * The three x positions the catapult can appear at: one third, one half and two thirds of the
	 * width.
	 */
	private int[] _catapultStepx=new int[3];

	/**
	 * Pickups, indexed 1 to 8.
	 */
	private EatContactObject[] _eatContactObject=new EatContactObject[EATCONTACTOBJECTNUM+1];

	//树的连接节点
	private TreeObject[] _leftTreeObject=new TreeObject[LEFT_RIGHT_TREE_NUM];
	private TreeObject[] _rightTreeObject=new TreeObject[LEFT_RIGHT_TREE_NUM];

	//人物
	private Player _player;

	//弹弓
	private Catapult _catapult;
	/**
	 * Effect drawn at the player while gas is being burned.
	 */
	private EffectObject _backFireLine;
	/**
	 * True for the frames in which gas is burned; mainProcTimer uses it to place or hide the
	 * backfire effect.
	 */
	private boolean _backLineFireShow;
	/**
	 * True while a delayed backFireDelayDisappear call is pending, so that only one is queued at a
	 * time.
	 */
	private boolean _backFireLineDelay;
	private EffectObject _bomb;

	//汽油
	private GasBar _gasbar;

	//分数
	private int _hScoreValue;  //历史最高分数
	/**
	 * Score and distance totals for the whole run. propertyValueInit does not reset them, so they
	 * carry over between levels.
	 */
	private int _scoreValue;
	private int _distanceValue;
	/**
	 * Distance ticks since launch or since the last reset at 150; most timing rules read this
	 * value.
	 */
	private int _levelDistanceValue;
	private CCLabel _scoreLabel;
	private CCLabel _hScoreLabel;
	private CCLabel _distanceLabel;
 
	
	//关卡
	private int _currentLevel;  //当前关卡数
	/**
	 * Pixels scrolled per frame. It is capped at window height / 37, reduced by distanceCounter
	 * and raised by burning gas; a negative value ends the game.
	 */
	private float _sceneMoveStep;
	/**
	 * Amount taken off _sceneMoveStep on each distance tick while the gas bar is not held.
	 */
	private float _sceneMoveDownStep;

	//游戏状态
	private boolean _gameStart; //游戏开始标志
	private boolean _gameOver;  //游戏结束
	/**
	 * Makes sure gameOverGo runs only once, even though mainProcTimer keeps firing after the game
	 * ends.
	 */
	private boolean _gameOverFunction;
	private boolean _levelComplete;
	/**
	 * Set once the pull is deep enough; a release only launches the player when this is true.
	 */
	private boolean _touchMove;

	//移动设备
	
	public static float kFilterFactor=0.8f;
	private static float prevX=0,prevY=0;

	/**
	 * The first touch only dismisses the facts card; pulling and gas input are handled from the
	 * second touch on.
	 */
	private int _touchCount;
	/**
	 * Gas bubble pickups counted for the tap hint. It is bumped twice on the first pickup, so the
	 * hint shows only once per scene.
	 */
	private int _speedItemHit;

	/**
	 * Wraps a new layer in a scene, as cocos2d expects for replaceScene.
	 */
	public static CCScene scene(){
		CCScene scene=CCScene.node();
		GameScene layer=new GameScene();
		scene.addChild(layer);
		return scene;
	}

	/**
	 * Asks the activity to show its ad view, then builds the whole scene.
	 */
	public GameScene(){
		BeetleshotMainActivity.app.setHideAdView(false);
		realInit();
	}

	/**
	 * Initialization of property values in each level
	 */
	public void propertyValueInit(){

		// Resets per-level state. It runs once from realInit and again when the player relaunches
		// after completing a level, so each call moves _currentLevel up by one.
		CGSize winSize=CCDirector.sharedDirector().winSize();
		_backFireLineDelay=false;
		// The launch scroll speed is set here; on a 1024 px tall window it is 1024/37 ≈ 27.7 px
		// per frame.
		_enemyDistance=(int)winSize.height;

		_gameStart=false;
		_gameOver=false;
		// Gap between stacked pickups: 256 px on a 1024 px tall window.
		_eatItemDistance=(int)(winSize.height/4);  //the distance between eat items
		_sceneMoveStep=winSize.height/37;  //滚屏滚动的速度
		_gameOverFunction=false;
		_levelDistanceValue=0;
		_levelComplete=false;
		_player.setTouchPlayer(false);
		_currentLevel++;
		_backLineFireShow=false;
		_touchMove=false;

		// On a 1024 px window this is 0.15 px per tick. Starting from 27.7 px per frame without
		// gas, the scroll drops below zero after about 185 ticks, roughly 9.2 s at 0.05 s per
		// tick.
		_sceneMoveDownStep=0.15f*winSize.height/1024;
		eatItemStepXInit();

		_catapultStepx[0]=(int)(winSize.width/3);
		_catapultStepx[1]=(int)(winSize.width/2);
		_catapultStepx[2]=(int)(winSize.width*2/3);
	}

	/**
	 * Fills slots 1 to 19 with x positions spread across the width. On a 768 px wide window, slot
	 * 1 is 153 and slot 2 is 614, so pickups in a row alternate sides.
	 */
	private void eatItemStepXInit(){
		CGSize winSize=CCDirector.sharedDirector().winSize();
		_eatItemStepX[1]=(int)((winSize.width*1)/5);
		_eatItemStepX[2]=(int)((winSize.width*4)/5);
		_eatItemStepX[3]=(int)((winSize.width*2)/5);
		_eatItemStepX[4]=(int)((winSize.width*3)/5);
		_eatItemStepX[5]=(int)((winSize.width*1)/4);
		_eatItemStepX[6]=(int)((winSize.width*2)/4);
		_eatItemStepX[7]=(int)((winSize.width*3)/4);
		_eatItemStepX[8]=(int)((winSize.width*1)/3);
		_eatItemStepX[9]=(int)((winSize.width*2)/3);
		_eatItemStepX[10]=(int)((winSize.width*1.2)/5);
		_eatItemStepX[11]=(int)((winSize.width*3.7)/5);
		_eatItemStepX[12]=(int)((winSize.width*2.8)/5);
		_eatItemStepX[13]=(int)((winSize.width*2.2)/5);
		_eatItemStepX[14]=(int)((winSize.width*1)/3);
		_eatItemStepX[15]=(int)((winSize.width*1.5)/3);
		_eatItemStepX[16]=(int)((winSize.width*2)/3);
		_eatItemStepX[17]=(int)((winSize.width*1.5)/4);
		_eatItemStepX[18]=(int)((winSize.width*2.2)/4);
		_eatItemStepX[19]=(int)((winSize.width*3.2)/4);
	}

	/**
	 * Builds every sprite in the scene. The order matters: playerInit must come before
	 * propertyValueInit, which calls _player, and before catapultInit, which reads the player's
	 * first position. propertyValueInit must come before enemyInit and eatContactObjectInit, which
	 * use the spacings and x table it sets.
	 */
	private void realInit(){
		_soundManager=SoundManager.sharedSoundResourceManager();

		// When sound is on, the menu effect is stopped before the game-scene sound starts.
		if(BeetleshotMainActivity.app._soundplay==true){
			_soundManager._soundEngine.stopEffect(BeetleshotMainActivity.app, R.raw.menu);
			_soundManager.bPlayGameSceneSound();
		}

		CGSize winSize=CCDirector.sharedDirector().winSize();
		// Art is laid out for 768×1024, so every sprite is scaled by the window size over those
		// numbers.
		float scaleX=winSize.width/768;
		float scaleY=winSize.height/1024;
		
		//滚动背景
		_underbackground=CCSprite.sprite("Image/MainSence/Background/moveback.png");
		_underbackground.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));

		_upbackground=CCSprite.sprite("Image/MainSence/Background/moveback_flip.png");
		// Placed one screen above the lower copy, so the two cover heights 0 to 2h.
		_upbackground.setPosition(CGPoint.ccp(winSize.width/2, winSize.height*3/2));

		addChild(_underbackground);
		addChild(_upbackground);

		_upbackground.setScaleY(scaleY);
		_upbackground.setScaleX(scaleX);
		_underbackground.setScaleY(scaleY);
		_underbackground.setScaleX(scaleX);
		
		//游戏背景
		_background=CCSprite.sprite("Image/MainSence/Background/gameback.png");
		_background.setScaleX(scaleX);
		_background.setScaleY(scaleY);
		_background.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
		addChild(_background);


		// The pickup x cursor starts at slot 1, the first filled slot.
		_eatItemStepX_Index=1;
		
		playerInit();
		propertyValueInit();
		backgroundInit();
		enemyInit();
		eatContactObjectInit();
		
		catapultInit();
		
		gasBarInit();
		bombInit();

		contentInit();
	
		//装饰
		CCSprite uptitle=CCSprite.sprite("Image/MainSence/Uptitle/uptitle.png");
		uptitle.setScaleX(scaleX);
		uptitle.setScaleY(scaleY);
		uptitle.setPosition(CGPoint.ccp(winSize.width/2, (float)(winSize.height*1.95/2)));
		this.addChild(uptitle);
		
		// Labels are sized from a scale 2.3 times the vertical one; on a 1024 px window the boxes
		// are 138 px and the font 32.2.
		float maxScaleY=scaleY*2.3f;
		
		// app._score is zeroed before the optional loadScore call for location 1. Unless loadScore
		// changes it, the best score shown stays 0.
		BeetleshotMainActivity.app._score=0;
		if (BeetleshotMainActivity.app._location==1){
			switch (BeetleshotMainActivity.app._locationLevel) {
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
				break;
			}
		}
		
		try{
			_hScoreValue=BeetleshotMainActivity.app._score;
			// Zeroed again after the best score is read; gameOverGo later writes the run's score
			// here.
			BeetleshotMainActivity.app._score=0;
			
			 _scoreLabel =CCLabel.makeLabel(String.format("%d",_scoreValue),
					 CGSize.make(60*maxScaleY,60*maxScaleY), CCLabel.TextAlignment.LEFT, "Font/Imagica.ttf",14*maxScaleY);
			_scoreLabel.setPosition(CGPoint.ccp(winSize.width*0.355f/2,winSize.height*1.83f/2));
			_scoreLabel.setAnchorPoint(CGPoint.ccp(0f, 0.5f));
			
			 _hScoreLabel =CCLabel.makeLabel(String.format("%d",_hScoreValue),
					 CGSize.make(60*maxScaleY,60*maxScaleY), CCLabel.TextAlignment.LEFT, "Font/Imagica.ttf",14*maxScaleY);
			_hScoreLabel.setPosition(CGPoint.ccp(winSize.width*0.9f/2,winSize.height*1.83f/2));
			_hScoreLabel.setAnchorPoint(CGPoint.ccp(0f, 0.5f));
			
			_distanceLabel=CCLabel.makeLabel(String.format("%d",_distanceValue),
					 CGSize.make(60*maxScaleY,60*maxScaleY), CCLabel.TextAlignment.LEFT, "Font/Imagica.ttf",14*maxScaleY);
			_distanceLabel.setPosition(CGPoint.ccp(winSize.width*1.63f/2,winSize.height*1.83f/2));
			_distanceLabel.setAnchorPoint(CGPoint.ccp(0f, 0.5f));

			this.addChild(_scoreLabel);
			this.addChild(_hScoreLabel);
			this.addChild(_distanceLabel);
			_distanceLabel.setColor(ccColor3B.ccRED);
			_scoreLabel.setColor(ccColor3B.ccRED);
			_hScoreLabel.setColor(ccColor3B.ccRED);

			//back button
			CCMenuItemImage _backButton;
			// The menu calls backButtonAction by its name, so that method's name and signature
			// must stay as they are.
			_backButton=CCMenuItemImage.item("Image/Select Level/back-n.png", "Image/Select Level/back-d.png", this,"backButtonAction");
			_backButton.setScaleX(scaleX);
			_backButton.setScaleY(scaleY);
			_backMenu=CCMenu.menu(_backButton);
			_backMenu.setPosition(CGPoint.ccp(winSize.width*1.8f/2, winSize.height*1.8f/2));
			this.addChild(_backMenu);

		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}


	}

	/**
	 * Initialize the content, such as quick facts, gesture
	 */
	private void contentInit(){
		// Places the facts card at z 20 above play; the three hints start hidden until touches or
		// distance ticks show them.
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float scaleX=winSize.width/768;
		float scaleY=winSize.height/1024;
		
		_facts=CCSprite.sprite("Image/MainSence/Content/Quick Facts.png");
		_facts.setScaleX(scaleX);
		_facts.setScaleY(scaleY);
		_facts.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
		this.addChild(_facts,20);

		_pullMe=CCSprite.sprite("Image/MainSence/Content/pull.png");
		_pullMe.setScaleX(scaleX);
		_pullMe.setScaleY(scaleY);
		_pullMe.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
		addChild(_pullMe);
		_pullMe.setVisible(false);

		_tap=CCSprite.sprite("Image/MainSence/Content/tap.png");
		_tap.setScaleX(scaleX);
		_tap.setScaleY(scaleY);
		_tap.setPosition(CGPoint.ccp(winSize.width/2, winSize.height*1.25f/2));
		this.addChild(_tap);
		_tap.setVisible(false);


		_tilt=CCSprite.sprite("Image/MainSence/Content/till.png");
		_tilt.setScaleX(scaleX);
		_tilt.setScaleY(scaleY);
		_tilt.setPosition(CGPoint.ccp(winSize.width/2, winSize.height*1.5f/2));
		this.addChild(_tilt);
		_tilt.setVisible(false);
	}

	/**
	 * Initialize the Bomb when players die
	 */
	private void bombInit(){
		try{
			// Both effects start off screen until they are placed at the player.
			CGPoint initBombPos=CGPoint.make(-105f,-150f);
			_bomb=EffectObject.effectObject(1, initBombPos);
			this.addChild(_bomb, 15);

			_backFireLine=EffectObject.effectObject(2, initBombPos);
			this.addChild(_backFireLine, 15);
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}

	/**
	 * All four gas bar sprites sit at z 50 and start hidden. mainProcTimer and ccTouchesEnded show
	 * two of them once there is more than 2 gas.
	 */
	private void gasBarInit(){
		try{
			_gasbar=new GasBar();
			this.addChild(_gasbar.getGasBarBackground(), 50);
			this.addChild(_gasbar.getGasBar(),50);
			this.addChild(_gasbar.getGasBarDowned(),50);	
			this.addChild(_gasbar.getRealGasBar(),50);
			
			_gasbar.getGasBar().setVisible(false);
			_gasbar.getGasBarDowned().setVisible(false);
			_gasbar.getRealGasBar().setVisible(false);
			_gasbar.getGasBarBackground().setVisible(false);
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}

	private void catapultInit(){
		// Hands the player's starting point to the activity before the catapult is built; it needs
		// playerInit to have run first.
		CGPoint catapultInitPos=_player.getFirstPlayerPos();
		BeetleshotMainActivity.app.setBufPlayerPos(catapultInitPos);
		
		_catapult=Catapult.catapultFun();
		this.addChild(_catapult, 10);
	}
	
	private void playerInit(){
		try{
			CGSize winSize=CCDirector.sharedDirector().winSize();
			_player=Player.playerFun();
			// The player rests at the centre, a quarter of the way up. This point is recorded as
			// the anchor the pull is measured from and that the player springs back to.
			_player.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/4));

			this.addChild(_player,9);
			
			
			CGPoint firstPlayerPos=_player.getPosition();
			_player.setFirstPlayerPos(firstPlayerPos);
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}

	/**
	 * Creates eight pickups in a column. The first is centred at height + 50, and each next one is
	 * _eatItemDistance higher at the next x slot. On a 1024 px window that gives y = 1074, 1330,
	 * 1586 and so on, with the cursor ending at 8. Items 5 to 8 are created with _eatNumber 4.
	 */
	private void eatContactObjectInit(){
		try{
			
		
		CGSize winSize=CCDirector.sharedDirector().winSize();
		CGPoint _eatContactObjectFirstPos=new CGPoint();
		
			//1st
			BeetleshotMainActivity.app._eatNumber=1;
			_eatContactObject[1]=EatContactObject.eatContactObjectFun();
			_eatContactObjectFirstPos.y=winSize.height+50;
			_eatContactObject[1].setPosition(CGPoint.ccp(winSize.width/2, _eatContactObjectFirstPos.y));
			
			this.addChild(_eatContactObject[1]);
			
			//2nd
			BeetleshotMainActivity.app._eatNumber=2;
			_eatContactObject[2]=EatContactObject.eatContactObjectFun();
			_eatContactObjectFirstPos.y+=_eatItemDistance;
			_eatItemStepX_Index++;
			_eatContactObject[2].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPos.y));
			this.addChild(_eatContactObject[2]);

			//3rd
			BeetleshotMainActivity.app._eatNumber=3;
 			_eatContactObject[3]=EatContactObject.eatContactObjectFun();
 			_eatItemStepX_Index++;
 			_eatContactObjectFirstPos.y+=_eatItemDistance;
			_eatContactObject[3].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPos.y));
			this.addChild(_eatContactObject[3]);
		
			//4th
			BeetleshotMainActivity.app._eatNumber=4;
			_eatContactObject[4]=EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			_eatContactObjectFirstPos.y+=_eatItemDistance;
			_eatContactObject[4].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPos.y));
			this.addChild(_eatContactObject[4]);
			
			//5th
			BeetleshotMainActivity.app._eatNumber=4;
			_eatContactObject[5]=EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			_eatContactObjectFirstPos.y+=_eatItemDistance;
			_eatContactObject[5].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPos.y));
			this.addChild(_eatContactObject[5]);
			
			//6th
			BeetleshotMainActivity.app._eatNumber=4;
			_eatContactObject[6]=EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			_eatContactObjectFirstPos.y+=_eatItemDistance;
			_eatContactObject[6].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPos.y));
			this.addChild(_eatContactObject[6]);
			
			//7th
			BeetleshotMainActivity.app._eatNumber=4;
			_eatContactObject[7]=EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			_eatContactObjectFirstPos.y+=_eatItemDistance;
			_eatContactObject[7].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPos.y));
			this.addChild(_eatContactObject[7]);
			
			//8th
			BeetleshotMainActivity.app._eatNumber=4;
			_eatContactObject[8]=EatContactObject.eatContactObjectFun();
			_eatItemStepX_Index++;
			_eatContactObjectFirstPos.y+=_eatItemDistance;
			_eatContactObject[8].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPos.y));
			this.addChild(_eatContactObject[8]);
			
			// Recycled pickups come back 100 px above the top edge.
			_eatItemStartPosY=(int)(winSize.height+100);
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}

	/**
	 * Creates four enemy lines, each from the right edge to x 0. The first is at 1.2 window
	 * heights and each next one is _enemyDistance higher. On a 1024 px window that gives 1228.8,
	 * 2252.8, 3276.8 and 4300.8, and _enemyStartPosY becomes 4300.
	 */
	private void enemyInit(){
		CGSize winSize=CCDirector.sharedDirector().winSize();
		CGPoint enemyInitPosition1=new CGPoint();
		CGPoint enemyInitPosition2=new CGPoint();
		
		//enemy1
		enemyInitPosition1.x=winSize.width;
		enemyInitPosition1.y=winSize.height*1.2f;
		
		enemyInitPosition2.x=0;
		enemyInitPosition2.y=enemyInitPosition1.y;
		BeetleshotMainActivity.app._enemyNumber=1;
		_enemy[1]=EnemyLine.enemyLineObject(1,enemyInitPosition1,enemyInitPosition2);
		addChild(_enemy[1]);
		_enemy[1].setEnemyPosY((int)enemyInitPosition1.y);
		
		//enemy2
		enemyInitPosition1.x=winSize.width;
		enemyInitPosition1.y+=_enemyDistance;
		
		enemyInitPosition2.x=0;
		enemyInitPosition2.y=enemyInitPosition1.y;
		
		BeetleshotMainActivity.app._enemyNumber=2;
		_enemy[2]=EnemyLine.enemyLineObject(2,enemyInitPosition1,enemyInitPosition2);
		addChild(_enemy[2]);
		_enemy[2].setEnemyPosY((int)enemyInitPosition1.y);
		
		//enemy3
		enemyInitPosition1.x=winSize.width;
		enemyInitPosition1.y+=_enemyDistance;
		
		enemyInitPosition2.x=0;
		enemyInitPosition2.y=enemyInitPosition1.y;
		
		BeetleshotMainActivity.app._enemyNumber=3;
		_enemy[3]=EnemyLine.enemyLineObject(3,enemyInitPosition1,enemyInitPosition2);
		addChild(_enemy[3]);
		_enemy[3].setEnemyPosY((int)enemyInitPosition1.y);
		
		//enemy4
		enemyInitPosition1.x=winSize.width;
		enemyInitPosition1.y+=_enemyDistance;
		
		enemyInitPosition2.x=0;
		enemyInitPosition2.y=enemyInitPosition1.y;
		
		BeetleshotMainActivity.app._enemyNumber=4;
		_enemy[4]=EnemyLine.enemyLineObject(4,enemyInitPosition1,enemyInitPosition2);
		addChild(_enemy[4]);
		_enemy[4].setEnemyPosY((int)enemyInitPosition1.y);
		
		// The last line's height becomes the recycle height for every line.
		_enemyStartPosY=(int)(enemyInitPosition1.y);
     }
	
	/**
	 * Places ten trees per side just beyond each edge, at x = -w/20 and x = 21w/20. Their heights
	 * run from -h to 1.25h in quarter-screen steps, given by h*(i-4)/4 for i from 0 to 9.
	 * _leftRightNumber is set to 1 before the left trees are made and to 2 before the right ones.
	 */
	private void backgroundInit(){
		CGSize winSize=CCDirector.sharedDirector().winSize();
		
		//init the tree
		
		BeetleshotMainActivity.app._leftRightNumber=1;
		for (int i=0;i<LEFT_RIGHT_TREE_NUM;i++){
			
			_leftTreeObject[i]=TreeObject.treeObjectFun();
			_leftTreeObject[i].setPosition(CGPoint.ccp(-winSize.width/20, (winSize.height*(i-4)/4)));	
			this.addChild(_leftTreeObject[i]);
		}
		
		BeetleshotMainActivity.app._leftRightNumber=2;
		for (int i=0;i<LEFT_RIGHT_TREE_NUM;i++){
			_rightTreeObject[i]=TreeObject.treeObjectFun();
			_rightTreeObject[i].setPosition(CGPoint.ccp(winSize.width*(21)/20, (winSize.height*(i-4)/4)));	
			this.addChild(_rightTreeObject[i]);
		}	
	}
	
	/**
	 * Lays all eight pickups out again above the screen at the next x slots. It runs at launch and
	 * each time the level distance passes 150. The first item lands at height + 50 +
	 * _eatItemDistance, because y is raised before each placement.
	 */
	public void eatContactObjectPositionSet(){
		try{
			CGSize winSize = CCDirector.sharedDirector().winSize();
			CGPoint _eatContactObjectFirstPosSet=new CGPoint();
			_eatContactObjectFirstPosSet.y=winSize.height+50;
			
			// Moves the cursor forward with wrap: a value above 18 goes back to 1, so 19 goes to 1
			// and 5 goes to 6.
			for (int i=1;i<EATCONTACTOBJECTNUM;i++){
				if (_eatItemStepX_Index>18){
					_eatItemStepX_Index=1;
				}else{
					_eatItemStepX_Index++;
				}
				_eatContactObjectFirstPosSet.y+=(_eatItemDistance);
				_eatContactObject[i].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatContactObjectFirstPosSet.y));
			}
			_eatItemStartPosY=(int)(winSize.height+100);
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}


	@Override
	public void onEnterTransitionDidFinish() {
		this.setIsTouchEnabled(true);
		setIsAccelerometerEnabled(true);
		super.onEnterTransitionDidFinish();
	}


	//button back to Choose Location Scene
	public void backButtonAction(Object sender){
		unschedule("mainProcTimer");
		unschedule("distanceCounter");
		if (BeetleshotMainActivity.app._soundplay==true){
			_soundManager.ePlayButtonClickSound();
			_soundManager._soundEngine.stopEffect(BeetleshotMainActivity.app, R.raw.menu);
			_soundManager.bPlayMenuSound();
		}
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, ChooseLocationScene.scene()));
	}
	
	/**
	 * Disappearance of the back fire line after 2s, and turn the player to normal status
	 */
	public void backFireDelayDisappear(){
		try{
			_backFireLineDelay=false;
			
			if (!_gameOver){
				if (BeetleshotMainActivity.app._locationLevel==1){
					_player.restartAnimationNormal1();
				}else if (BeetleshotMainActivity.app._locationLevel==2){
					_player.restartAnimationNormal2();
				}
			}
			

			CGPoint initBombPos=new CGPoint();
			initBombPos.x=-150f;
			initBombPos.y=-150f;
			_backFireLine.setPositionBackfire(initBombPos);
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * The enemy moving function on each level
	 */
	public void enemyMove(){
		CGSize winSize=CCDirector.sharedDirector().winSize();
		
		CGPoint enemyPosition=new CGPoint();
		
		for (int i=1;i<ENEMYNUM;i++){
			if (_levelDistanceValue<=80){
						if (_currentLevel>5 && _currentLevel<=10){
							if (_enemy[i].getEnemyNumber()==1){
									enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
									// y is read from the stored integer and stored back truncated,
									// so fractions are lost each frame: 500 - 27.7 = 472.3 is
									// stored as 472.
									enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
									_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
									_enemy[i].setEnemyPosY((int)enemyPosition.y);
							}
				    }
						
						if (_currentLevel>10 && _currentLevel<=15){
								if (_enemy[i].getEnemyNumber()==1){
										enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
										enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
										_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
										_enemy[i].setEnemyPosY((int)enemyPosition.y);
								}else if (_enemy[i].getEnemyNumber()==2){
										enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
										enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
										_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
										_enemy[i].setEnemyPosY((int)enemyPosition.y);
								}
						}
						
						if (_currentLevel>15 && _currentLevel<=20){
							if (_enemy[i].getEnemyNumber()==1){
								enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
								enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
								_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
								_enemy[i].setEnemyPosY((int)enemyPosition.y);
							}if (_enemy[i].getEnemyNumber()==2){
								enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
								enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
								_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
								_enemy[i].setEnemyPosY((int)enemyPosition.y);
							}if (_enemy[i].getEnemyNumber()==3){
								enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
								enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
								_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
								_enemy[i].setEnemyPosY((int)enemyPosition.y);
							}
						}
						
						if (_currentLevel>20){
							enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
							enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
							_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
							_enemy[i].setEnemyPosY((int)enemyPosition.y);
						}
			}else{
				// After 80 ticks, lines still above height + 50 stay where they are, so no new
				// lines come on screen until the level distance resets.
				enemyPosition.x=_enemy[i].getEnemy().getPosition().x;
				enemyPosition.y=_enemy[i].getEnemyPosY();
				if (enemyPosition.y<(winSize.height+50)){
					enemyPosition.y=_enemy[i].getEnemyPosY()-_sceneMoveStep;
					_enemy[i].getEnemy().setPosition(CGPoint.ccp(enemyPosition.x, enemyPosition.y));
					_enemy[i].setEnemyPosY((int)enemyPosition.y);
					
				}
			}	
		}	
		
		for (int i=1;i<ENEMYNUM;i++){
			// A line that has fallen below -50 is sent back up to _enemyStartPosY.
			if (_enemy[i].getEnemyPosY()<-50){
				_enemy[i].getEnemy().setPosition(CGPoint.ccp(_enemy[i].getEnemy().getPosition().x, _enemyStartPosY));
				_enemy[i].setEnemyPosY(_enemyStartPosY);
			}		
			// Any line above height + 50 that is not enemy number 1 is moved to the player's
			// current x, so it comes down in line with them.
			if (_enemy[i].getEnemyNumber()!=1){
				if (_enemy[i].getEnemyPosY()>(winSize.height+50)){
					_enemy[i].getEnemy().setPosition(CGPoint.ccp(_player.getPosition().x, _enemy[i].getEnemyPosY()));
					
				}
			}
			
			
		}
		// Collisions are tested after the lines have moved, using their positions for this frame.
		isGameOver();
	}
	
	/**
	 * The catapult scrolls with the scene and stays parked at -100 once it passes below that,
	 * until distanceCounter places it at the top again.
	 */
	public void catapultMove(){
		
		_catapult.setPosition(CGPoint.ccp(_catapult.getPosition().x, _catapult.getPosition().y-_sceneMoveStep));
		
		if (_catapult.getPosition().y<-100){
			_catapult.setPosition(CGPoint.ccp(_catapult.getPosition().x, -100));
		}
	}
	
	/**
	 * Clamps the scroll step, then moves every tree down. A tree that falls below -k goes to
	 * height + k, where k is 400 on a 1024 px window. The two backgrounds move together until the
	 * lower one passes -h/2; then both snap back to h/2 and 3h/2 without moving that frame.
	 */
	public void backgroundMove(){
		try{
		if (_sceneMoveStep>(CCDirector.sharedDirector().winSize().height/37)){
			_sceneMoveStep=CCDirector.sharedDirector().winSize().height/37;
		}
		
		for (int i=0;i<LEFT_RIGHT_TREE_NUM;i++){
			_leftTreeObject[i].setPosition(CGPoint.ccp(_leftTreeObject[i].getPosition().x, _leftTreeObject[i].getPosition().y-_sceneMoveStep));
			_rightTreeObject[i].setPosition(CGPoint.ccp(_rightTreeObject[i].getPosition().x, _rightTreeObject[i].getPosition().y-_sceneMoveStep));
		}
		
		//树木的移动
		CGSize winSize=CCDirector.sharedDirector().winSize();
		float k=400*winSize.height/1024;
		
		for (int i=0;i<LEFT_RIGHT_TREE_NUM;i++){
			if (_leftTreeObject[i].getPosition().y<-k){
				_leftTreeObject[i].setPosition(CGPoint.ccp(_leftTreeObject[i].getPosition().x, winSize.height+k));
			}
			
			if (_rightTreeObject[i].getPosition().y<-k){
				_rightTreeObject[i].setPosition(CGPoint.ccp(_rightTreeObject[i].getPosition().x, winSize.height+k));
			}
		}
		
		//滚屏
        
		float k1=_underbackground.getPosition().y;
		if (k1<-winSize.height/2){
			_underbackground.setPosition(CGPoint.ccp(_underbackground.getPosition().x, winSize.height/2));
			_upbackground.setPosition(CGPoint.ccp(_upbackground.getPosition().x, winSize.height*3/2));
		}else{

		_underbackground.setPosition(CGPoint.ccp(_underbackground.getPosition().x, _underbackground.getPosition().y-_sceneMoveStep));
		_upbackground.setPosition(CGPoint.ccp(_upbackground.getPosition().x, _upbackground.getPosition().y-_sceneMoveStep));
		}
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
		
	}
	
	/**
	 * Movement of Eat items
	 */
	public void eatContactObjectMove(){
		try{

		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		if (_sceneMoveStep>(CCDirector.sharedDirector().winSize().height/37)){
			_sceneMoveStep=CCDirector.sharedDirector().winSize().height/37;
		}
		
		CGPoint eatItemPosition=new CGPoint();
		
		for (int i=1;i<EATCONTACTOBJECTNUM;i++){		
			eatItemPosition.x=_eatContactObject[i].getPosition().x;
			if (_levelDistanceValue>80){
				eatItemPosition.y=_eatContactObject[i].getPosition().y;
				if (eatItemPosition.y<(winSize.height+50)){
					eatItemPosition.y=_eatContactObject[i].getPosition().y-_sceneMoveStep;
					_eatContactObject[i].setPosition(CGPoint.ccp(eatItemPosition.x, eatItemPosition.y));					
				}
			}else{
				eatItemPosition.y=_eatContactObject[i].getPosition().y-_sceneMoveStep;
				_eatContactObject[i].setPosition(CGPoint.ccp(eatItemPosition.x, eatItemPosition.y));
			}
		}
		eatContactObjectRealPositionSet();
		isGameOver();
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Any pickup below -50 goes back to _eatItemStartPosY at the next x slot, made visible again,
	 * with its hit flag cleared so it can be collected once more.
	 */
	public void eatContactObjectRealPositionSet(){
		try{
			for (int i=1;i<EATCONTACTOBJECTNUM;i++){ 
		if (_eatContactObject[i].getPosition().y<-50){
			if (_eatItemStepX_Index>18){
				_eatItemStepX_Index=1;
			}else{
				_eatItemStepX_Index++;
			}
			
			_eatContactObject[i].setPosition(CGPoint.ccp(_eatItemStepX[_eatItemStepX_Index], _eatItemStartPosY));
			_eatContactObject[i].setVisible(true);
			_eatContactObject[i].setPlayerHitWithMe(false);
			
		}
		}
	}catch(Exception e){
		new MyIOException(e.getMessage()).showException();
	}
	}
	
	/**
	 * Moves the player sideways by px and keeps x between w/7 and 6w/7; on a 768 px wide window
	 * that is 109 to 658.
	 */
	public void playerMove(int px){  //left/right move
		try{
			CGSize winSize=CCDirector.sharedDirector().winSize();
			
			int moveX=(int)(_player.getPosition().x+px);
			if (moveX<(winSize.width/7)){
				moveX=(int)(winSize.width/7);
			}
			if (moveX>(winSize.width*6/7)){
				moveX=(int)(winSize.width*6/7);
			}
			
			_player.setPosition(CGPoint.ccp(moveX, _player.getPosition().y));
			
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}
	}
	
	/**
	 * Sets _gameOver if the scroll has gone negative or the player overlaps any enemy sprite;
	 * nothing here clears it. Each pickup the player touches counts once until it is recycled,
	 * because the hit flag is checked first. The outcome depends on its type: type 1 adds 20 gas,
	 * type 2 adds 30 points, type 3 adds 20 and type 4 adds 10.
	 */
	public void isGameOver(){
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float scaleX=winSize.width/768;
		float scaleY=winSize.height/1024;
		
		//游戏结束
		if (_sceneMoveStep<0){
			_gameOver=true;
		}
	
		//敌人与主角的碰撞测试
		for (int i=1;i<ENEMYNUM;i++){
		CCSprite _enemySprite=_enemy[i].getEnemySprite();
		boolean playerHitWithEnemyResult=hitObjects(_player, _enemySprite);
		if (playerHitWithEnemyResult==true){
			_gameOver=true;
		}
		}

		//道具与主角碰撞测试
		for (int i=1;i<EATCONTACTOBJECTNUM;i++){
			CCSprite _eatItemSprite=_eatContactObject[i].getSprite();
			boolean playerHitWithEatItemResult=hitObjects(_player, _eatItemSprite);
			if (playerHitWithEatItemResult==true){
				boolean hitBefore=_eatContactObject[i].getPlayerHitWithMe();
				if (hitBefore==false){
					Random ran=new Random();
					// Chooses one of three pickup sounds from a random number modulo 3.
					int _itemRandom=ran.nextInt(65536);
					int _itemRandom1=_itemRandom%3;
					if (_itemRandom1==0){
						_soundManager.ePlayEatItem1Sound();
					}
					if (_itemRandom1==1){
						_soundManager.ePlayEatItem2Sound();
					}
					if (_itemRandom1==2){
						_soundManager.ePlayEatItem3Sound();
					}
					
					if (_eatContactObject[i].getEatType()==1){  //气泡
						_eatContactObject[i].setPlayerHitWithMe(true);
						_eatContactObject[i].setVisible(false);
						_gasbar.gasUp(20);
						_speedItemHit++;
						// On the first bubble the counter goes from 0 to 1 and then to 2, so this
						// branch cannot run again. The tap hint shows, eases to its base scale
						// over 2 s, then fades.
						if (_speedItemHit==1){
							_speedItemHit++;
							_tap.setVisible(true);
							CCScaleTo scaleTo=CCScaleTo.action(2, scaleX, scaleY);
							CCFadeOut fadeOut=CCFadeOut.action(0.1f);
							CCSequence animation_sequence=CCSequence.actions(scaleTo, fadeOut);
							_tap.runAction(animation_sequence);
							
						}
					}
					if (_eatContactObject[i].getEatType()==2){
						_eatContactObject[i].setPlayerHitWithMe(true);
						_eatContactObject[i].setVisible(false);
						CGPoint rpos=new CGPoint();
						rpos.x=_eatContactObject[i].getPosition().x;
						rpos.y=_eatContactObject[i].getPosition().y;
						scoreAnimation(rpos,30);
					}
					if (_eatContactObject[i].getEatType()==3){
						_eatContactObject[i].setPlayerHitWithMe(true);
						_eatContactObject[i].setVisible(false);
						CGPoint rpos=new CGPoint();
						rpos.x=_eatContactObject[i].getPosition().x;
						rpos.y=_eatContactObject[i].getPosition().y;
						scoreAnimation(rpos,20);
					}
					if (_eatContactObject[i].getEatType()==4){
						_eatContactObject[i].setPlayerHitWithMe(true);
						_eatContactObject[i].setVisible(false);
						CGPoint rpos=new CGPoint();
						rpos.x=_eatContactObject[i].getPosition().x;
						rpos.y=_eatContactObject[i].getPosition().y;
						scoreAnimation(rpos,10);
					}
				}
			}		
		}
	}
	
	
	/**
	 * Adds the points and updates the score label. It then floats a "+n" label up from the pickup,
	 * 230 px on a 1024 px window over 1 s, and fades it over 0.5 s.
	 */
	public void scoreAnimation(CGPoint score_pos,int real_score){
		_scoreValue+=real_score;
		_scoreLabel.setString(String.format("%d", _scoreValue));
		
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float scoreScaleY=winSize.height/1024;
		float realScaleY=scoreScaleY*2.3f;
		
		CCLabel showScore=CCLabel.makeLabel(String.format("+%d", real_score),
				 CGSize.make(60*realScaleY,60*realScaleY), CCLabel.TextAlignment.RIGHT, "Font/Imagica.ttf",30*realScaleY);
		showScore.setPosition(CGPoint.ccp(score_pos.x, score_pos.y));
		showScore.setColor(ccColor3B.ccRED);
		this.addChild(showScore);
		
		CCMoveBy move_action = CCMoveBy.action(1f, CGPoint.ccp(0, 100*realScaleY));
		CCFadeOut disappear_action = CCFadeOut.action(0.5f);
		CCSequence animation_sequence=CCSequence.actions(move_action,disappear_action);
		showScore.runAction(animation_sequence);
	}
	

	/**
	 * The per-frame loop, scheduled on release. It moves the enemies every frame, even after game
	 * over or level completion, when the zero step keeps them still. Game over calls gameOverGo
	 * once. Level complete only keeps the normal animation and hides the backfire. Otherwise it
	 * tests the catapult, burns gas, places the backfire, and scrolls the background, then the
	 * catapult, then the pickups.
	 */
	public void mainProcTimer(float dt){
		if (_sceneMoveStep<0){
			_sceneMoveStep=0f;
			_gameOver=true;
		}

		if (_gasbar.currentGas()>2){
			_gasbar.getGasBar().setVisible(true);
			_gasbar.getGasBarDowned().setVisible(false);
			_gasbar.getRealGasBar().setVisible(true);
		}
		
		enemyMove();
		
		if (_gameOver==true){
			_sceneMoveStep=0f;
			unschedule("distanceCounter");
			
			if (!_gameOverFunction){
				gameOverGo();
				_gameOverFunction=true;
			}
			
		}else{
			if (_levelComplete){
				if (BeetleshotMainActivity.app._locationLevel==1){
					_player.restartAnimationNormal1();
				}
				if (BeetleshotMainActivity.app._locationLevel==2){
					_player.restartAnimationNormal2();
				}

				CGPoint initBombPos=new CGPoint();
				initBombPos.x=-150f;
				initBombPos.y=-150f;
				_backFireLine.setPositionBackfire(initBombPos);
			}else{
				//弹弓
				boolean flag=false;
				ccMacros.CCLOG(TAG, "catapult");
				// A catapult hit only counts after ten distance ticks, about half a second after
				// launch.
				if (_gameStart==true && _levelDistanceValue>10){
					flag=hitObjects(_player, _catapult);
					if (flag==true){
						//关卡完成，但是游戏未结束
						if (!_levelComplete) {
							_soundManager.ePlayArriveSound();
						}
						ccMacros.CCLOG(TAG, "flag="+flag);
						_levelComplete=true;
						
						// Stops the scroll and distanceCounter while mainProcTimer keeps running.
						// The player sits on the catapult at z 9, below it, until the next pull
						// and release start a new level.
						_sceneMoveStep=0f;
						_gameOver=false;
						_gameStart=false;
						
						reorderChild(_player, 9);
						
						unschedule("distanceCounter");
						
						_player.setPosition(CGPoint.ccp(_catapult.getPosition().x, _catapult.getPosition().y));
						if (BeetleshotMainActivity.app._locationLevel==1){
							_player.restartAnimationStop1();
						}
						if (BeetleshotMainActivity.app._locationLevel==2){
							_player.restartAnimationStop2();
						}
						// Returns so nothing else moves on the frame the level ends.
						return;
					}
				}
				ccMacros.CCLOG(TAG, "aaaaaaaaa");
				//汽油
				if (_gasbar.getUsed() && _gasbar.getGasTouch()){				
						if (BeetleshotMainActivity.app._locationLevel==1){
							_player.stopAllActions();
						}
						if (BeetleshotMainActivity.app._locationLevel==2){
							_player.stopAllActions();
						}
					_gasbar.gasDown();
					CGSize winSize=CCDirector.sharedDirector().winSize();
					_sceneMoveStep+=2.5f*winSize.height/1024;
			
					if (_sceneMoveStep>winSize.height/37){
						_sceneMoveStep=winSize.height/37;
					}	
	
					if (!_backLineFireShow){
						_backLineFireShow=true;
						if (BeetleshotMainActivity.app._locationLevel==1){
							_player.restartAnimationStop1();
						}
						if (BeetleshotMainActivity.app._locationLevel==2){
							_player.restartAnimationStop2();
						}
					}
				}else if (_backLineFireShow){
					_backLineFireShow=false;
				}
		
				ccMacros.CCLOG(TAG, "bbbbbbbbbbb");
			// The backfire follows the player while gas is burning. Otherwise a single 2 s delayed
			// call is queued; because the callback clears its flag, it is queued again about every
			// 2 s while no gas is burned.
			if (_backLineFireShow){

				CGPoint initBombPos=new CGPoint();
				initBombPos.x=_player.getPosition().x;
				initBombPos.y=_player.getPosition().y;
				_backFireLine.setPositionBackfire(initBombPos);
			}else{
				if (!_backFireLineDelay){
					_backFireLineDelay=true;
					CCDelayTime delay=CCDelayTime.action(2f);
					CCCallFunc disappearCall=CCCallFunc.action(this, "backFireDelayDisappear");
					CCSequence animation_sequence=CCSequence.actions(delay,disappearCall);
					// The delayed action is run on a tree node only so that the sequence has a
					// node to run on.
					_leftTreeObject[1].runAction(animation_sequence);			
				}
				
			}
		
			ccMacros.CCLOG(TAG, "cccccccc");
			//background >> catapult >> Items
			backgroundMove();
			catapultMove();
			eatContactObjectMove();
		}
		}
	}
	
	/**
	 * Runs every 0.05 s during flight. On game over it stops both timers. Otherwise it counts
	 * distance and slows the scroll unless the gas bar is held. At level distance 100 it places
	 * the catapult 200 px above the top at one of three random x positions. In level 1 it shows
	 * the tilt hint from tick 5 to tick 15.
	 */
	public void distanceCounter(float dt) {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float scaleX=winSize.width/768;
		float scaleY=winSize.height/1024;
		if (_gameOver==true){
			unschedule("mainProcTimer");
			unschedule("distanceCounter");
		}else{
			_distanceValue++;
			_levelDistanceValue++;
			_distanceLabel.setString(String.format("%d", _distanceValue));
			
			if (!_gasbar.getGasTouch()){
				_sceneMoveStep-=_sceneMoveDownStep;
			}
		
			Random ran=new Random(); 
			int _result=ran.nextInt(65536);
			int _result1=_result%3;
		
			if (_levelDistanceValue==100){
				_catapult.setPosition(CGPoint.ccp(_catapultStepx[_result1], winSize.height+200));
			}
			
			if (_currentLevel==1){
				if (_levelDistanceValue==5){
					_tilt.setVisible(true);
					
					// The tilt hint grows to twice its base scale over 1 s, fades in 0.1 s, then
					// returns to base scale while hidden.
					CCScaleTo scaleUp=CCScaleTo.action(1, 2*scaleX, 2*scaleY);
					CCFadeOut fadeOut=CCFadeOut.action(0.1f);
					CCScaleTo scaleDown=CCScaleTo.action(0.1f, scaleX, scaleY);
					
					
					CCSequence animation_sequence=CCSequence.actions(scaleUp,fadeOut,scaleDown);
					_tilt.runAction(animation_sequence);
					
					
				
				}
				if (_levelDistanceValue==15){
					_tilt.setVisible(false);
				}
			}
			
			// After 150 ticks the level distance goes back to 0 and the pickups are laid out
			// again. If the catapult was missed, it is placed again at the next tick 100.
			if (_levelDistanceValue>150){
				_levelDistanceValue=0;
				eatContactObjectPositionSet();
			}
		}
	}
	
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint location=CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float scaleX=winSize.width/768;
		float scaleY=winSize.height/1024;
		
		boolean ifInRect;
		
		_touchCount++;
		if (_touchCount==1){
			CCFadeOut fadeOut=CCFadeOut.action(0.5f);
			_facts.runAction(fadeOut);
			
			_pullMe.setVisible(true);
			
			CCScaleTo scaleUp=CCScaleTo.action(1, scaleX*1.5f, scaleY*1.5f);
			CCScaleTo scaleDown=CCScaleTo.action(1, 1*scaleX, 1*scaleY);
			CCScaleTo change1=CCScaleTo.action(1, 1*scaleX, -1*scaleY);
			CCScaleTo change2=CCScaleTo.action(1, 1*scaleX, 1*scaleY);
			CCScaleTo change3=CCScaleTo.action(1, -1*scaleX, 1*scaleY);
			CCScaleTo change4=CCScaleTo.action(1, 1*scaleX, 1*scaleY);
			CCSequence animation_sequence=CCSequence.actions(scaleUp,scaleDown,change1,change2,change3,change4);
			CCRepeatForever repeat_forever=CCRepeatForever.action(animation_sequence);
			_pullMe.runAction(repeat_forever);
		}else{
			if (_gasbar.getUsed() && _gameStart){
				try{
					ifInRect=isInRect(_gasbar.getGasBar(), (int)location.x, (int)location.y);	
					if (ifInRect==true){
						_gasbar.setGasTouch(true);
						_soundManager.ePlayEatItemSound();
					}
				}catch(Exception e){
					new MyIOException(e.getMessage()).showException();
				}
			}
			
			if (_gameStart==true){
				return super.ccTouchesBegan(event);
			}else {
				try{
					_player.setTouchPlayer(false);
					ifInRect=isInRect(_player, (int)location.x, (int)location.y);	
					if (ifInRect==true){
						_player.setTouchPlayer(true);
					}
				}catch(Exception e){
					new MyIOException(e.getMessage()).showException();
				}	
				
				return super.ccTouchesBegan(event);	
			}		
		}
		return super.ccTouchesBegan(event);
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		CGPoint location=CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		boolean ifInRect;
		boolean m_touchPlayer;
		
		if (_touchCount<2){
			return super.ccTouchesMoved(event);
		}else{
			if (_gasbar.getUsed() && _gameStart){	
				ifInRect=isInRect(_gasbar.getGasBar(), (int)location.x, (int)location.y);	
				if (ifInRect==true){
					_gasbar.setGasTouch(true);
				}else{
					_gasbar.setGasTouch(false);
				}
			}
			
			if (_gameStart==true){
				return super.ccTouchesMoved(event);
			}else{

		try{
			m_touchPlayer=_player.getTouchPlayer();
			if ((m_touchPlayer==true) && (_player.getPosition().y>location.y)){
				int limitPos=(int)(winSize.height/6);
			if (location.y>limitPos){
				_player.setPosition(CGPoint.ccp(_player.getPosition().x, location.y));
				
				CGPoint _player_first_pos=_player.getFirstPlayerPos();
				
				//catapult随player拉伸
				float player_gap=Math.abs(_player_first_pos.y-limitPos);
				float real_player_gap=Math.abs(_player_first_pos.y-location.y);
				float catapult_scaleY=real_player_gap/player_gap;
				CCSprite sprite=_catapult.getCatapult();
				sprite.setScaleY(1+0.9f*catapult_scaleY);
				
				// The pull is armed once the finger is more than a third of the gap below the
				// start, which is below 227.3 in the example above; the pull hint is then hidden.
				if (location.y<(_player_first_pos.y-player_gap/3)){
					_touchMove=true;
					_pullMe.setVisible(false);
					_soundManager.ePlayPullSound();
				}

			}
					
			}
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}		
		return super.ccTouchesMoved(event);
	}
	}
	}

	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		boolean m_touchPlayer;
		if (_touchCount<2){
			return super.ccTouchesEnded(event);
		}else{

			//气泡
			if (_gasbar.currentGas()>2){
				_gasbar.getGasBar().setVisible(true);
				_gasbar.getGasBarDowned().setVisible(false);
				_gasbar.getRealGasBar().setVisible(true);
			}
			
			_gasbar.setGasTouch(false);
					
			if (_gameStart==true){
				return super.ccTouchesEnded(event);
			}else {
				m_touchPlayer=_player.getTouchPlayer();
				if (m_touchPlayer==false){
					return super.ccTouchesEnded(event);
				}else{
					if (!_touchMove){
						return super.ccTouchesEnded(event);
					}else{
						if (_levelComplete){
							propertyValueInit();
							CGSize sp = CCDirector.sharedDirector().winSize();
							_sceneMoveStep=sp.height/37;
						}
						
						CGPoint _reverseTouchPosition=_player.getFirstPlayerPos();
						CCMoveTo moveBack1=CCMoveTo.action(0.2f, _reverseTouchPosition);
						// Both moves go to the same start point, so the player reaches it within
						// the first 0.2 s.
						CCMoveTo moveBack2=CCMoveTo.action(0.2f, _player.getFirstPlayerPos());
						CCSequence animation_sequence1=CCSequence.actions(moveBack1,moveBack2);
						_player.runAction(animation_sequence1);
						
						CCScaleTo scaleReset=CCScaleTo.action(0.05f, 1f);
						CCSprite sprite=_catapult.getCatapult();
						sprite.runAction(scaleReset);
						if (!_gameStart){
							ccMacros.CCLOG("=== ccTouchesEnded / ", "mainProcTimer start");
							this.schedule("mainProcTimer");
							this.schedule("distanceCounter", 0.05f);
							ccMacros.CCLOG("=== ccTouchesEnded / ", "mainProcTimer end");
						
							_gameStart=true;
							_levelDistanceValue=0;
							
							_soundManager.ePlayThrowSound();
							
							// Raises the player to z 11, above the catapult at z 10, for the
							// flight.
							reorderChild(_player, 11);
							if (BeetleshotMainActivity.app._locationLevel==1){
								_player.restartAnimationNormal1();
							}
							if (BeetleshotMainActivity.app._locationLevel==2){
								_player.restartAnimationNormal2();
							}
							
							eatContactObjectPositionSet();
						}
						return super.ccTouchesEnded(event);
					}
					
				}
			}
		}
	}
	
	/**
	 * Strict point-in-box test around the sprite's position. The half-extents are its content size
	 * times the window-to-design scale, not the sprite's own scale. A 100×100 sprite at (384,256)
	 * on a 768×1024 window covers x 334 to 434; a point exactly on an edge misses.
	 */
	public boolean isInRect(CCSprite reobject, int x, int y){
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float scaleX=winSize.width/768;
		float scaleY=winSize.height/1024;
		
		boolean isInRect=false;
		try{
			if( ((reobject.getPosition().x-reobject.getContentSize().width/2*scaleX)<x)
				&&((reobject.getPosition().x+reobject.getContentSize().width/2*scaleX)>x)
				&&((reobject.getPosition().y-reobject.getContentSize().height/2*scaleY)<y)
				&&((reobject.getPosition().y+reobject.getContentSize().height/2*scaleY)>y)){		
				isInRect=true;
			}	
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}		
		return isInRect;
	}

	/**
	 * Compares boxes half the scaled content size, centred on each position. A 100×100 sprite at
	 * (200,300) with scale 1 gives the box (175,275) with size 50×50. For obj1 the y origin is an
	 * absolute value, and when its x is 0 or less the x origin is taken as minus the absolute
	 * value of x plus a quarter of the width.
	 */
	public boolean hitObjects(CCSprite obj1, CCSprite obj2){
		CGSize winSize = CCDirector.sharedDirector().winSize();
		float scaleX=winSize.width/768;
		float scaleY=winSize.height/1024;
		
		CGRect obj1_rect=new CGRect() ;
		CGRect obj2_rect=new CGRect();
		
		try{
			if (obj1.getPosition().x>0){
				obj1_rect.origin.x=Math.abs(obj1.getPosition().x-(obj1.getContentSize().width*scaleX)/4);
				obj1_rect.origin.y=Math.abs(obj1.getPosition().y-(obj1.getContentSize().height*scaleY)/4);
				obj1_rect.size.width=(obj1.getContentSize().width*scaleX)/2;
				obj1_rect.size.height=(obj1.getContentSize().height*scaleY)/2;
			}else{
				obj1_rect.origin.x=-Math.abs(obj1.getPosition().x+(obj1.getContentSize().width*scaleX)/4);
				obj1_rect.origin.y=Math.abs(obj1.getPosition().y-(obj1.getContentSize().height*scaleY)/4);
				obj1_rect.size.width=(obj1.getContentSize().width*scaleX)/2;
				obj1_rect.size.height=(obj1.getContentSize().height*scaleY)/2;
			}

			obj2_rect.origin.x=obj2.getPosition().x-(obj2.getContentSize().width*scaleX)/4;
			obj2_rect.origin.y=obj2.getPosition().y-(obj2.getContentSize().height*scaleY)/4;
			obj2_rect.size.width=(obj2.getContentSize().width*scaleX)/2;
			obj2_rect.size.height=(obj2.getContentSize().height*scaleY)/2;
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}		
		return CGRect.intersects(obj1_rect, obj2_rect);
	}
	
	/**
	 * Places the bomb at the player and switches to the game-over scene 3 s later.
	 */
	public void showBomb(){
		CGPoint currentPos=_player.getCurrentPlayerPos();
		_bomb.setPositionBomb(currentPos);
		
		CCDelayTime delay=CCDelayTime.action(3); 
		CCCallFunc gameovergo_action=CCCallFunc.action(this, "realGameOverGo");
		CCSequence animation_sequence=CCSequence.actions(delay,gameovergo_action);
		this.runAction(animation_sequence);
	}
	
	/**
	 * Plays the die animation and sound, then sinks the player 22 px over 0.5 s on a 1024 px
	 * window. After a 0.1 s pause it shows the bomb. The final score is stored in app._score for
	 * the next scene to read.
	 */
	public void gameOverGo(){
		try{
		if (BeetleshotMainActivity.app._locationLevel==1){
			_player.restartAnimationDie1();
		}
		if (BeetleshotMainActivity.app._locationLevel==2){
			_player.restartAnimationDie2();
		}
		_soundManager.ePlayDieSound();
		CGSize sp = CCDirector.sharedDirector().winSize();
		float randomk=2.2f*sp.height/1024;
		
		CCMoveBy moveby=CCMoveBy.action(0.5f, CGPoint.ccp(0, -(10*randomk)));
		CCDelayTime actionMove1=CCDelayTime.action(0.1f);
		CCCallFunc showBombAction=CCCallFunc.action(this, "showBomb");
		CCSequence animation_sequence1=CCSequence.actions(moveby,actionMove1,showBombAction);
		_player.runAction(animation_sequence1);
		
		BeetleshotMainActivity.app._score=_scoreValue;
		}catch(Exception e){
			new MyIOException(e.getMessage()).showException();
		}

		
	}
	
	/**
	 * Fades to the game-over scene and asks the activity to show its full-screen ad.
	 */
	public void realGameOverGo(){
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameOverScene.scene()));
		BeetleshotMainActivity.app.showInterstitialAds();
	}
	
	/*
	 * 移动手机，人物左右移动
	 */
	@Override
	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ){
		super.ccAccelerometerChanged(accelX, accelY, accelZ);
		int orient=CCDirector.sharedDirector().getDeviceOrientation();
		ccMacros.CCLOG("device orientation","" +orient);
		
		float orientationK=1;
		switch (orient){
		case 1: orientationK=-1;break;
			default: orientationK=1;break;
		}
		accelX*=orientationK; accelY*=orientationK;
		prevX=accelX;
		prevY=accelY;
		CGSize s=CCDirector.sharedDirector().winSize();
		float MOVESCALE=20*(s.width/1024);
		int x=(int)(accelX*((accelX>0)?MOVESCALE:(MOVESCALE*0.3f)));
		if (_gameStart && !_gameOver){
			playerMove(x);
			ccMacros.CCLOG("Moving X Delta = ","" +x);
		}
	}
}
