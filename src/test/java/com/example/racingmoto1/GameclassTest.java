/*
 * Drives the game activity under Robolectric. Each test resets the app's statics and registers a
 * shadow accelerometer, then opens the menu and presses Play. It then builds the game from the
 * intent that Play sent, and setup starts the engine. Time moves only when frames() idles the main
 * looper to an exact frame boundary counted from the engine's start. Steering goes through
 * accelerometer events and touches through the render view. The drive and clear helpers choose
 * obstacle-free lanes, so long runs survive long enough to reach coins, power-ups and new waves.
 */
package com.example.racingmoto1;

import static com.example.racingmoto1.MenuScreenTest.adCalls;
import static com.example.racingmoto1.MenuScreenTest.nextStarted;
import static com.example.racingmoto1.MenuScreenTest.openMenu;
import static com.example.racingmoto1.MenuScreenTest.resetStatics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torlevo.racingmoto.R;

import java.time.Duration;
import java.util.Arrays;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameclassTest {
	/**
	 * Gets the shadow accelerometer added in setup, so the game's sensor listener has a sensor to
	 * register on.
	 */
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Gameclass game;
	/**
	 * Uptime read just after setup; frames() counts from it, which only matches the engine's own
	 * start time while the clock has not moved between the two.
	 */
	private long engineStart;
	/**
	 * Frames run so far since engineStart; reset by every startGame.
	 */
	private int frame;

	@Before
	public void freshProcess() {
		// Statics outlive a test under Robolectric, so score, coins and sound state must be reset
		// before each game.
		resetStatics();
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
	}

	/** Presses the menu's Play and starts the game that it asks for; the engine starts with it. */
	private Gameclass startGame(MenuScreen menu) {
		menu.findViewById(R.id.play).performClick();
		// nextStarted() pops the intent that Play queued, so the game starts as the menu asked for
		// it.
		game = Robolectric.buildActivity(Gameclass.class, nextStarted()).setup().get();
		engineStart = SystemClock.uptimeMillis();
		frame = 0;
		return game;
	}

	private Gameclass play() {
		return startGame(openMenu());
	}

	/** Runs the engine's next n update frames (60 a second). */
	private void frames(int n) {
		frame += n;
		// Idles to the absolute boundary rather than by a fixed step, so integer rounding does not
		// pile up. Example: after 115 frames the target is engineStart + 115*1000/60 = engineStart
		// + 1916 ms, the time the engine posts its 115th frame for, so exactly that frame runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(engineStart + frame * 1000L / 60 - SystemClock.uptimeMillis()));
	}

	/** Runs the countdown (110 frames) and a few frames of play. */
	private void untilPlay() {
		frames(115);
		assertTrue(game.gamestartstate);
	}

	private void tilt(float x) {
		// The x axis alone moves the car; the timestamp is the frame count so successive events
		// differ.
		shadowOf(sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 0, 0}).setTimestamp(frame).build());
	}

	private void steerTo(float y) {
		// The car moves 4 px per unit of tilt (2.5 moves it 217 to 227), so a difference divided
		// by 4 lands the car on y; example: from 217 to 227 sends 2.5.
		tilt((y - game.Racingcarsprite.getY()) / 4);
	}

	/** A finger on the render view at camera coordinates (the view fills the 800 x 480 camera). */
	private void touch(int action, float x, float y) {
		View renderView = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera coordinates to view pixels; the engine scales them back by camera size
		// over view size before handing the touch to the scene.
		renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * renderView.getWidth() / 800, y * renderView.getHeight() / 480, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Whether the collision strips of a car at y stay off every obstacle that is about to reach them. */
	private boolean clear(float y) {
		// The strips span y+8 to y+42 of the car, as the tilt test shows (car 227, strips 235 to
		// 265 plus their height), hence the height 34 box.
		Shape strips = new Shape(556, y + 8, 126, 34);
		for (Sprite obstacle : game.carhurdlesprite) {
			if (strips.collidesWith(obstacle)) {
				return false;
			}
		}
		return true;
	}

	/** Runs n frames, steering before each to the clear lane nearest to targetY. */
	private void drive(int n, float targetY) {
		for (int i = 0; i < n; i++) {
			float best = -1;
			// Scans every whole pixel from 91 to 339; a strict less-than keeps the lower of two
			// equally near clear lanes.
			for (float y = 91; y <= 339; y++) {
				if (clear(y) && (best < 0 || Math.abs(y - targetY) < Math.abs(best - targetY))) {
					best = y;
				}
			}
			// With no clear lane (best stays -1), or with the car already within half a pixel, no
			// tilt is sent and the car keeps its place.
			if (best >= 0 && Math.abs(best - game.Racingcarsprite.getY()) > 0.5f) {
				steerTo(best);
			}
			frames(1);
		}
	}

	private void assertResultOpensAfterTheCrash() {
		// The result screen must not open within 39 frames of the crash but must have opened by
		// frame 45, and no second start may follow in the next 45.
		frames(39);
		assertNull(nextStarted());
		frames(6);
		Intent result = nextStarted();
		assertEquals(ResultScreen.class.getName(), result.getComponent().getClassName());
		assertTrue(game.isFinishing());
		frames(45);
		assertNull(nextStarted());
	}

	@Test
	public void startingLoadsTheGameAndBuildsTheScene() {
		play();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		assertTrue(Arrays.asList("gfx/car0.png", "gfx/car1.png", "gfx/car2.png").contains(game.carimagepath));
		// The car texture and one other give a counter of 2, whichever car image was picked.
		assertEquals(2, game.texturecounter);
		assertNotNull(game.coinsound);
		assertNotNull(game.crashsound);
		assertNotNull(game.brakesound);
		assertNotNull(game.backgroundMusic);
		assertEquals(565, game.Racingcarsprite.getX(), 0);
		assertEquals(217, game.Racingcarsprite.getY(), 0);
		assertEquals(10, game.carhurdlesprite.length);
		// The coin count varies between games, so only its range of 3 to 5 is checked.
		assertTrue(game.Coinsprite.length >= 3 && game.Coinsprite.length <= 5);
		assertNotNull(game.powersprite);
		assertEquals(235, game.linesprite1.getY(), 0);

		// The texts are filled in on the first update frame, not during setup.
		frames(1);
		assertEquals("1", game.carlifetext.getText());
		assertEquals("0", game.score.getText());
		assertEquals("0", game.gamecoin.getText());
	}

	@Test
	public void theCountdownRunsBeforePlayStarts() {
		play();

		// Frames 40, 60 and 90 fall inside the "3", "2" and "1" steps; by frame 115 the countdown
		// has ended and play has begun.
		frames(40);
		assertEquals("3", game.readytext.getText());
		frames(20);
		assertEquals("2", game.readytext.getText());
		frames(30);
		assertEquals("1", game.readytext.getText());
		assertFalse(game.gamestartstate);
		assertEquals(0, Gameclass.gamescore);

		frames(25);
		assertTrue(game.gamestartstate);
		assertFalse(game.readytext.isVisible());
	}

	@Test
	public void theScoreGrowsOnePointEveryNineFrames() {
		play();
		untilPlay();
		int before = Gameclass.gamescore;

		// 90 frames at one point per nine frames give exactly 10 points; no coin or crash may
		// happen meanwhile, as the checks below confirm.
		frames(90);

		assertEquals(before + 10, Gameclass.gamescore);
		assertEquals("" + Gameclass.gamescore, game.score.getText());
		assertEquals("1", game.carlifetext.getText());
		assertEquals("0", game.gamecoin.getText());
	}

	@Test
	public void aFingerDownDrivesTheObstaclesAtFullSpeed() {
		play();
		untilPlay();
		float background = game.autoParallaxBackground.getParallaxValue();

		touch(MotionEvent.ACTION_DOWN, 300, 300);
		float x = game.carhurdlesprite[0].getX();
		frames(6);
		// Held finger: 470 px/s for 6 frames of 1/60 s moves the obstacle 47 px; released, 235
		// px/s gives 23.5 px.
		assertEquals(x + 470 * 6 / 60f, game.carhurdlesprite[0].getX(), 0.01f);

		touch(MotionEvent.ACTION_UP, 300, 300);
		x = game.carhurdlesprite[0].getX();
		frames(6);
		assertEquals(x + 235 * 6 / 60f, game.carhurdlesprite[0].getX(), 0.01f);
		assertTrue(game.autoParallaxBackground.getParallaxValue() > background);
	}

	@Test
	public void tiltingMovesTheCarAndItsStrips() {
		play();
		untilPlay();

		tilt(2.5f);

		// A tilt of 2.5 moves the car and its three strips down by 10 px each, and never sideways.
		assertEquals(227, game.Racingcarsprite.getY(), 0.01f);
		assertEquals(245, game.linesprite1.getY(), 0.01f);
		assertEquals(265, game.linespriteleft.getY(), 0.01f);
		assertEquals(235, game.linespriteright.getY(), 0.01f);
		assertEquals(565, game.Racingcarsprite.getX(), 0);
	}

	@Test
	public void coinsThatTheCarMeetsAreCollected() {
		play();
		untilPlay();
		int coins = game.Coinsprite.length;
		// The lane is 12 px above the first coin's y, so the car's strips pass over the coins.
		float coinLane = game.Coinsprite[0].getY() - 12;

		// Capped at 200 frames so a missed coin ends in a failed assert instead of a hang.
		for (int i = 0; i < 200 && Gameclass.coincount < coins; i++) {
			drive(1, coinLane);
		}
		assertEquals(coins, Gameclass.coincount);
		assertTrue(game.coinsound.isPlaying());
		// A collected coin is parked at y -100, off the road.
		assertEquals(-100, game.Coinsprite[coins - 1].getY(), 0);

		// collecting a coin sets coinmerge, so the next frame adds 2 x coins
		int score = Gameclass.gamescore;
		// When the counter stands at 8 the next frame also earns its regular point, so the
		// expected score gets one more.
		int bonusFrame = game.countergamescore == 8 ? 1 : 0;
		frames(1);
		assertEquals(score + 2 * coins + bonusFrame, Gameclass.gamescore);
		assertEquals("" + coins, game.gamecoin.getText());
		assertTrue(game.cointext.getX() > game.Racingcarsprite.getX());
	}

	@Test
	public void thePowerUpLaunchedEvery2000FramesGivesALife() {
		play();
		untilPlay();
		// 1800 frames in the middle lane bring the game close to the 2000-frame launch without
		// losing the one life.
		drive(1800, 215);
		assertEquals(1, game.gamelife);
		float parked = game.powersprite.getX();

		for (int i = 0; i < 200 && game.powersprite.getX() == parked; i++) {
			drive(1, 215);
		}
		// the power-up tile is 200 px square, scaled 0.4 about its centre
		float powerLane = game.powersprite.getY() + 60 + 40 - 28;
		for (int i = 0; i < 200 && game.gamelife == 1; i++) {
			drive(1, powerLane);
		}

		assertEquals(2, game.gamelife);
		assertFalse(game.powersprite.isVisible());
	}

	@Test
	public void anObstacleThatHitsTheLastLifeEndsTheGame() {
		play();
		untilPlay();
		Sprite obstacle = game.carhurdlesprite[0];
		// 8 px up puts the strips' top, at y+8, level with the obstacle's top, so the car runs
		// into it.
		steerTo(obstacle.getY() - 8);

		for (int i = 0; i < 300 && game.gamelife > 0; i++) {
			frames(1);
		}
		assertEquals(0, game.gamelife);
		assertTrue(game.crashsound.isPlaying());
		// The obstacle that hit is parked at y -100 like a collected coin.
		assertEquals(-100, obstacle.getY(), 0);
		// the frame points stop; a coin met in the crash frame or the spin still adds its bonus
		int counter = game.countergamescore;
		float rotation = game.Racingcarsprite.getRotation();

		assertResultOpensAfterTheCrash();
		// No frame points are added after the crash, while the car keeps turning.
		assertEquals(counter, game.countergamescore);
		assertTrue(game.Racingcarsprite.getRotation() < rotation);
	}

	@Test
	public void whenTheLastObstaclePassesANewFasterWaveComes() {
		play();
		untilPlay();
		Sprite[] wave = game.carhurdlesprite;
		// A held finger speeds the obstacles up, so each wave passes sooner.
		touch(MotionEvent.ACTION_DOWN, 300, 300);

		// The speed stays 470 through the first wave; the loop stops at the first change or after
		// 800 frames.
		for (int i = 0; i < 800 && game.carspeed == 470; i++) {
			drive(1, 215);
		}

		// Each new wave adds 30 to the obstacle speed; the coins move at 380 in the second.
		assertEquals(500, game.carspeed);
		assertEquals(380, game.coinspeed);
		assertNotSame(wave, game.carhurdlesprite);
		assertEquals(1, game.gamelife);

		// the third wave takes the second one's obstacles off the scene, so they stop moving
		Sprite[] second = game.carhurdlesprite;
		for (int i = 0; i < 800 && game.carspeed == 500; i++) {
			drive(1, 215);
		}
		assertEquals(530, game.carspeed);
		float x = second[0].getX();
		frames(6);
		// Obstacles taken off the scene get no further updates, so their x stays put.
		assertEquals(x, second[0].getX(), 0);
	}

	private void leaveTheRoad(float tilt) {
		play();
		untilPlay();

		// ±40 moves the car 160 px past its 217 start, outside the 91 to 339 band that drive
		// treats as road. The level event follows before any frame runs, so the crash is decided
		// while the sensor events are handled.
		tilt(tilt);
		tilt(0);

		assertEquals(0, game.gamelife);
		assertTrue(game.gameover);
		assertResultOpensAfterTheCrash();
	}

	@Test
	public void leavingTheRoadAtTheTopEndsTheGame() {
		leaveTheRoad(-40);
	}

	@Test
	public void leavingTheRoadAtTheBottomEndsTheGame() {
		leaveTheRoad(40);
		assertTrue(game.sidecollide);
	}

	@Test
	public void theSoundStateDecidesTheMusic() {
		play();
		frames(1);
		assertTrue(game.backgroundMusic.isPlaying());
		assertTrue(game.backgroundMusic.isLooping());

		MenuScreen menu = openMenu();
		menu.findViewById(R.id.soundon).performClick();
		startGame(menu);
		frames(1);
		assertFalse(game.backgroundMusic.isPlaying());
	}

	private void pause() {
		// The pause button sits near the top right of the 800 x 480 camera.
		tap(700, 30);
	}

	@Test
	public void pauseFreezesTheGameAndResumeGoesOn() {
		play();
		untilPlay();

		pause();
		int score = Gameclass.gamescore;
		float obstacle = game.carhurdlesprite[0].getX();
		// While paused, 60 frames change neither score nor obstacle position.
		frames(60);
		assertEquals(score, Gameclass.gamescore);
		assertEquals(obstacle, game.carhurdlesprite[0].getX(), 0);
		assertTrue(game.resumesprite.isVisible() && game.restartsprite.isVisible() && game.menusprite.isVisible());

		// The pause menu's three buttons sit in one row at y 264: resume at 413, restart at 495,
		// menu at 575.
		tap(413, 264);
		assertFalse(game.resumesprite.isVisible());
		frames(60);
		assertTrue(Gameclass.gamescore > score);
		assertTrue(game.carhurdlesprite[0].getX() > obstacle);
	}

	@Test
	public void restartFromThePauseMenuStartsANewGame() {
		play();
		untilPlay();
		frames(60);
		assertTrue(Gameclass.gamescore > 0);

		pause();
		tap(495, 264);

		// Restart zeroes the shared score and coins before the new game starts.
		assertEquals(0, Gameclass.gamescore);
		assertEquals(0, Gameclass.coincount);
		assertEquals(Gameclass.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void menuFromThePauseMenuHidesItAndOpensTheMenu() {
		play();
		untilPlay();
		frames(60);

		pause();
		tap(575, 264);

		assertFalse(game.menusprite.isVisible());
		assertFalse(game.pausesprite.isVisible());
		assertEquals(MenuScreen.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(game.isFinishing());
		// Leaving for the menu zeroes the score, and frames that still run afterwards add nothing.
		assertEquals(0, Gameclass.gamescore);
		frames(60);
		assertEquals(0, Gameclass.gamescore);
	}

	@Test
	public void backOpensTheMenuInANewTask() {
		play();
		untilPlay();
		frames(60);
		// as in a process restored at the game, which never ran the menu
		MenuScreen.startAppAd = null;

		game.onBackPressed();

		Intent intent = nextStarted();
		assertEquals(MenuScreen.class.getName(), intent.getComponent().getClassName());
		// The new-task flag lets the menu start even when the game is the only activity of the
		// task.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(game.isFinishing());
		assertTrue(adCalls().contains("onBackPressed"));
		assertEquals(0, Gameclass.gamescore);
	}
}
