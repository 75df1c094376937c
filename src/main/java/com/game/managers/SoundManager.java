/*
 * Provides one lazily created SoundManager around the cocos2d shared SoundEngine. The b methods
 * start or pause looping background tracks. Each e method plays a raw resource as an effect;
 * ePlayDieSound instead plays it as a non-looping track. Every call uses the static activity
 * reference as its context, so the activity must exist before any sound plays.
 * releaseSoundResourceManager frees all loaded sounds and clears the instance, and the next
 * sharedSoundResourceManager call builds a fresh one. The main activity pauses the engine and then
 * calls the release method during its own lifecycle.
 */
package com.game.managers;

import com.game.BeetleshotMainActivity;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;

import valvilia.run.bug.funny.games.R;

public class SoundManager extends CCNode {
	public SoundEngine _soundEngine;
	static SoundManager _sharedSoundResource = null;

	public static SoundManager sharedSoundResourceManager() {
		// Locking on the class keeps two threads from each creating an instance on first use.
		synchronized (SoundManager.class) {
			if (_sharedSoundResource == null) {
				_sharedSoundResource = new SoundManager();
			}

			return _sharedSoundResource;
		}
	}

	public SoundManager() {
		_soundEngine = SoundEngine.sharedEngine();
	}

	public static void releaseSoundResourceManager() {
		// It does nothing when no instance exists, so calling it twice is harmless.
		if (_sharedSoundResource != null) {
			SoundEngine.sharedEngine().realesAllSounds();

			_sharedSoundResource = null;
		}
	}

	public void bPlayMenuSound() {
		_soundEngine.playSound(BeetleshotMainActivity.app, R.raw.menu,
				true);
	}

	/**
	 * This is the same engine call as bStopGameSceneSound; either one pauses whichever track is
	 * playing.
	 */
	public void bStopMenuSound() {
		_soundEngine.pauseSound();
	}
	
	public void bPlayGameSceneSound() {
		_soundEngine.playSound(BeetleshotMainActivity.app, R.raw.background_music,
				true);
	}

	public void bStopGameSceneSound() {
		_soundEngine.pauseSound();
	}
	
	public void ePlayButtonClickSound() { 
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.button_click);
	}
	
	public void ePlaySleepSound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.sleep);
	}
	
	public void ePlayTreamSound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.tream);
	}
	
	public void ePlayWalkSound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.walk);
	}
	
	public void ePlayEndSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.end);
	}
	
	public void ePlayEatItemSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem);
	}
	
	public void ePlayDieSound(){
		// Unlike the other effects, this plays through the track API with looping off.
		_soundEngine.playSound(BeetleshotMainActivity.app, R.raw.die, false);
	}
	
	public void ePlayArriveSound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.arrive);
	}
	
	public void ePlayEatItem1Sound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem1);
	}
	
	public void ePlayEatItem2Sound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem2);
	}
	
	public void ePlayEatItem3Sound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem3);
	}
	
	public void ePlayPullSound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.pull);
	}
	
	public void ePlayThrowSound(){
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.thrown);
	}
}
