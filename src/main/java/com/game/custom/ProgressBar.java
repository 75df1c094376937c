/*
 * Wraps a CCProgressTimer as a gas gauge. initProgressBar builds one only when leftRight is 1 and
 * returns null otherwise. changePercent stores the value and applies it.
 */
package com.game.custom;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.types.CGPoint;

public class ProgressBar extends CCProgressTimer {
	private float _percentage;

	protected ProgressBar(String filename) {
		super(filename);
	}
	
	public static ProgressBar initProgressBar(int leftRight){
		ProgressBar pb = null;
		switch (leftRight) {
		case 1:
			pb = new ProgressBar("Image/MainSence/ProgressBar/gas.png");
			pb.setType(2);
			pb.changePercent(0);
			pb.setAnchorPoint(CGPoint.make(0f, 0));// anchor at the bottom-left corner
			break;

		default:
			break;
		}
		
		return pb;
	}
	
	public void changePercent(float percent){
		_percentage = percent;
		
		// Only negative values are clamped, so changePercent(-5) stores and shows 0, while values
		// above 100 pass through unchanged.
		if(_percentage < 0){
			_percentage = 0;
			setPercentage(_percentage);
		} else
			setPercentage(_percentage);
	}
	
	public float getPercent(){
		return _percentage;
	}
}
