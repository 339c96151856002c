/*
 * Tests the More tab: logging out, the about page, and the FAQ and user agreement pages. openMore
 * builds MainActivity, opens the More tab and idles the looper so its content is in place; follow
 * builds whichever screen a click has started. The logout test first saves the session to
 * preferences so that clearing it can be checked. It then follows the relaunch through
 * WelcomeActivity into a fresh MainActivity.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renberen.volunteer.display.PrefsHelper;
import com.renberen.volunteer.request.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreTest extends AppTestCase {

	@Test
	public void logoutClearsSessionAndRelaunches() throws Exception {
		signInVolunteer();
		MainActivity main = openMore();
		PrefsHelper.saveUserPrefs(main, ApiManager.userId, ApiManager.infoId, ApiManager.userType);
		main.findViewById(R.id.cancel).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定注销吗？", shadowOf(dialog).getMessage().toString());
		// The negative button must leave both the activity and the stored session untouched.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		assertEquals("U0001", PrefsHelper.getUserPref(main, "userid"));

		main.findViewById(R.id.cancel).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		// Confirming clears the stored user id and restarts at WelcomeActivity with
		// FLAG_ACTIVITY_CLEAR_TOP.
		assertEquals("", PrefsHelper.getUserPref(main, "userid"));
		Intent relaunch = shadowOf(main).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
		assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, relaunch).setup().get();
		assertEquals("", ApiManager.userId);
		// Three seconds of looper time let the welcome screen start MainActivity, which is then
		// built from that intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
		again.findViewById(R.id.more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Once signed out, the More tab hides its logout entry.
		assertEquals(View.GONE, again.findViewById(R.id.cancel).getVisibility());
	}

	@Test
	public void aboutShowsVersion() {
		MainActivity main = openMore();
		main.findViewById(R.id.about).performClick();
		Activity about = follow(main, AboutActivity.class);
		assertEquals("V1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
	}

	@Test
	public void faqAndAgreementPages() {
		MainActivity main = openMore();
		main.findViewById(R.id.faq).performClick();
		Activity faq = follow(main, DetailActivity.class);
		assertEquals("常见问题", ((TextView) faq.findViewById(R.id.topTitle)).getText().toString());

		// The agreement is reached from registration, not from the More tab, and its page is
		// loaded into the WebView by URL.
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		reg.findViewById(R.id.agreement).performClick();
		Activity agreement = follow(reg, DetailActivity.class);
		assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.topTitle)).getText().toString());
		assertEquals("http://www.portal.example/voagreement.html",
				shadowOf((WebView) agreement.findViewById(R.id.content)).getLastLoadedUrl());
	}

	private static MainActivity openMore() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The title check confirms that the More tab is the one showing.
		assertEquals("更 多", ((TextView) main.findViewById(R.id.topTitle)).getText().toString());
		return main;
	}

	/** Builds the screen that the given one has just started, checking that it is the expected one. */
	private static Activity follow(Activity from, Class<? extends Activity> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}
}
