/*
 * Drives the activity list, search, detail and enrolment screens through Robolectric against the
 * freshly seeded server that AppTestCase starts for each test. It checks the rows, titles and
 * button states that the seeded data produces. Each test either builds a screen directly or takes
 * the one that HomeTest.next returns for the intent the previous screen started. Answers arrive
 * asynchronously, so every check that depends on them runs after waitFor has pumped the paused
 * main looper. Signing in only sets ApiManager's static user fields, so a test that switches user
 * builds new activities afterwards.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.widget.ListPageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.renberen.volunteer.HomeTest.list;
import static com.renberen.volunteer.HomeTest.names;
import static com.renberen.volunteer.HomeTest.next;
import static com.renberen.volunteer.HomeTest.scrollToEnd;
import static com.renberen.volunteer.HomeTest.settle;
import static com.renberen.volunteer.HomeTest.text;
import static com.renberen.volunteer.HomeTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ActivitiesTest extends AppTestCase {
	@Test
	public void keywordSearchFromTheMenu() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The search entry sits in a dropdown that must be visible before its item is clicked.
		touch(main.findViewById(R.id.left));
		assertEquals(View.VISIBLE, main.findViewById(R.id.leftDropdown).getVisibility());
		main.findViewById(R.id.activitiesSearch).performClick();
		ActivitiesSearchListActivity search = next(main, ActivitiesSearchListActivity.class);
		// With the default page size, the unfiltered first page fills ten rows.
		waitFor(() -> names(list(search)).size() == 10);
		assertEquals(View.VISIBLE, search.findViewById(R.id.searchRelativeLayout).getVisibility());

		// The keyword narrows the list to three matches, kept in the server's order.
		search(search, "宣传");
		waitFor(() -> names(list(search)).size() == 3);
		assertEquals(Arrays.asList("垃圾分类入户宣传", "无偿献血宣传", "太湖湿地环保宣传"), names(list(search)));
		search(search, "不存在的活动");
		// A search with no match shows the no-data view and leaves the list empty.
		waitFor(() -> search.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
		assertEquals(0, names(list(search)).size());
	}

	@Test
	public void myOrganizationsAndTodaysListsFromTheirEntryPoints() throws Exception {
		signInVolunteer();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clicking before the listener is attached would start nothing, and the next started
		// intent would be missing.
		waitFor(() -> main.findViewById(R.id.mytoday).hasOnClickListeners());
		main.findViewById(R.id.mytoday).performClick();
		// Today's list is a subset of the full "my activities" list checked on the next line.
		assertEquals(Arrays.asList("图书馆图书整理", "地铁站文明引导"), openedList(main, "今日我参加的活动"));
		assertEquals(Arrays.asList("社区义诊协助", "城市马拉松赛事服务", "图书馆图书整理", "地铁站文明引导"), myActivities(main));

		signInOrganization();
		// A new MainActivity is needed because the organization sign-in only affects screens built
		// after it.
		MainActivity org = Robolectric.buildActivity(MainActivity.class).setup().get();
		org.findViewById(R.id.my).performClick();
		// The organization entry exists only once the My tab has been shown.
		waitFor(() -> org.findViewById(R.id.organizationActivities) != null);
		org.findViewById(R.id.organizationActivities).performClick();
		// Built from the started intent directly instead of through openedList, so the search
		// bar's visibility is not asserted for this list.
		ActivitiesSearchListActivity search = (ActivitiesSearchListActivity) Robolectric.buildActivity(
				ActivitiesSearchListActivity.class, shadowOf(org).getNextStartedActivity()).setup().get();
		waitFor(() -> names(list(search)).size() > 0);
		assertEquals("组织活动", text(search, R.id.topTitle));
		assertEquals(Arrays.asList("博物馆讲解服务", "无偿献血宣传", "城市马拉松赛事服务", "地铁站文明引导", "社区敬老院陪伴服务"),
				names(list(search)));
		// For an organization, a row opens the organization's own detail screen and passes the
		// activity id as the "id" extra.
		row(list(search), 0).performClick();
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(OrganizationActivitiesDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("A0011", detail.getStringExtra("id"));
	}

	@Test
	public void enrolFromAHomeListRowShowsInMyActivities() throws Exception {
		signInVolunteer();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> names(list(main)).size() == 10);
		assertEquals("博物馆讲解服务", names(list(main)).get(1));
		// Row 1 is the activity whose name was just asserted, so its detail must show the same
		// name.
		row(list(main), 1).performClick();
		ActivitiesDetailActivity detail = next(main, ActivitiesDetailActivity.class);
		waitFor(() -> text(detail, R.id.name).length() > 0);
		assertEquals("博物馆讲解服务", text(detail, R.id.name));
		assertEquals("鼓楼区博物馆", text(detail, R.id.fwarea));
		assertEquals("已招募0人/计划招募6人", text(detail, R.id.zmqk));
		assertEquals("我要加入", text(detail, R.id.enroll));

		// After a successful enrolment the button shows the pending state and is disabled. The
		// activity then heads the "my activities" list.
		touch(detail.findViewById(R.id.enroll));
		waitFor(() -> text(detail, R.id.enroll).equals("待审核"));
		assertEquals("报名成功，请等待审核", ShadowToast.getTextOfLatestToast());
		assertFalse(detail.findViewById(R.id.enroll).isEnabled());
		assertEquals("博物馆讲解服务", myActivities(main).get(0));
	}

	@Test
	public void enrolButtonFollowsTheUserAndTheEnrolmentState() throws Exception {
		ActivitiesDetailActivity signedOut = detail("A0011");
		assertEquals("我要加入", text(signedOut, R.id.enroll));
		// When signed out, enrolling starts LoginActivity for a result with request code 1 instead
		// of sending a request.
		touch(signedOut.findViewById(R.id.enroll));
		ShadowActivity.IntentForResult login = shadowOf(signedOut).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(1, login.requestCode);

		signInVolunteer();
		ActivitiesDetailActivity joined = detail("A0004");
		assertEquals("已加入", text(joined, R.id.enroll));
		assertFalse(joined.findViewById(R.id.enroll).isEnabled());
		// The button is disabled, so the touch sends nothing; settle flushes any pending work
		// before checking that no toast appeared.
		touch(joined.findViewById(R.id.enroll));
		settle();
		assertNull(ShadowToast.getTextOfLatestToast());
		ActivitiesDetailActivity closed = detail("A0012");
		assertEquals("不在招募中", text(closed, R.id.enroll));
		assertFalse(closed.findViewById(R.id.enroll).isEnabled());

		signInOrganization();
		// An organization user gets no enrol button at all.
		assertEquals(View.GONE, detail("A0011").findViewById(R.id.enroll).getVisibility());
	}

	@Test
	public void aNewSearchStartsAgainFromTheFirstPage() throws Exception {
		int pageSize = ApiManager.pageSize;
		// A page size of 2 forces paging with few rows. The field is static, so it is restored in
		// finally.
		ApiManager.pageSize = 2;
		try {
			ActivitiesSearchListActivity search = Robolectric.buildActivity(ActivitiesSearchListActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), ActivitiesSearchListActivity.class)).setup().get();
			waitFor(() -> names(list(search)).size() == 2);
			scrollToEnd(list(search));
			// Scrolling to the end appends the second page: 2 + 2 = 4 rows.
			waitFor(() -> names(list(search)).size() == 4);

			search(search, "宣传");
			waitFor(() -> list(search).getVisibility() == View.VISIBLE);
			// A new search starts from page one, so only two rows show instead of the four loaded
			// before.
			assertEquals(Arrays.asList("垃圾分类入户宣传", "无偿献血宣传"), names(list(search)));
			scrollToEnd(list(search));
			// The third match arrives as a one-row page, giving 3 rows.
			waitFor(() -> names(list(search)).size() == 3);
			assertEquals("太湖湿地环保宣传", names(list(search)).get(2));
			scrollToEnd(list(search));
			settle();
			// Scrolling again past the last match adds nothing, so the count stays 3.
			assertEquals(3, names(list(search)).size());

			search(search, "");
			waitFor(() -> list(search).getVisibility() == View.VISIBLE);
			// An empty keyword returns the unfiltered list, again from page one.
			assertEquals(Arrays.asList("关爱残障人士运动会", "博物馆讲解服务"), names(list(search)));
			scrollToEnd(list(search));
			waitFor(() -> names(list(search)).size() == 4);
			assertEquals("垃圾分类入户宣传", names(list(search)).get(2));
		} finally {
			ApiManager.pageSize = pageSize;
		}
	}

	private static void search(ActivitiesSearchListActivity search, String keyword) {
		((EditText) search.findViewById(R.id.keyword)).setText(keyword);
		touch(search.findViewById(R.id.search));
		// The list is hidden as soon as a search starts, which is why callers wait for it to
		// become visible again.
		assertEquals(View.GONE, list(search).getVisibility());
	}

	private static ActivitiesDetailActivity detail(String id) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailActivity.class).putExtra("id", id);
		ActivitiesDetailActivity detail = Robolectric.buildActivity(ActivitiesDetailActivity.class, intent).setup().get();
		// The name field is filled only once the detail answer arrives, so a non-empty name marks
		// the screen as loaded.
		waitFor(() -> text(detail, R.id.name).length() > 0);
		return detail;
	}

	/** A row of the list as its adapter draws it, with the row's click listener. */
	private static View row(ListPageView lv, int position) {
		// A null convertView makes the adapter inflate and bind a fresh row, including its click
		// listener.
		return lv.getAdapter().getView(position, null, lv);
	}

	/** Opens My tab's "my activities" and returns the names it lists. */
	private static List<String> myActivities(MainActivity main) throws InterruptedException {
		main.findViewById(R.id.my).performClick();
		// The My tab's content appears only after the tab is shown, so the entry is awaited before
		// it is clicked.
		waitFor(() -> main.findViewById(R.id.myActivities) != null);
		main.findViewById(R.id.myActivities).performClick();
		return openedList(main, "我的活动");
	}

	/** Builds the list screen that the activity started, checks its title and returns its rows. */
	private static List<String> openedList(Activity from, String title) throws InterruptedException {
		ActivitiesSearchListActivity search = next(from, ActivitiesSearchListActivity.class);
		waitFor(() -> names(list(search)).size() > 0);
		assertEquals(title, text(search, R.id.topTitle));
		// Lists opened from these entry points hide the search bar, unlike the menu's search list.
		assertEquals(View.GONE, search.findViewById(R.id.searchRelativeLayout).getVisibility());
		return names(list(search));
	}
}
