/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** Keeps track of which sound and which effects play; it plays no audio. */
public class SoundEngine {
	private static final SoundEngine sharedEngine_ = new SoundEngine();

	private Integer sound_;
	private boolean soundPaused_;
	private final Set<Integer> effects_ = new HashSet<Integer>();

	public static SoundEngine sharedEngine() {
		return sharedEngine_;
	}

	/**
	 * The loop flag is ignored here; the engine repeats the sound when it is true.
	 */
	public void playSound(Context ctxt, int resId, boolean loop) {
		checkRaw(ctxt, resId);
		sound_ = resId;
		soundPaused_ = false;
	}

	public void pauseSound() {
		soundPaused_ = true;
	}

	public void playEffect(Context ctxt, int resId) {
		checkRaw(ctxt, resId);
		effects_.add(resId);
	}

	public void stopEffect(Context ctxt, int resId) {
		effects_.remove(resId);
	}

	public void realesAllSounds() {
		sound_ = null;
		effects_.clear();
	}

	/** The sound that plays now, or null. */
	public Integer getPlayingSound() {
		return soundPaused_ ? null : sound_;
	}

	/** A sound resource that is missing fails, as it would in the engine's player. */
	private static void checkRaw(Context ctxt, int resId) {
		try {
			ctxt.getResources().openRawResource(resId).close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
