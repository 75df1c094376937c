/*
 * Hosts the game in a full-screen portrait window, with the cocos2d GL surface filling the layout
 * and a smart banner ad pinned to the bottom centre. It then starts the director on the logo
 * scene. Lifecycle callbacks are forwarded to the ad view, the director and the shared sound
 * engine. The static app and mContext references and the public fields give other classes one
 * place to read and change game state. Scores persist as decimal text in a private file. The ad
 * methods post their work through runOnUiThread, so callers on any thread can use them.
 */
package com.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.game.managers.SoundManager;
import com.game.scenes.LogoScene;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;

public class BeetleshotMainActivity extends Activity {
	private CCGLSurfaceView mGLSurfaceView;
	public int _location;
	public int _locationLevel;
	public int _firstTime;
    public int _secondTime;
    public int _thirdTime;
    public int _firstBonus;
    public int _secondBonus;
    public int _thirdBonus;
    public int _targetScore;
    public int _score;
    public int _level;
    public int _eatNumber;
    public int _leftRightNumber;
    public int _enemyNumber;
    public int _submitVal;
    public CGPoint _touchLocation;
    public int _playerPos;
    public CGPoint _m_playerPos;
    public int _easyMediumHard;
    public int _ballPos;
    public int _ballTimes;
    public int _turnLevel;
    public boolean _soundplay;
    public boolean _cameraPlay;
    public boolean _controlShow;
    public boolean _playerSound;
	/**
	 * Set in onCreate, so they stay null until the activity has been created.
	 */
	public static Context mContext;
	public static BeetleshotMainActivity app;
	/**
	 * The lifecycle methods check for null, but setHideAdView and showInterstitialAds assume
	 * onCreate has already assigned it.
	 */
	private AdView adView = null;
    private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String AD_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	public void onCreate(Bundle savedInstanceState)
	{			
		super.onCreate(savedInstanceState);		
		app = this;
		mContext = this;

		// Window features must be requested before setContentView, which comes later in this
		// method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ccMacros.CCLOG("BeetleShot Game", "OnCreate");

		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		layout.setLayoutParams(params);

		mGLSurfaceView = new CCGLSurfaceView(this);
		
		adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        params = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        adView.setLayoutParams(params);

        // The GL view is added first so that the ad view, added after it, draws on top of the
        // game.
        layout.addView(mGLSurfaceView);
        layout.addView(adView);
        setContentView(layout);
        
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

		// Rendering only starts once the director is bound to the GL view.
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);		
		CCDirector.sharedDirector().setDisplayFPS(false);		
		// A frame every 1/30 s, which is about 33 ms, so the game targets 30 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 30.0f);		
		// Textures created after this use 32-bit ARGB, keeping full alpha precision.
		CCTexture2D.setDefaultAlphaPixelFormat(Bitmap.Config.ARGB_8888);
		
    	// These defaults are set before runWithScene, so the first scene already sees them.
    	_soundplay = true;
		_playerSound = true;
		_controlShow = false;
		_playerPos = 1;
		_level = 1;
		_firstBonus = 0;
		_secondBonus = 0;
		_thirdBonus = 0;
		_locationLevel = 1;	
		CCDirector.sharedDirector().runWithScene(LogoScene.scene());	
		
	}

	protected void onStart()
	{
		super.onStart();
	}

	protected void onResume()
	{
		super.onResume();
		if (adView != null)
			adView.resume();
		CCDirector.sharedDirector().onResume();
	}

	protected void onPause()
	{
		// The ad is paused before super.onPause, and then the sound and the director are paused
		// too.
		if (adView != null)
			adView.pause();

		super.onPause();
		SoundManager.sharedSoundResourceManager()._soundEngine.pauseSound();
		CCDirector.sharedDirector().onPause();
	}
	
	protected void onDestroy()
	{
		if (adView != null)
			adView.destroy();

		super.onDestroy();		
		// The director is ended before the sound singleton is released, so no scene keeps playing
		// through it.
		CCDirector.sharedDirector().end();
		SoundManager.releaseSoundResourceManager();
	}
	
	/**
	 * Reads up to six characters and parses them into _score; any exception leaves _score
	 * unchanged.
	 */
	public void loadScore(String fileName){
		try {
			ccMacros.CCLOG("file reading", "reading scores from " + fileName);
			
			FileInputStream fIn = openFileInput(fileName);
			InputStreamReader isr = new InputStreamReader(fIn);

			char[] inputBuffer = new char[6];				
			isr.read(inputBuffer);

			_score = Integer.parseInt(new String(inputBuffer).trim());
			
			isr.close();
			fIn.close();
			
			ccMacros.CCLOG("file reading result", "" + _score);			
		} catch (Exception e) {}
	}
	
	public void saveScore(String fileName){
		try {
			ccMacros.CCLOG("file writing", "writing scores to " + fileName);
			
			// Writes _score as decimal text, the format loadScore reads back; any exception is
			// ignored.
			FileOutputStream fOut = openFileOutput(fileName, Context.MODE_WORLD_READABLE);
			
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			
            osw.write("" + _score);
            osw.flush();
            osw.close();
			
			fOut.close();
		} catch (Exception e) {}
	}
	
	/**
	 * Returns the stored reference itself; the caller gets the same CGPoint object, not a copy.
	 */
	public CGPoint getBufPlayerPos(){
		return _m_playerPos;
	}
	
	public void setBufPlayerPos(CGPoint rpos){
		_m_playerPos = rpos;
	}
	
	/**
	 * Posts to the UI thread, since view visibility may only be changed there; INVISIBLE keeps the
	 * banner's layout space.
	 */
	public void setHideAdView(final boolean bHide){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bHide){
					adView.setVisibility(View.INVISIBLE);
				}
				else
					adView.setVisibility(View.VISIBLE);
			}
              });
	}

	/**
	 * On the UI thread, starts a new interstitial request and then calls show on the same ad
	 * object.
	 */
	public void showInterstitialAds(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest interstitialAdRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(interstitialAdRequest);
				interstitialAd.show();
			}
		});	
	}
}
