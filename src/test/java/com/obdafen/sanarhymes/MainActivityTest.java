/*
 * Robolectric tests of the main menu. Each test gets a freshly created activity, clicks its
 * buttons, and then checks either the intents the activity asked to start or the static player
 * MainActivity.mp. The @After hook clears that static so a player from one test cannot leak into
 * the next.
 */
package com.obdafen.sanarhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() drives the activity through create, start and resume so its views exist. JUnit makes
	 * a new test instance, and so a new activity, for every test method.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	/**
	 * Looks ids up by name ("button1" to "button12"). getIdentifier gives 0 for an unknown name,
	 * and findViewById then returns null.
	 */
	private int buttonId(int number) {
		return activity.getResources().getIdentifier("button" + number, "id", activity.getPackageName());
	}

	@After
	public void resetPlayer() {
		MainActivity.mp = null;
	}

	@Test
	public void startsWithTheMenu() {
		for (int number = 1; number <= 12; number++)
			assertTrue(activity.findViewById(buttonId(number)).isShown());
		assertNotNull(activity.findViewById(R.id.adViewMain));
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		// The settings item must be reported as handled.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
	}

	@Test
	public void categoryButtonsOpenTheirLists() {
		// Buttons 1 to 10 map in order to these std extras, so button3 sends "jkg".
		String[] codes = {"pg", "nur", "jkg", "skg", "hindi", "guj", "mar", "beng", "mal", "kan"};
		for (int i = 0; i < codes.length; i++) {
			activity.findViewById(buttonId(i + 1)).performClick();
			// getNextStartedActivity consumes the recorded intent, so each pass of the loop sees
			// only the intent from its own click.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(RhymeListActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(codes[i], intent.getStringExtra("std"));
		}
	}

	@Test
	public void songButtonsPlayOneSongAtATime() {
		String base = "android.resource://" + activity.getPackageName() + "/";
		// ShadowMediaPlayer needs media info for a data source before that source is prepared.
		// Each song here is 1000 ms long with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + R.raw.jingle_bells), new MediaInfo(1000, 0));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + R.raw.baa_baa_black_sheep), new MediaInfo(1000, 0));

		activity.findViewById(R.id.button11).performClick();
		MediaPlayer jingleBells = MainActivity.mp;
		assertEquals(R.raw.jingle_bells, shadowOf(jingleBells).getSourceResId());
		assertTrue(jingleBells.isPlaying());

		activity.findViewById(R.id.button12).performClick();
		// Starting a second song must release the first player; END is the state after release.
		assertEquals(State.END, shadowOf(jingleBells).getState());
		assertEquals(R.raw.baa_baa_black_sheep, shadowOf(MainActivity.mp).getSourceResId());
		assertTrue(MainActivity.mp.isPlaying());

		// Destroying the activity must also release whichever player is current.
		controller.destroy();
		assertEquals(State.END, shadowOf(MainActivity.mp).getState());
	}
}
