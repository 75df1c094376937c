/*
 * Wraps a fuel gauge made of four sprites: an image shown while filling, a "downed" image shown
 * while draining, a background, and a ProgressBar that holds the fuel percentage. The constructor
 * scales each piece and places it at a fixed fraction of the window. gasUp refills the gauge and
 * shows it. Repeated gasDown calls drain it 2 points at a time and hide everything once it is at 2
 * or less. _used and _gasTouch are flags for callers, and both are cleared when the gauge runs
 * empty.
 */
package com.game.objects;

import com.game.custom.ProgressBar;
import com.game.exception.MyIOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GasBar extends CCSprite {
	private CCSprite _gasBar;
	private CCSprite _gasBarDowned;
	private CCSprite _gasBarBackground;
	private ProgressBar _realGasBar;
	private boolean _gasTouch;
	private boolean _used;

	/**** Setter and Getter ****/

	public CCSprite getGasBar() {
		return _gasBar;
	}

	public void setGasBar(CCSprite gasBar) {
		this._gasBar = gasBar;
	}

	public CCSprite getGasBarBackground() {
		return _gasBarBackground;
	}

	public void setGasBarBackground(CCSprite gasBarBackground) {
		this._gasBarBackground = gasBarBackground;
	}

	public CCSprite getGasBarDowned() {
		return _gasBarDowned;
	}

	public void setGasBarDowned(CCSprite gasBarDowned) {
		this._gasBarDowned = gasBarDowned;
	}

	public ProgressBar getRealGasBar() {
		return _realGasBar;
	}

	public void setRealGasBar(ProgressBar realGasBar) {
		this._realGasBar = realGasBar;
	}

	public boolean getGasTouch() {
		return _gasTouch;
	}

	public void setGasTouch(boolean gasTouch) {
		this._gasTouch = gasTouch;
	}

	public boolean getUsed() {
		return _used;
	}

	public void setUsed(boolean used) {
		this._used = used;
	}

	/**
	 * Every piece is scaled by window size over a 768x1024 baseline, so a 1536x2048 window gives a
	 * scale of 2 on both axes. If any step throws, the error is shown through MyIOException and
	 * the fields after that step stay unset.
	 */
	public GasBar() {

		try {
			CGSize winSize = CCDirector.sharedDirector().winSize();

			float width = winSize.width / 768;
			float height = winSize.height / 1024;

			_gasBar = CCSprite
					.sprite("Image/MainSence/ProgressBar/rel_n.png");
			_gasBar.setScaleX(width);
			_gasBar.setScaleY(height);
			
			_gasBarDowned = CCSprite
					.sprite("Image/MainSence/ProgressBar/rel_d.png");
			_gasBarDowned.setScaleX(width);
			_gasBarDowned.setScaleY(height);
			
			_gasBarBackground = CCSprite
					.sprite("Image/MainSence/ProgressBar/gas_n.png");
			_gasBarBackground.setScaleX(width);
			_gasBarBackground.setScaleY(height);

			_realGasBar = ProgressBar.initProgressBar(1);
			_realGasBar.setScaleX(width);
			_realGasBar.setScaleY(height);

			// Positions are fractions of the window. On a 768x1024 window the progress bar sits at
			// about (536.8, 322.6), both bar images at (642.0, 230.4) and the background at
			// (633.6, 358.4).
			_realGasBar.setPosition(CGPoint.ccp(
					(float) (winSize.width * 1.398 / 2),
					(float) (winSize.height * 0.63 / 2)));
			_gasBar.setPosition(CGPoint.ccp(
					(float) (winSize.width * 1.672 / 2),
					(float) (winSize.height * 0.45 / 2)));
			_gasBarDowned.setPosition(CGPoint.ccp(
					(float) (winSize.width * 1.672 / 2),
					(float) (winSize.height * 0.45 / 2)));
			_gasBarBackground.setPosition(CGPoint.ccp(
					(float) (winSize.width * 1.65 / 2),
					(float) (winSize.height * 0.7 / 2)));

			_gasTouch = false;
			_used = false;

		} catch (Exception e) {
			MyIOException myIO = new MyIOException(e.getMessage());
			myIO.showException();
		}
	}

	/**
	 * Adds add to the current percent and caps the result at 100, so 95 plus 10 gives 100. It also
	 * marks the gauge used and shows the filling image, the background and the bar, while hiding
	 * the drained image.
	 */
	public void gasUp(float add) {
		_used = true;
		_gasBar.setVisible(true);
		_gasBarBackground.setVisible(true);
		_gasBarDowned.setVisible(false);
		_realGasBar.setVisible(true);
		try {
			float percent = _realGasBar.getPercent();
			percent += add;
			if (percent > 100) {
				percent = 100;
			}
			_realGasBar.changePercent(percent);
		} catch (Exception e) {
			MyIOException myIO = new MyIOException(e.getMessage());
			myIO.showException();
		}
	}

	/**
	 * Each call drains 2 points, so 10 becomes 8. Once the percent is 2 or less, the call instead
	 * hides all four sprites and clears both flags, leaving the percent as it was.
	 */
	public void gasDown() {		
		float percent = _realGasBar.getPercent();
		
		_gasBarDowned.setVisible(true);
		_gasBar.setVisible(false);
		
		if (percent <= 2) {
			_used = false;
			_gasTouch = false;
			
			_gasBar.setVisible(false);
			_gasBarDowned.setVisible(false);
			_realGasBar.setVisible(false);
			_gasBarBackground.setVisible(false);
		} else {
			percent -= 2;
			_realGasBar.changePercent(percent);
		}
	}

	public float currentGas() {
		return _realGasBar.getPercent();
	}
}
