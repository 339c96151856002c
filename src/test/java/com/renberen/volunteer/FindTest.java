/*
 * Checks the discovery tab of MainActivity: the star volunteer and organization lists for a chosen
 * area, their rank badges and the entry points to the search lists. findTab sets ApiManager.appId
 * before building the activity, so the lists are requested for that area. It then waits until both
 * lists have finished loading.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renberen.volunteer.request.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindTest extends AppTestCase {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int badge(View row) {
		View ranking = row.findViewById(R.id.ranking);
		// Returns 0 for a row without a badge background; otherwise it returns the drawable's
		// resource id.
		return ranking.getBackground() == null ? 0 : shadowOf(ranking.getBackground()).getCreatedFromResId();
	}

	private MainActivity findTab(String areaId) throws InterruptedException {
		ApiManager.appId = areaId;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.find).performClick();
		// The list view exists only after the tab is shown, and each progress bar is hidden once
		// its list has loaded.
		waitFor(() -> main.findViewById(R.id.organizationListView) != null
				&& main.findViewById(R.id.organizationProgressBar).getVisibility() == View.GONE
				&& main.findViewById(R.id.volunteerProgressBar).getVisibility() == View.GONE);
		return main;
	}

	@Test
	public void starVolunteersAndOrganizations() throws Exception {
		MainActivity main = findTab("8ad881e94d74108d014d7414c3220004");
		assertEquals("发 现", text(main.getWindow().getDecorView(), R.id.topTitle));
		ListView volunteers = main.findViewById(R.id.volunteerListView);
		assertEquals(4, volunteers.getAdapter().getCount());
		View first = volunteers.getAdapter().getView(0, null, volunteers);
		assertEquals("姓名：张伟", text(first, R.id.name));
		assertEquals("服务时长：9小时", text(first, R.id.fwsc));
		// The expected date is derived from today minus 400 days, so the check holds on any run
		// day.
		assertEquals("注册日期：" + LocalDate.now().minusDays(400), text(first, R.id.zcrq));
		// The first three ranks get badges one, two and three; later rows get none.
		assertEquals(R.drawable.one, badge(first));
		assertEquals("姓名：李娜", text(volunteers.getAdapter().getView(1, null, volunteers), R.id.name));
		assertEquals(R.drawable.two, badge(volunteers.getAdapter().getView(1, null, volunteers)));
		assertEquals(R.drawable.three, badge(volunteers.getAdapter().getView(2, null, volunteers)));
		// Passing row 0 as convertView checks that a recycled view is rebound: the badge is
		// cleared and the text is replaced.
		View last = volunteers.getAdapter().getView(3, volunteers.getAdapter().getView(0, null, volunteers), volunteers);
		assertEquals("服务时长：3小时", text(last, R.id.fwsc));
		assertEquals(0, badge(last));
		assertTrue(volunteers.getLayoutParams().height > 0);

		ListView organizations = main.findViewById(R.id.organizationListView);
		assertEquals(3, organizations.getAdapter().getCount());
		View org = organizations.getAdapter().getView(0, null, organizations);
		assertEquals("鼓楼青协", text(org, R.id.name));
		assertEquals("服务时长：12小时", text(org, R.id.fwsc));
		assertEquals("鼓楼区青年志愿者协会成立于2008年，现有注册志愿者千余人。", text(org, R.id.zzjj));
		org.performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(OrganizationDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("O0001", detail.getStringExtra("id"));
		first.performClick();
		// Volunteer rows start no screen when clicked, unlike organization rows.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void chosenAreaDecidesListsAndEntryPoints() throws Exception {
		// Another area yields a single volunteer and a single organization, showing that the lists
		// follow appId.
		MainActivity main = findTab("320200");
		ListView volunteers = main.findViewById(R.id.volunteerListView);
		assertEquals(1, volunteers.getAdapter().getCount());
		assertEquals("姓名：赵敏", text(volunteers.getAdapter().getView(0, null, volunteers), R.id.name));
		ListView organizations = main.findViewById(R.id.organizationListView);
		assertEquals(1, organizations.getAdapter().getCount());
		assertEquals("滨湖爱心社", text(organizations.getAdapter().getView(0, null, organizations), R.id.name));
		main.findViewById(R.id.organization).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(OrganizationSearchListActivity.class.getName(), next.getComponent().getClassName());
		main.findViewById(R.id.activities).performClick();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivitiesSearchListActivity.class.getName(), next.getComponent().getClassName());
		// A default of 0 accepts either a missing extra or an explicit 0.
		assertEquals(0, next.getIntExtra("type", 0));
		main.findViewById(R.id.volunteer).performClick();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(VolunteerSearchListActivity.class.getName(), next.getComponent().getClassName());
		// With -1 as the default, this passes only if the extra was put explicitly as 0.
		assertEquals(0, next.getIntExtra("type", -1));
		// The volunteer search receives the current area id as "wjId".
		assertEquals("320200", next.getStringExtra("wjId"));
	}
}
