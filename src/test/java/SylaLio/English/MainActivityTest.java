/*
 * Robolectric tests drive MainActivity through its lifecycle and its views, and read the results
 * through Robolectric shadows and reflection. The pick helper selects a spinner entry and clicks
 * the gramophone image to play it. The soundPool helper reads the activity's private pool field so
 * that its shadow can be asked what was played, stopped or released. Tests first idle a second of
 * main-looper time, after which the progress dialog is gone, and only then pick sounds. The last
 * test installs the two local shadows to record analytics calls and pool stop and release.
 */
package SylaLio.English;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The first test compares this list with the spinner's adapter entry by entry, so order and
	 * spelling must match the app; the other tests find a position with indexOf.
	 */
	private static final List<String> NAMES = Arrays.asList("Baby cry", "Bite an apple", "Brush teeth",
			"Cat meow", "Clock", "Cough", "Crow", "Door bell", "Drink", "Fart", "Fly", "Hiccup", "Horn",
			"Lightning", "Man crying", "Mosquito", "Pig squeal", "School bell", "Scream", "Siren", "Snore",
			"Whistle", "Wind");

	/** Records what the activity tells the analytics agent. */
	@Implements(MobclickAgent.class)
	public static class ShadowAgent {
		/**
		 * Static and shared by every test that runs with this shadow, so the test that reads it
		 * clears it first.
		 */
		static final List<String> calls = new ArrayList<String>();

		@Implementation
		protected static void onResume(Context context) {
			calls.add("resume");
		}

		@Implementation
		protected static void onPause(Context context) {
			calls.add("pause");
		}
	}

	/** Records the streams stopped and the release, which the framework's shadow leaves out. */
	@Implements(SoundPool.class)
	public static class ShadowStoppingSoundPool extends ShadowSoundPool {
		/**
		 * Stream IDs passed to stop, in call order.
		 */
		final List<Integer> stopped = new ArrayList<Integer>();
		boolean released;

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}

		@Implementation
		protected void release() {
			released = true;
		}
	}

	/**
	 * Moves the main looper's clock forward, running every posted or delayed task that falls due
	 * within the given time.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The idle between setSelection and the click lets any selection callback the spinner posted
	 * run first, so the click plays the newly chosen entry.
	 */
	private static void pick(MainActivity activity, int position) {
		Spinner spinner = activity.findViewById(R.id.sound_spinner);
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.gramophone_image).performClick();
	}

	/**
	 * The caller chooses the shadow type by assignment; the cast is unchecked, so the test must
	 * run with that shadow active or the assignment throws ClassCastException.
	 */
	private static <T> T soundPool(MainActivity activity) {
		return Shadow.extract(ReflectionHelpers.getField(activity, "soundPool"));
	}

	private static Menu optionsMenu(MainActivity activity) {
		// The PopupMenu only supplies an empty Menu for the activity to fill; game_zone is just an
		// anchor view.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.game_zone)).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		return menu;
	}

	@Test
	public void launchListsSoundsThenLoadsEveryClip() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Spinner spinner = activity.findViewById(R.id.sound_spinner);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			shown.add((String) spinner.getAdapter().getItem(i));
		}
		assertEquals(NAMES, shown);

		// Assumes the progress dialog is the newest dialog shown during setup.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertFalse(shadowOf(progress).isCancelable());
		assertEquals(activity.getString(R.string.str_charge), shadowOf(progress).getMessage());
		FrameLayout adZone = activity.findViewById(R.id.ad_zone);
		assertTrue(adZone.getChildAt(0) instanceof AdView);

		// One second is enough in these tests for the progress dialog to be dismissed.
		idleFor(1000);
		assertFalse(progress.isShowing());
		for (int n = 0; n < NAMES.size(); n++) {
			pick(activity, n);
		}
		ShadowSoundPool pool = soundPool(activity);
		// Every field of R.raw must have been played by some pick, so each raw clip has to be
		// reachable from a spinner name.
		for (java.lang.reflect.Field clip : R.raw.class.getFields()) {
			assertTrue(clip.getName(), pool.wasResourcePlayed(clip.getInt(null)));
		}
	}

	@Test
	public void pickedSoundPlaysItsClipAtMusicVolume() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
		idleFor(1000);

		pick(activity, NAMES.indexOf("Cat meow"));
		// Picking a second sound must not replay the first: each clip's playback count stays at
		// one. Man crying plays the clip mancry.
		pick(activity, NAMES.indexOf("Man crying"));
		ShadowSoundPool pool = soundPool(activity);
		assertEquals(1, pool.getResourcePlaybacks(R.raw.cat_meow).size());
		List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(R.raw.mancry);
		assertEquals(1, played.size());
		assertEquals((float) (max / 2) / max, played.get(0).leftVolume, 0.0001f);
		assertEquals(played.get(0).leftVolume, played.get(0).rightVolume, 0f);
	}

	@Test
	public void topAppsOpensTheAppWall() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// With activity checking on, starting an intent that nothing resolves throws, so the click
		// must name an activity the app declares.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.top_apps).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppWallActivity.class.getName(), started.getComponent().getClassName());
		// Also checks that the started intent can bring up the app wall screen.
		assertNotNull(Robolectric.buildActivity(AppWallActivity.class, started).setup().get());
	}

	@Test
	public void aboutShowsTheInfoWithAnOkButton() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Menu menu = optionsMenu(activity);
		assertNotNull(menu.findItem(R.id.menu_more));
		activity.onOptionsItemSelected(menu.findItem(R.id.menu_about));
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(activity.getString(R.string.str_about_info), shadowOf(about).getMessage().toString());
		assertEquals(activity.getString(R.string.str_ok),
				about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void moreAppsOpensTheStoreOrElseItsWebAddress() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Menu menu = optionsMenu(activity);
		activity.onOptionsItemSelected(menu.findItem(R.id.menu_more));
		// Activity checking is off here, so the market intent is recorded even though nothing
		// handles it.
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:ExamplePublisher", market.getDataString());

		Application application = activity.getApplication();
		// Now only the registered browser handles http VIEW intents, so the market address does
		// not resolve, and the test expects the web address to be the next intent started.
		shadowOf(application).checkActivities(true);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("http");
		web.addCategory(Intent.CATEGORY_DEFAULT);
		ComponentName browserApp = new ComponentName("browser", "browser.Browser");
		shadowOf(application.getPackageManager()).addActivityIfNotPresent(browserApp);
		shadowOf(application.getPackageManager()).addIntentFilterForActivity(browserApp, web);
		activity.onOptionsItemSelected(menu.findItem(R.id.menu_more));
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://market.android.com/search?q=pub:ExamplePublisher", browser.getDataString());
	}

	@Test
	@Config(shadows = { ShadowAgent.class, ShadowStoppingSoundPool.class })
	public void pauseStopsTheLastPlayAndDestroyReleasesTheClips() {
		ShadowAgent.calls.clear();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause().resume();
		idleFor(1000);
		pick(controller.get(), 0);
		controller.pause();
		ShadowStoppingSoundPool pool = soundPool(controller.get());
		// The single play in this test is expected to have stream ID 1, and pausing stops it.
		assertEquals(Arrays.asList(1), pool.stopped);
		assertEquals(Arrays.asList("resume", "pause", "resume", "pause"), ShadowAgent.calls);
		controller.destroy();
		// Destroy must release the pool.
		assertTrue(pool.released);

		// Destroyed before the clips load, as on a quick rotation: no pool is made afterwards.
		MainActivity early = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
		idleFor(1000);
		assertNull(ReflectionHelpers.getField(early, "soundPool"));
	}
}
