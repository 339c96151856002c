/*
 * Robolectric tests of the main screen's "my" tab. The signed-in runs check the volunteer summary
 * card, the business-card and credentials screens it opens, and the paged service-time list; the
 * signed-out run checks that each entry opens the login screen instead. The static helpers are
 * also used by other test classes: text reads a TextView, follow builds whatever activity the last
 * click started, and touch sends a raw touch. ApiManager.pageSize is a shared static, so the test
 * that shrinks it restores it in finally.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.widget.ListPageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyPageTest extends AppTestCase {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each call follows one
		// launch. Checking the component first fails clearly before the wrong class is built.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// before callers read them.
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static void touch(View v) {
		// dispatchTouchEvent goes through any touch listener and through onTouchEvent, which
		// performs the click on ACTION_UP. performClick would reach only the click listener.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Main's 我的 tab for the signed-in volunteer, once reply 103 has filled the card. */
	static MainActivity myPage() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.my).performClick();
		// The null check covers the time before the tab's views are attached. Non-empty name text
		// is the sign that the card has been filled.
		waitFor(() -> main.findViewById(R.id.zyzname) != null && text(main, R.id.zyzname).length() > 0);
		return main;
	}

	@Test
	public void myTabShowsVolunteerSummary() throws Exception {
		signInVolunteer();
		MainActivity main = myPage();
		assertEquals("我 的", text(main, R.id.topTitle));
		assertEquals("张伟", text(main, R.id.zyzname));
		// The date is computed from today, so the fixture's 400-day-old join date keeps matching
		// as time passes.
		assertEquals("加入日期 " + LocalDate.now().minusDays(400), text(main, R.id.insertTime));
		assertEquals("9", text(main, R.id.fwsc));
		assertEquals(4.5f, ((RatingBar) main.findViewById(R.id.ratingBar)).getRating(), 0.01);
		assertEquals(View.VISIBLE, main.findViewById(R.id.contentRelativeLayout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
	}

	@Test
	public void businessCardAndCredentials() throws Exception {
		signInVolunteer();
		MainActivity main = myPage();
		// The dropdown must be visible before its businessCard entry is clicked.
		touch(main.findViewById(R.id.left));
		assertEquals(View.VISIBLE, main.findViewById(R.id.leftDropdown).getVisibility());
		main.findViewById(R.id.businessCard).performClick();
		BusinessCardActivity card = follow(main, BusinessCardActivity.class);
		waitFor(() -> text(card, R.id.zyzname).length() > 0);
		assertEquals("320106000001", text(card, R.id.zyznumber));
		assertEquals("男", text(card, R.id.sex));
		assertEquals("鼓楼区", text(card, R.id.address));
		assertEquals("13800000001", text(card, R.id.phone));
		assertEquals("9小时", text(card, R.id.fwsc));

		main.findViewById(R.id.credentials).performClick();
		CredentialsActivity credentials = follow(main, CredentialsActivity.class);
		// These asserts come straight after setup with no waitFor, so this screen must show its
		// values as soon as it is built.
		assertEquals("张伟", text(credentials, R.id.zyzname));
		assertEquals("男", text(credentials, R.id.sex));
		assertEquals("鼓楼区", text(credentials, R.id.address));
		assertEquals(LocalDate.now().minusDays(400).toString(), text(credentials, R.id.insertTime));
		assertEquals("320106000001", text(credentials, R.id.zyznumber));
	}

	@Test
	public void serviceTimeListPagesToTheEnd() throws Exception {
		signInVolunteer();
		int size = ApiManager.pageSize;
		// A page size of 1 splits the two service records over two loads, which puts the paging
		// path under test.
		ApiManager.pageSize = 1;
		try {
			MainActivity main = myPage();
			main.findViewById(R.id.serviceTime).performClick();
			ServiceTimeListActivity list = follow(main, ServiceTimeListActivity.class);
			assertEquals("服务时长：9小时", text(list, R.id.fwsc));
			ListPageView rows = list.findViewById(R.id.listView);
			// The list has header/footer views, so its adapter is a HeaderViewListAdapter.
			// Unwrapping it makes getCount and positions cover data rows only.
			ListAdapter adapter = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
			waitFor(() -> adapter.getCount() == 1);
			View row = adapter.getView(0, null, rows);
			assertEquals("社区义诊协助", ((TextView) row.findViewById(R.id.name)).getText().toString());
			assertEquals("服务时长：3小时", ((TextView) row.findViewById(R.id.fwsc)).getText().toString());
			assertEquals("服务地点：玄武区社区服务中心", ((TextView) row.findViewById(R.id.fwarea)).getText().toString());

			// onScroll(first 0, visible 2, total 2) reports that the bottom is in view, and the
			// IDLE state then imitates the scroll stopping there. The test relies on this pair to
			// load page two.
			rows.onScroll(rows, 0, 2, 2);
			rows.onScrollStateChanged(rows, ListView.OnScrollListener.SCROLL_STATE_IDLE);
			// The footer is also expected to be gone once the last page has arrived.
			waitFor(() -> adapter.getCount() == 2 && rows.getFooterViewsCount() == 0);
			row = adapter.getView(1, null, rows);
			assertEquals("城市马拉松赛事服务", ((TextView) row.findViewById(R.id.name)).getText().toString());
			assertEquals("服务时长：6小时", ((TextView) row.findViewById(R.id.fwsc)).getText().toString());
		} finally {
			// Restored even when an assert fails, so later tests see the normal page size.
			ApiManager.pageSize = size;
		}
	}

	@Test
	public void signedOutEntriesOpenLogin() throws Exception {
		// Nothing signs in here, so every entry below is expected to start LoginActivity. The
		// title check shows the tab switch itself was refused.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.my).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("首 页", text(main, R.id.topTitle));
		main.findViewById(R.id.businessCard).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.more).performClick();
		// Runs the work posted by the more button so that the info entry can be clicked.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.info).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
