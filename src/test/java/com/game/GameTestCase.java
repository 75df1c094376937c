package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.game.scenes.ChooseLocationScene;
import com.game.scenes.GameScene;
import com.game.scenes.MenuScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;

/** Starts the game as its launcher does and plays it as a player would: time, touches on the game view, tilt. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected ActivityController<BeetleshotMainActivity> controller;
	protected BeetleshotMainActivity activity;
	private Sensor accelerometer;

	protected void launch() {
		// The accelerometer must exist before the activity is built: layers ask for the default
		// accelerometer when enabling it and register nothing without one, so tilt would do
		// nothing.
		accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build();
		shadowOf(sensorManager(RuntimeEnvironment.getApplication())).addSensor(accelerometer);
		controller = Robolectric.buildActivity(BeetleshotMainActivity.class).setup();
		activity = controller.get();
	}

	protected static void advance(double seconds) {
		// Runs the main looper's posted work and delays for this long; parts below a millisecond
		// are cut off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer of the running scene: the game's own scene class once a transition is over, else null. */
	protected static CCNode runningLayer() {
		List<CCNode> children = CCDirector.sharedDirector().getRunningScene().getChildren();
		return children.isEmpty() ? null : children.get(0);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends CCLayer> T waitFor(Class<T> scene) {
		// Gives up after 100 steps of 0.1 s (10 s) and returns whatever layer runs then, so
		// callers must check its type.
		for (int i = 0; i < 100 && !scene.isInstance(runningLayer()); i++)
			advance(0.1);
		return (T) runningLayer();
	}

	/** Launches the game and waits on the main menu until its buttons have slid in. */
	protected MenuScene toMenu() {
		launch();
		MenuScene menu = waitFor(MenuScene.class);
		advance(3);
		return menu;
	}

	/** Plays from the launcher to the game with the first (1) or second (2) beetle. */
	protected GameScene startGame(int beetle) {
		toMenu();
		// Taps the menu entry that opens the beetle chooser, waits 3 s there as on the menu, then
		// taps the chosen beetle.
		tap(160, 188);
		waitFor(ChooseLocationScene.class);
		advance(3);
		tap(beetle == 1 ? 107 : 213, 117);
		return waitFor(GameScene.class);
	}

	/** The first tap, then a pull of the beetle down the catapult and its release. */
	protected void launchBeetle(GameScene game) {
		tap(160, 300);
		pullFrom(game);
	}

	protected void pullFrom(GameScene game) {
		CCNode player = field(game, "_player");
		touch(MotionEvent.ACTION_DOWN, player.getPosition().x, player.getPosition().y);
		// Drags the beetle straight down to y 90 at its own x and lets go there.
		touch(MotionEvent.ACTION_MOVE, player.getPosition().x, 90);
		touch(MotionEvent.ACTION_UP, player.getPosition().x, 90);
	}

	protected CCGLSurfaceView gameView() {
		// Expects the content view's first child to be a layout whose first child is the game
		// view.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return (CCGLSurfaceView) layout.getChildAt(0);
	}

	/** Sends a touch at a GL point (y up) to the game view. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// GL points have y up and Android touches y down, so y flips by the window height: with a
		// height of 470, GL y 300 is screen y 170.
		float screenY = CCDirector.sharedDirector().winSize().height - y;
		MotionEvent event = MotionEvent.obtain(now, now, action, x, screenY, 0);
		gameView().dispatchTouchEvent(event);
		// The event goes back to the pool once dispatched and must not be used after.
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Tilts the phone sideways: accelX as the accelerometer reports it. */
	protected void tilt(float accelX) {
		// Reaches every listener registered with the shadow sensor manager; z carries gravity, as
		// for a phone lying flat.
		shadowOf(sensorManager(activity)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { accelX, 0, 9.8f }).build());
	}

	private static SensorManager sensorManager(Context context) {
		return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/** Reads a private field of the game's own objects, to see what the player sees. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField sees only the class itself, so the field must be declared on
			// owner's exact class, not a superclass.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing or closed field fails the test instead of giving null.
			throw new AssertionError(e);
		}
	}
}
