/*
 * Builds an enemy sprite whose kind, 1 to 7, comes from the shared
 * BeetleshotMainActivity.app._enemyNumber, and exposes the facing and walk controls EnemyLine
 * calls while moving it. Facing is set by writing scaleX_ directly: positive width/768 keeps the
 * default facing, and the negative value mirrors the sprite. Only the left walk owns a frame
 * animation; the right-walk and turn methods just flip. Every stop method calls stopAllActions,
 * which also halts any movement sequence run on this sprite.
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

public class Enemy extends CCSprite{
	/**
	 * Set to FINISH_LEFT_GO each time the left walk restarts; otherwise changed only through
	 * setFinishStatus.
	 */
	private FinishStatus _finishStatus;
	
	/*   向左 */
	private CCAnimation _animationLeftWalk;
	private CCAnimate _animateLeftWalk;
	private CCRepeatForever _repeatLeftWalk;
	private CCAnimationHelper _helperLeftWalk;
	
	public Enemy(String fileName) {
		super(fileName);
	}
	
	private static Enemy initWithShipImage() {
		// Stays null, and is returned as null, when _enemyNumber is outside 1 to 7.
		Enemy enemy=null;
		switch(BeetleshotMainActivity.app._enemyNumber){
		case 1:
			enemy = new Enemy("Image/MainSence/Enemy/1/enemy1-1.png");
			enemy.startAnimationLeftWalk();
			break;
		case 2:
			enemy = new Enemy("Image/MainSence/Enemy/2/enemy2-1.png");
			enemy.startAnimationLeftWalk();
			break;
		case 3:
			enemy = new Enemy("Image/MainSence/Enemy/3/enemy3-1.png");
			enemy.startAnimationLeftWalk();
			break;
		case 4:
			enemy = new Enemy("Image/MainSence/Enemy/4/enemy4-1.png");
			enemy.startAnimationLeftWalk();
			break;
		case 5:
			enemy = new Enemy("Image/MainSence/Enemy/5/enemy5-1.png");
			enemy.startAnimationLeftWalk();
			break;
		case 6:
			enemy = new Enemy("Image/MainSence/Enemy/6/enemy6-1.png");
			enemy.startAnimationLeftWalk();
			break;
		case 7:
			enemy = new Enemy("Image/MainSence/Enemy/7/enemy7-1.png");
			enemy.startAnimationLeftWalk();
			break;
		}
		return enemy;
	}
	
	public static Enemy enemyFun(int number){
		// Creates the kind given by _enemyNumber; number is not read here.
		return  initWithShipImage();
	}
	public FinishStatus getFinishStatus() {
		return _finishStatus;
	}
	public void setFinishStatus(FinishStatus rFS) {
		_finishStatus = rFS;
	}
	
		/**
		 * 魚魚向左走
		 */
		public void startAnimationLeftWalk() {
			_helperLeftWalk = new CCAnimationHelper();
			// Kind 1 passes 8 and 0.1f to the helper, every other kind 1 and 0.1f; the helper
			// object is kept so the restart can reuse it.
			switch(BeetleshotMainActivity.app._enemyNumber){
			case 1:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/1/enemy1-",8 ,0.1f);
				break;
			case 2:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/2/enemy2-",1 ,0.1f);
				break;
			case 3:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/3/enemy3-",1 ,0.1f);
				break;
			case 4:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/4/enemy4-",1 ,0.1f);
				break;
			case 5:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/5/enemy5-",1 ,0.1f);
				break;
			case 6:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/6/enemy6-",1 ,0.1f);
				break;
			case 7:
				_animationLeftWalk = _helperLeftWalk.animationWithFile("Image/MainSence/Enemy/7/enemy7-",1 ,0.1f);
				break;
			}
			_animateLeftWalk = CCAnimate.action(_animationLeftWalk);
			_repeatLeftWalk = CCRepeatForever.action(_animateLeftWalk);
			this.runAction(_repeatLeftWalk);
		}
		/**
		 * 魚魚向左走
		 */
		public void restartAnimationLeftWalk() {
			// Restores the unmirrored facing, e.g. 1.0 on a 768-wide window, then swaps only the
			// walk repeat, leaving other running actions such as an EnemyLine move sequence
			// untouched.
			final CGSize size = CCDirector.sharedDirector().winSize();
			final float scaleX = 1.0f*size.width / 768.0f;
			this.scaleX_ = scaleX;
			_finishStatus = FinishStatus.FINISH_LEFT_GO;
			this.stopAction(_repeatLeftWalk);
			_animationLeftWalk = _helperLeftWalk.animation();
			_animateLeftWalk = CCAnimate.action(_animationLeftWalk);
			_repeatLeftWalk = CCRepeatForever.action(_animateLeftWalk);
			this.runAction(_repeatLeftWalk);
		}
		/**
		 * 魚魚向左走
		 */
		public void stopAnimationLeftWalk() {
			this.stopAllActions();
		}
	/* 動畫 */
	/*   向右 */
	/**
	 * 魚魚向右走
	 */
	public void startAnimationRightWalk() {
		final CGSize size = CCDirector.sharedDirector().winSize();
		// Negative width/768 mirrors horizontally: a 1536-wide window gives -2.0; no frame
		// animation changes.
		final float scaleX = -1.0f*size.width / 768.0f;
		this.scaleX_ = scaleX;
		}
	public void restartAnimationRightWalk() {
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = -1.0f*size.width / 768.0f;
		this.scaleX_ = scaleX;
	}
	/**
	 * stopAllActions also ends the EnemyLine patrol run on this sprite, not just the frames.
	 */
	public void stopAnimationRightWalk() {
		this.stopAllActions();
	}
	/**
	 * 魚魚向右轉
	 */
	public void restartAnimationToRightTurn() {
		// Same flip as the right walk; turning has no animation of its own.
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = -1.0f*size.width / 768.0f;
		this.scaleX_ = scaleX;
	}
	public void stopAnimationToRightTurn() {
		this.stopAllActions();
	}
	/**
	 * 魚魚向左轉
	 */
	public void restartAnimationToLeftTurn() {
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = 1.0f*size.width / 768.0f;
		this.scaleX_ = scaleX;
	}
	public void stopAnimationToLeftTurn() {
		this.stopAllActions();
	}
	/**
	 * 魚魚消失
	 */
	public void stopAnimationDie() {
		this.stopAllActions();		
		}
}
