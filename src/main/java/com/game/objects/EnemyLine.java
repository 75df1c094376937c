/*
 * Wraps one Enemy in a node and, for kind 1, sends it back and forth forever between two points.
 * The factory stores the kind and travel time, creates and scales the enemy, places it at the
 * first point and starts the patrol. CCCallFunc steps in that patrol call the to* methods, which
 * forward to the enemy's facing and walk methods.
 */
package com.game.objects;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class EnemyLine extends CCNode{
	private CGPoint _firstPos;
	private CGPoint _secondPos;
	private Enemy _enemy;
 	/**
 	 * Seconds for one leg of the patrol, set per kind in the factory; 0 for kinds outside 1 to 7.
 	 */
 	private float _time;
	private int _enemyNumber;
	private int _enemyPosY;
	
	public CGPoint getFirstPos() {
		return _firstPos;
	}
	public void setFirstPos(CGPoint pos) {
		this._firstPos = pos;
	}
	public float getTime() {
		return _time;
	}
	public void setTime(float time) {
		this._time = time;
	}
	public int getEnemyNumber() {
		return _enemyNumber;
	}
	public void setEnemyNumber(int num) {
		_enemyNumber = num;
	}
	public CGPoint getSecondPos() {
		return _secondPos;
	}
	public void setSecondPos(CGPoint rPos) {
		_secondPos = rPos;
	}
	public Enemy getEnemy() {
		return _enemy;
	}
	
	
	
	private static EnemyLine initWithWorld(int number,CGPoint pos,CGPoint realPos) {
		EnemyLine el = new EnemyLine();
		el._enemyNumber = number;
		// Kind 1 takes 4.5 s per leg, so a full out-and-back cycle lasts 9 s.
		switch(number){
		case 1:
			el.setTime(4.5f);
			break;
		case 2:
			el.setTime(3.0f);
			break;
		case 3:
			el.setTime(4);
			break;
		case 4:
			el.setTime(3.5f);
			break;
		case 5:
			el.setTime(2.5f);
			break;
		case 6:
			el.setTime(6);
			break;
		case 7:
			el.setTime(4.5f);
			break;
		}
		// The sprite kind comes from BeetleshotMainActivity.app._enemyNumber, while the timing
		// above comes from number.
		el._enemy = Enemy.enemyFun(number);
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = size.width / 768.0f;
		final float scaleY = size.height / 1024.0f;
		el._enemy.setScaleX(scaleX);
		el._enemy.setScaleY(scaleY);
		el._enemy.setPosition(CGPoint.ccp(pos.x, pos.y));
		el.addChild(el._enemy);
		el.setFirstPos(pos);
		el.setSecondPos(realPos);
		el.enemyLineAction();
		return el;
	}
	
	public static EnemyLine enemyLineObject(int number,CGPoint pos,CGPoint realPos){
		return initWithWorld(number,pos, realPos);
	}
	/**
	 * 魚魚移動方位
	 */
	public void enemyLineAction(){
		// Only kind 1 moves; other kinds are added and left standing at the first point.
		if(_enemyNumber==1){
			CCMoveTo mt = CCMoveTo.action(this.getTime(), _secondPos);
			CCDelayTime w1 = CCDelayTime.action(0.f);
			// CCCallFunc resolves these names at run time, so renaming toRightTurn or the other
			// to* methods breaks the patrol without a compile error.
			CCCallFunc turnR=CCCallFunc.action(this,"toRightTurn");
			CCDelayTime t1 = CCDelayTime.action(0.0f);
			CCCallFunc goR=CCCallFunc.action(this,"toRightWalk");
			CCMoveTo mtR = CCMoveTo.action(this.getTime(), _firstPos);
			CCDelayTime w2 = CCDelayTime.action(0.f);
			CCCallFunc turnL=CCCallFunc.action(this,"toLeftTurn");
			CCDelayTime t2 = CCDelayTime.action(0.0f);
			CCCallFunc goL=CCCallFunc.action(this,"toLeftWalk");
			// Order per cycle: walk to the second point, flip to face right, walk back to the
			// first point, flip to face left and restart the left walk frames; the zero delays add
			// no pause.
			CCSequence animateSeq = CCSequence.actions(mt,w1,turnR,t1,goR,mtR,w2,turnL,t2,goL);
			CCRepeatForever action = CCRepeatForever.action(animateSeq);
			// Run on the enemy sprite, so any stopAllActions on that Enemy also ends the patrol.
			_enemy.runAction(action);
		}
	}
	
	public void toRightTurn(){
		_enemy.restartAnimationToRightTurn();
	}
	public void toLeftWalk(){
		_enemy.restartAnimationLeftWalk();
	}
	public void toLeftTurn(){
		_enemy.restartAnimationToLeftTurn();
	}
	public void toRightWalk(){
		_enemy.restartAnimationRightWalk();
	}
	
	public void setEnemyPosY(int rY){
		_enemyPosY = rY;
	}
	public int getEnemyPosY(){
		return _enemyPosY;
		
	}
	public CCSprite getEnemySprite(){
		return _enemy;
	}
}
