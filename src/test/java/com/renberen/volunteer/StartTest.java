/*
 * Checks the launch path: launch finds the launcher activity from the manifest, asserts it is
 * WelcomeActivity, and steps the main looper to show that it opens MainActivity after exactly 3
 * seconds and finishes. The tests then check the province total on a first start, that back on the
 * splash stops MainActivity from being opened, and that a saved session and area are loaded into
 * ApiManager and the area label.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renberen.volunteer.display.PrefsHelper;
import com.renberen.volunteer.request.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {
	/** Launches the manifest's launcher and builds the MainActivity that it opens after its delay. */
	private static MainActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		assertTrue(welcome instanceof WelcomeActivity);
		// Stepping 2900 ms and then 100 ms pins the delay: nothing may be started before 3000 ms,
		// and right after it the splash must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(welcome.isFinishing());
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	@Test
	public void firstStartShowsTheProvince() throws Exception {
		MainActivity main = launch();
		// The total arrives asynchronously, so the test waits for any text before comparing; with
		// no saved area the province is expected.
		waitFor(() -> HomeTest.text(main, R.id.totalServiceDuration).length() > 0);
		assertEquals("全省 24 小时", HomeTest.text(main, R.id.totalServiceDuration));
		assertEquals("江苏省", HomeTest.text(main, R.id.areaText));
	}

	@Test
	public void backOnTheSplashOpensNothing() {
		ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
		welcome.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(welcome.get().isFinishing());
		// The splash is destroyed before the looper runs past the delay, so a delayed start still
		// pending after back would show up below.
		welcome.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(welcome.get()).getNextStartedActivity());
	}

	@Test
	public void welcomeOpensMainWithSavedSessionAndArea() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Saved before launch so the splash can read them; the first id must land in userId, the
		// second in infoId and the area code in appId.
		PrefsHelper.saveUserPrefs(app, "U0002", "V0002", "0");
		PrefsHelper.saveAreaPrefs(app, "320100", "南京市");
		MainActivity main = launch();
		assertEquals("U0002", ApiManager.userId);
		assertEquals("V0002", ApiManager.infoId);
		assertEquals("320100", ApiManager.appId);
		assertEquals("南京市", ((TextView) main.findViewById(R.id.areaText)).getText().toString());
		main.findViewById(R.id.more).performClick();
		// Runs the work the click posted to the main looper before the visibility is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.cancel).getVisibility());
	}
}
