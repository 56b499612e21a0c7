/*
 * Checks the menu activity and holds the helpers that the game and result tests import.
 * resetStatics restores a new process's static state. openMenu builds a menu through setup.
 * adCalls reads the ad calls logged under the "StartApp" tag, in the order they were made.
 * nextStarted pops the next activity intent the application started. Clicks on the menu's buttons
 * are checked by the intents they queue, by the sound state they leave and by what the ad object
 * was asked to do.
 */
package com.example.racingmoto1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.torlevo.racingmoto.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
	/** The app's static state as a new process starts it; Robolectric keeps statics between tests. */
	static void resetStatics() {
		// The splash counter back at 0 lets the first menu of a test show the splash again.
		MenuScreen.countersplashadds = 0;
		// 1 is the state in which the sound-on button shows and music plays.
		MenuScreen.soundstate = 1;
		ApplicationStore.score = 0;
		Gameclass.gamescore = 0;
		Gameclass.coincount = 0;
	}

	@Before
	public void freshProcess() {
		resetStatics();
	}

	static MenuScreen openMenu() {
		return Robolectric.buildActivity(MenuScreen.class).setup().get();
	}

	static List<String> adCalls() {
		List<String> calls = new ArrayList<String>();
		// Log entries keep their order, so tests can compare positions such as load before show.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp")) {
			calls.add(item.msg);
		}
		return calls;
	}

	/**
	 * Each call removes the intent it returns, so a second call gives the next start or null.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static boolean shown(MenuScreen menu, int id) {
		return menu.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void openingTheMenuStartsAdsGoesFullScreenAndShowsItsButtons() {
		MenuScreen menu = openMenu();

		// The SDK is initialised before any other ad call, with the ids from Startappads.
		assertEquals("init " + Startappads.developerid + " " + Startappads.Startappid, adCalls().get(0));
		assertTrue(adCalls().contains("showSplash Racing Car Moto"));
		assertTrue(adCalls().contains("loadAd REWARDED_VIDEO"));
		assertNotNull(MenuScreen.startAppAd);
		// Full screen comes from the window flag, and the action bar is hidden as well.
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(menu.getActionBar().isShowing());
		assertTrue(shown(menu, R.id.play) && shown(menu, R.id.moreapp) && shown(menu, R.id.rate));
		assertTrue(shown(menu, R.id.soundon));
		assertFalse(shown(menu, R.id.soundoff));
	}

	@Test
	public void theSplashShowsOnlyOnTheFirstMenuOfTheProcess() {
		// Two menus in one process: the splash counter is static, so only the first shows the
		// splash.
		openMenu();
		openMenu();

		int splashes = 0;
		for (String call : adCalls()) {
			if (call.startsWith("showSplash")) {
				splashes++;
			}
		}
		assertEquals(1, splashes);
	}

	@Test
	public void theSoundButtonsToggleTheSoundState() {
		MenuScreen menu = openMenu();

		// The on button switches the state to 0 and swaps which of the two buttons is visible; the
		// off button reverses both.
		menu.findViewById(R.id.soundon).performClick();
		assertEquals(0, MenuScreen.soundstate);
		assertFalse(shown(menu, R.id.soundon));
		assertTrue(shown(menu, R.id.soundoff));

		menu.findViewById(R.id.soundoff).performClick();
		assertEquals(1, MenuScreen.soundstate);
		assertTrue(shown(menu, R.id.soundon));
		assertFalse(shown(menu, R.id.soundoff));
	}

	@Test
	public void aNewMenuShowsTheCurrentSoundState() {
		openMenu().findViewById(R.id.soundon).performClick();

		// A new menu reads the static state, so it shows the off button right away.
		MenuScreen again = openMenu();
		assertFalse(shown(again, R.id.soundon));
		assertTrue(shown(again, R.id.soundoff));
	}

	@Test
	public void playStartsTheGameAndClosesTheMenu() {
		MenuScreen menu = openMenu();

		menu.findViewById(R.id.play).performClick();

		assertEquals(Gameclass.class.getName(), nextStarted().getComponent().getClassName());
		// The menu finishes as the game starts, so back from the game cannot land on it.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		openMenu().findViewById(R.id.moreapp).performClick();

		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=example-developer"), intent.getData());
	}

	@Test
	public void rateOpensTheAppsStorePage() {
		MenuScreen menu = openMenu();

		menu.findViewById(R.id.rate).performClick();

		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The rate link is read from the menu's own appurl field.
		assertEquals(Uri.parse(menu.appurl), intent.getData());
	}

	@Test
	public void backGoesToTheHomeScreen() {
		MenuScreen menu = openMenu();

		menu.onBackPressed();

		Intent intent = nextStarted();
		// Back sends a home intent instead of finishing into an earlier screen, and still tells
		// the ad object.
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(menu.isFinishing());
		assertTrue(adCalls().contains("onBackPressed"));
	}
}
