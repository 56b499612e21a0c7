/*
 * Checks the result activity that the game opens at its end. Setup resets the statics and opens a
 * menu first, so the shared ad object exists as in a normal run; one test clears it again.
 * showResult stores a high score when one is given, sets the game's static score and coins, and
 * builds the screen. The tests then read the two score texts, the "score" preference and the ad
 * log. They press replay, home or back and check the intent started, the zeroed statics and the ad
 * call made.
 */
package com.example.racingmoto1;

import static com.example.racingmoto1.MenuScreenTest.adCalls;
import static com.example.racingmoto1.MenuScreenTest.nextStarted;
import static com.example.racingmoto1.MenuScreenTest.openMenu;
import static com.example.racingmoto1.MenuScreenTest.resetStatics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import com.torlevo.racingmoto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
	@Before
	public void freshProcess() {
		resetStatics();
		// Opening a menu sets MenuScreen.startAppAd, which the result screen uses for its ad.
		openMenu();
	}

	/** Opens the result screen as the game does at its end, with the stored high score given. */
	private ResultScreen showResult(int storedHighScore, int gameScore) {
		// A negative value leaves the preference unset, so the first-game case can be tested.
		if (storedHighScore >= 0) {
			ApplicationStore.savehighscore(RuntimeEnvironment.getApplication(), storedHighScore);
		}
		Gameclass.gamescore = gameScore;
		// Coins are nonzero so the zeroing checks below mean something.
		Gameclass.coincount = 3;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultScreen.class);
		return Robolectric.buildActivity(ResultScreen.class, intent).setup().get();
	}

	private static String text(ResultScreen result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	private static int storedHighScore() {
		// -1 is returned only when no high score was saved under the "score" key.
		return RuntimeEnvironment.getApplication().getSharedPreferences("score", Context.MODE_PRIVATE).getInt("score", -1);
	}

	private static void assertScoresZeroed() {
		assertEquals(0, Gameclass.gamescore);
		assertEquals(0, Gameclass.coincount);
	}

	@Test
	public void showsTheScoresThenTheAd() {
		ResultScreen result = showResult(-1, 42);

		assertEquals("Your Score:  42", text(result, R.id.score));
		// With nothing stored, the game's 42 becomes the high score and is saved.
		assertEquals("High Score:  42", text(result, R.id.highscore));
		assertEquals(42, storedHighScore());
		assertTrue((result.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		int load = adCalls().lastIndexOf("loadAd REWARDED_VIDEO");
		// The last ad load must come before the first showAd, so the ad is loaded before it is
		// shown.
		assertTrue(load >= 0 && adCalls().indexOf("showAd") > load);
	}

	@Test
	public void theHigherOfStoredAndNewScoreIsKept() {
		// The stored 120 beats 90 and stays; next, 150 beats the stored 120 and replaces it.
		ResultScreen lower = showResult(120, 90);
		assertEquals("Your Score:  90", text(lower, R.id.score));
		assertEquals("High Score:  120", text(lower, R.id.highscore));
		assertEquals(120, storedHighScore());

		ResultScreen higher = showResult(120, 150);
		assertEquals("High Score:  150", text(higher, R.id.highscore));
		assertEquals(150, storedHighScore());

		// An equal score leaves the stored value as it is.
		ResultScreen tie = showResult(150, 150);
		assertEquals("Your Score:  150", text(tie, R.id.score));
		assertEquals("High Score:  150", text(tie, R.id.highscore));
		assertEquals(150, storedHighScore());
	}

	@Test
	public void aScreenRestoredWithoutTheMenuMakesItsOwnAd() {
		// A screen restored without the menu finds no shared ad object.
		MenuScreen.startAppAd = null;
		ResultScreen result = showResult(10, 5);

		assertEquals("High Score:  10", text(result, R.id.highscore));
		result.findViewById(R.id.home).performClick();
		// Pressing home still reaches an ad object's onBackPressed, so the screen built one of its
		// own.
		assertEquals("onBackPressed", adCalls().get(adCalls().size() - 1));
	}

	@Test
	public void replayStartsANewGame() {
		ResultScreen result = showResult(10, 5);

		result.findViewById(R.id.replay).performClick();

		// Replay zeroes score and coins, so the next game starts from nothing.
		assertScoresZeroed();
		assertEquals(Gameclass.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(result.isFinishing());
	}

	@Test
	public void homeOpensTheMenu() {
		ResultScreen result = showResult(10, 5);

		result.findViewById(R.id.home).performClick();

		assertScoresZeroed();
		assertEquals(MenuScreen.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(result.isFinishing());
		assertEquals("onBackPressed", adCalls().get(adCalls().size() - 1));
	}

	@Test
	public void backStartsANewGameInANewTask() {
		ResultScreen result = showResult(10, 5);

		result.onBackPressed();

		assertScoresZeroed();
		Intent intent = nextStarted();
		assertEquals(Gameclass.class.getName(), intent.getComponent().getClassName());
		// Back starts a fresh game in a new task instead of opening the menu.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(result.isFinishing());
		assertTrue(adCalls().contains("onBackPressed"));
	}
}
