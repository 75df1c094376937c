/*
 * A plain node that stores an integer. The factory sets it to the passed value plus 10, so
 * rBackgroundObject(5) gives a getVal() of 15.
 */
package com.game.objects;

import org.cocos2d.nodes.CCNode;

public class RBackground extends CCNode {
	private int _val;

	/**** Setter and Getter ****/
	public int getVal() {
		return _val;
	}

	public void setVal(int _val) {
		this._val = _val;
	}
	
	private static RBackground initWithWorld(int i) {
		RBackground rb = new RBackground();
		
		rb._val = i;
		rb._val += 10;

		return rb;
	}
	
	public static RBackground rBackgroundObject(int i) {
		return initWithWorld(i);
	}
	
	public void rStopAllAction() {
		stopAllActions();
	}
}
