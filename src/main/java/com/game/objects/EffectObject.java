/*
 * Plays a short burst of three Bomb sprites around a point, laid out by _myType: type 1 puts them
 * in a triangle, type 2 in a vertical trail below the point. The factory computes the three
 * positions and runs a timed action sequence that calls returnBomb1, returnBomb2 and returnBomb3
 * in turn, each adding one bomb as a child. The setPosition methods later move all three bombs
 * together and depend on every one of them existing.
 */
package com.game.objects;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class EffectObject extends CCNode{
	private CGPoint _posBomb1;
	private CGPoint _posBomb2;
	private CGPoint _posBomb3;
	
	private Bomb _bomb1;
	private Bomb _bomb2;
	private Bomb _bomb3;
	
	private int _myType;
	
	private static EffectObject initWithWorld(int type,CGPoint rPos) {
		EffectObject eo = new EffectObject();
		eo._myType = type;
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = size.width / 768.0f;
		final float scaleY = size.width / 1024.0f;
		
		eo._posBomb1 = new CGPoint();
		eo._posBomb2 = new CGPoint();
		eo._posBomb3 = new CGPoint();
		// Type 1 example with scale factors of 1 and rPos (100, 100): bombs at (100, 60), (60,
		// 140) and (140, 140). Any type other than 1 or 2 runs no sequence, so no bomb is ever
		// created.
		if(eo._myType == 1){
			eo._posBomb1.x = rPos.x;
			eo._posBomb1.y = rPos.y-40.0f*scaleY;
			eo._posBomb2.x = rPos.x-40.0f*scaleX;
			eo._posBomb2.y = rPos.y+40.0f*scaleY;
			eo._posBomb3.x = rPos.x+40.0f*scaleX;
			eo._posBomb3.y = rPos.y+40.0f*scaleY;
			
			// CCCallFunc finds these methods by name at run time, so renaming returnBomb1 to
			// returnBomb3 breaks the effect without a compile error.
			CCCallFunc returnBomb1 = CCCallFunc.action(eo, "returnBomb1");
			CCDelayTime w1 = CCDelayTime.action(0.26f);
			CCCallFunc returnBomb2 = CCCallFunc.action(eo, "returnBomb2");
			CCDelayTime w2 = CCDelayTime.action(0.52f);
			CCCallFunc returnBomb3 = CCCallFunc.action(eo, "returnBomb3");
			CCDelayTime w3 = CCDelayTime.action(0.72f);
			// Bombs appear at 0 s, 0.26 s and 0.78 s; the final 0.72 s wait only lengthens the
			// sequence.
			CCSequence animateSeq = CCSequence.actions(returnBomb1,w1,returnBomb2,w2,returnBomb3,w3);
			eo.runAction(animateSeq);
		} else if(eo._myType == 2){
			eo._posBomb1.x = rPos.x;
			eo._posBomb1.y = rPos.y-60.0f*scaleY;
			eo._posBomb2.x = rPos.x;
			eo._posBomb2.y = rPos.y-120.0f*scaleY;
			eo._posBomb3.x = rPos.x;
			eo._posBomb3.y = rPos.y-180.0f*scaleY;
			
			CCCallFunc returnBomb1 = CCCallFunc.action(eo, "returnBomb1");
			CCDelayTime w1 = CCDelayTime.action(0.2f);
			CCCallFunc returnBomb2 = CCCallFunc.action(eo, "returnBomb2");
			CCDelayTime w2 = CCDelayTime.action(0.45f);
			CCCallFunc returnBomb3 = CCCallFunc.action(eo, "returnBomb3");
			CCDelayTime w3 = CCDelayTime.action(0.75f);
			// Here bombs appear at 0 s, 0.2 s and 0.65 s, each 60 scaled units further below the
			// point.
			CCSequence animateSeq = CCSequence.actions(returnBomb1,w1,returnBomb2,w2,returnBomb3,w3);
			eo.runAction(animateSeq);
		}

		return eo;
	}
	
	public static EffectObject effectObject(int rType,CGPoint rPos){
		return initWithWorld(rType,rPos);
	}
	
	public void returnBomb1(){
		_bomb1 = Bomb.bombFun();
		_bomb1.setPosition(CGPoint.ccp(_posBomb1.x, _posBomb1.y));
		this.addChild(_bomb1);
		// In type 2 the trail grows: the first bomb is set to scale 0.2, the second to 0.4, and
		// the third keeps Bomb's window scale.
		if(_myType == 2){
			_bomb1.setScale(0.2f);
		}
	}
	public void returnBomb2(){
		_bomb2 = Bomb.bombFun();
		_bomb2.setPosition(CGPoint.ccp(_posBomb2.x, _posBomb2.y));
		this.addChild(_bomb2);
		if(_myType == 2){
			_bomb2.setScale(0.4f);
		}
	}
	public void returnBomb3(){
		_bomb3 = Bomb.bombFun();
		_bomb3.setPosition(CGPoint.ccp(_posBomb3.x, _posBomb3.y));
		this.addChild(_bomb3);
	}
	
	/**
	 * Repositions with the type 1 triangle offsets and dereferences all three bombs, so it is only
	 * valid after returnBomb3 has run.
	 */
	public void setPositionBomb(CGPoint rPos){
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleX = size.width / 768.0f;
		final float scaleY = size.width / 1024.0f;
		
		_posBomb1.x = rPos.x;
		_posBomb1.y = rPos.y-40.0f*scaleY;
		_posBomb2.x = rPos.x-40.0f*scaleX;
		_posBomb2.y = rPos.y+40.0f*scaleY;
		_posBomb3.x = rPos.x+40.0f*scaleX;
		_posBomb3.y = rPos.y+40.0f*scaleY;
		
		_bomb1.setPosition(CGPoint.ccp(_posBomb1.x, _posBomb1.y));
		_bomb2.setPosition(CGPoint.ccp(_posBomb2.x, _posBomb2.y));
		_bomb3.setPosition(CGPoint.ccp(_posBomb3.x, _posBomb3.y));
	}
	
	/**
	 * Same as setPositionBomb but with the type 2 trail offsets.
	 */
	public void setPositionBackfire(CGPoint rPos){
		final CGSize size = CCDirector.sharedDirector().winSize();
		final float scaleY = size.width / 1024.0f;
		_posBomb1.x = rPos.x;
		_posBomb1.y = rPos.y-60.0f*scaleY;
		_posBomb2.x = rPos.x;
		_posBomb2.y = rPos.y-120.0f*scaleY;
		_posBomb3.x = rPos.x;
		_posBomb3.y = rPos.y-180.0f*scaleY;
		
		_bomb1.setPosition(CGPoint.ccp(_posBomb1.x, _posBomb1.y));
		_bomb2.setPosition(CGPoint.ccp(_posBomb2.x, _posBomb2.y));
		_bomb3.setPosition(CGPoint.ccp(_posBomb3.x, _posBomb3.y));
	}
}
