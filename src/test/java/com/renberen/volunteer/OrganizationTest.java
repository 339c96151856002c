/*
 * Robolectric tests of organization search, joining and leaving, and volunteer search, plus static
 * list helpers that OrganizationMyTest also uses. count and row go through adapter, which unwraps
 * a HeaderViewListAdapter, so counts and positions cover data rows and never a header or loading
 * footer. row asks for a fresh view with no convertView, so a row read after a touch reflects the
 * adapter's current data. text and touch do what MyPageTest's helpers do, but take any View, so
 * they also work on row and fragment views.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renberen.volunteer.request.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrganizationTest extends AppTestCase {
	@Test
	public void searchOrganizationsAndOpenOne() throws Exception {
		OrganizationSearchListActivity search = Robolectric.buildActivity(OrganizationSearchListActivity.class).setup().get();
		ListView list = search.findViewById(R.id.listView);
		// Three organizations are listed before any keyword is entered.
		waitFor(() -> count(list) == 3);
		((EditText) search.findViewById(R.id.keyword)).setText("无此组织");
		touch(search.findViewById(R.id.search));
		// A keyword that matches nothing empties the list and shows nodata. The next search checks
		// that nodata hides again.
		waitFor(() -> count(list) == 0);
		assertEquals(View.VISIBLE, search.findViewById(R.id.nodata).getVisibility());
		((EditText) search.findViewById(R.id.keyword)).setText("玄武");
		touch(search.findViewById(R.id.search));
		waitFor(() -> count(list) == 1);
		assertEquals(View.GONE, search.findViewById(R.id.nodata).getVisibility());
		View row = row(list, 0);
		assertEquals("南京市玄武区环保志愿服务队", text(row, R.id.name));
		assertEquals("成立日期：2012-06-01", text(row, R.id.setupDate));
		assertEquals("地址：江苏省 南京市 玄武区", text(row, R.id.areaAllName));

		row.performClick();
		OrganizationDetailActivity detail = Robolectric.buildActivity(OrganizationDetailActivity.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		waitFor(() -> detail.findViewById(R.id.contentLinearLayout).getVisibility() == View.VISIBLE);
		assertEquals("南京市玄武区环保志愿服务队", text(detail.getWindow().getDecorView(), R.id.organizationcname));
		assertEquals("1人", text(detail.getWindow().getDecorView(), R.id.zyznum));
		// The recommendation block stays hidden here. In the member case below the grid holds two
		// items.
		assertEquals(View.GONE, detail.findViewById(R.id.recommendOrganizationLinearLayout).getVisibility());
		touch(detail.findViewById(R.id.join));
		// With no sign-in in this test, join opens the login screen instead of sending a request.
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myOrganizationQuitThenJoinAgain() throws Exception {
		signInVolunteer();
		// The type extra 1 turns the search screen into the signed-in user's own organizations,
		// with its own title and no search bar.
		OrganizationSearchListActivity mine = Robolectric.buildActivity(OrganizationSearchListActivity.class,
				new Intent().putExtra("type", 1)).setup().get();
		assertEquals("我的组织", text(mine.getWindow().getDecorView(), R.id.topTitle));
		assertEquals(View.GONE, mine.findViewById(R.id.searchRelativeLayout).getVisibility());
		ListView list = mine.findViewById(R.id.listView);
		waitFor(() -> count(list) == 1);
		assertEquals("南京市鼓楼区青年志愿者协会", text(row(list, 0), R.id.name));

		row(list, 0).performClick();
		OrganizationDetailActivity detail = Robolectric.buildActivity(OrganizationDetailActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		GridView recommended = detail.findViewById(R.id.gridView);
		TextView join = detail.findViewById(R.id.join);
		// Both conditions are waited on together: the button label and the recommendation grid.
		waitFor(() -> join.getText().toString().equals("退出") && count(recommended) == 2);
		assertEquals("玄武环保队", text(row(recommended, 0), R.id.name));
		assertEquals("滨湖爱心社", text(row(recommended, 1), R.id.name));

		touch(join);
		waitFor(() -> join.getText().toString().equals("我要加入"));
		assertEquals("已退出该组织", ShadowToast.getTextOfLatestToast());
		touch(join);
		waitFor(() -> join.getText().toString().equals("待审核"));
		assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
		// Join and quit alternate on the same button. After a request it shows the pending label
		// and is disabled, so it cannot be sent twice.
		assertFalse(join.isEnabled());
	}

	@Test
	public void searchVolunteers() throws Exception {
		signInVolunteer();
		VolunteerSearchListActivity search = Robolectric.buildActivity(VolunteerSearchListActivity.class,
				new Intent().putExtra("type", 0).putExtra("wjId", ApiManager.appId)).setup().get();
		ListView list = search.findViewById(R.id.listView);
		waitFor(() -> count(list) == 3);
		((EditText) search.findViewById(R.id.keyword)).setText("赵");
		touch(search.findViewById(R.id.search));
		waitFor(() -> count(list) == 1);
		View row = row(list, 0);
		assertEquals("姓名：赵敏", text(row, R.id.name));
		// The registration date is computed relative to today, 50 days back.
		assertEquals("注册日期：" + java.time.LocalDate.now().minusDays(50), text(row, R.id.zcrq));
		assertEquals(View.VISIBLE, row.findViewById(R.id.add).getVisibility());
	}

	/** Rows of a list or grid, without a list's header and footer. */
	static int count(android.widget.AbsListView list) {
		return adapter(list).getCount();
	}

	static View row(android.widget.AbsListView list, int position) {
		// A null convertView makes the adapter build a new row instead of reusing one.
		return adapter(list).getView(position, null, list);
	}

	private static ListAdapter adapter(android.widget.AbsListView list) {
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		// ListView wraps its adapter once headers or footers are added, while GridView is read
		// directly, hence the instanceof check.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
