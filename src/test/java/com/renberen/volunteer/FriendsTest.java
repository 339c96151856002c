/*
 * Drives the friends screens through Robolectric against the test server: the friend list and its
 * new-request badge, search-and-add, accepting and refusing requests, and deleting a friend. Each
 * test signs in a volunteer, builds an activity, then uses the static helpers to read rows, fire
 * clicks or touches, and wait until a list or toast reaches the expected state, because answers
 * arrive asynchronously. A click does not launch the next screen by itself: next reads the started
 * intent, the test builds the activity from it, and results are passed back with receiveResult.
 * MessagesTest imports these static helpers too.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends AppTestCase {

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Dispatches a press and then a release at the view's origin, so handlers fed by touch events,
	 * and not only click listeners, receive a complete tap.
	 */
	static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/**
	 * Takes the next started intent from the shadow and checks its target class; if nothing was
	 * started, next is null and the call fails on getComponent.
	 */
	static Intent next(Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	static ListAdapter rows(Activity a) {
		ListAdapter rows = ((ListView) a.findViewById(R.id.listView)).getAdapter();
		// Unwrapping the HeaderViewListAdapter makes positions and counts refer to data rows only,
		// without header or footer views.
		return rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows;
	}

	static View row(Activity a, int position) {
		// Passing a null convertView inflates a fresh view from the adapter's data as it is now,
		// so callers fetch the row again after a wait to see changed state.
		return rows(a).getView(position, null, (ListView) a.findViewById(R.id.listView));
	}

	/** Waits for the list to be shown again with the given number of rows. */
	static void waitRows(Activity a, int count) throws InterruptedException {
		// Requiring visibility as well as the count means a hidden list does not end the wait,
		// even if its old row count already matches.
		waitFor(() -> a.findViewById(R.id.listView).getVisibility() == View.VISIBLE && rows(a).getCount() == count);
	}

	/**
	 * Must be called after the click that opens the dialog; it checks the latest AlertDialog's
	 * message and then presses its positive button.
	 */
	static void confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	static void waitToast(String text) throws InterruptedException {
		// Only the most recent toast is compared, so a later toast with other text hides an
		// earlier match.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Signs in, opens the friend list and waits for the single friend the server starts with;
	 * every test except refuseRequest starts from this one row.
	 */
	private MyFriendsListActivity friends() throws InterruptedException {
		signInVolunteer();
		MyFriendsListActivity friends = Robolectric.buildActivity(MyFriendsListActivity.class).setup().get();
		waitRows(friends, 1);
		return friends;
	}

	@Test
	public void listShowsFriendsAndNewRequestCount() throws Exception {
		MyFriendsListActivity friends = friends();
		View row = row(friends, 0);
		assertEquals("姓名：李娜", text(row, R.id.name));
		assertEquals("服务时长：6小时", text(row, R.id.timeLength));
		// The dates are relative to today, so the expected values are computed the same way:
		// registration 300 days ago and friendship 89 days ago at 10:00.
		assertEquals("注册日期：" + LocalDate.now().minusDays(300), text(row, R.id.regTime));
		assertEquals(LocalDate.now().minusDays(89) + " 10:00 成为好友", text(row, R.id.addFriendTime));
		// The new-request badge is filled separately from the list, so it gets its own wait.
		waitFor(() -> friends.findViewById(R.id.newNum).getVisibility() == View.VISIBLE);
		assertEquals("1", text(friends.getWindow().getDecorView(), R.id.newNum));
	}

	@Test
	public void addFriendFromVolunteerSearch() throws Exception {
		MyFriendsListActivity friends = friends();
		touch(friends.findViewById(R.id.add));
		VolunteerSearchListActivity search = Robolectric.buildActivity(VolunteerSearchListActivity.class,
				next(friends, VolunteerSearchListActivity.class)).setup().get();
		assertEquals("添加好友", text(search.getWindow().getDecorView(), R.id.topTitle));
		waitRows(search, 3);
		View zhaoMin = row(search, 2);
		assertEquals("姓名：赵敏", text(zhaoMin, R.id.name));
		// Of the three search results, the first shows no add button and the third does; after the
		// request is sent, the third row replaces its add button with the verification marker.
		assertEquals(View.VISIBLE, zhaoMin.findViewById(R.id.add).getVisibility());
		assertEquals(View.GONE, row(search, 0).findViewById(R.id.add).getVisibility());
		zhaoMin.findViewById(R.id.add).performClick();
		waitToast("好友申请已发送");
		// The row is inflated again inside the condition, because the view taken earlier does not
		// change when the data does.
		waitFor(() -> row(search, 2).findViewById(R.id.verification).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, row(search, 2).findViewById(R.id.add).getVisibility());
	}

	@Test
	public void acceptRequestMakesAFriend() throws Exception {
		MyFriendsListActivity friends = friends();
		friends.findViewById(R.id.newFriends).performClick();
		Intent intent = next(friends, NewFriendsListActivity.class);
		NewFriendsListActivity requests = Robolectric.buildActivity(NewFriendsListActivity.class, intent).setup().get();
		waitRows(requests, 1);
		View row = row(requests, 0);
		assertEquals("王强", text(row, R.id.name));
		row.findViewById(R.id.agree).performClick();
		waitToast("已添加为好友");
		waitRows(requests, 0);
		touch(requests.findViewById(R.id.back));
		// Back only finishes the request screen. The result is delivered by hand with
		// RESULT_CANCELED, and the friend list is still expected to reload and show the new
		// friend.
		shadowOf(friends).receiveResult(intent, Activity.RESULT_CANCELED, null);
		waitRows(friends, 2);
		assertEquals("姓名：王强", text(row(friends, 1), R.id.name));
		waitFor(() -> friends.findViewById(R.id.newNum).getVisibility() == View.GONE);
	}

	@Test
	public void refuseRequest() throws Exception {
		signInVolunteer();
		// Built without an intent, the request screen is opened directly rather than from the
		// friend list.
		NewFriendsListActivity requests = Robolectric.buildActivity(NewFriendsListActivity.class).setup().get();
		waitRows(requests, 1);
		row(requests, 0).findViewById(R.id.reject).performClick();
		waitToast("已拒绝该好友申请");
		waitRows(requests, 0);
		MyFriendsListActivity friends = friends();
		// Opening the friend list again checks that the badge stays hidden once no request is
		// pending.
		assertEquals(View.GONE, friends.findViewById(R.id.newNum).getVisibility());
	}

	@Test
	public void deleteFriend() throws Exception {
		MyFriendsListActivity friends = friends();
		row(friends, 0).findViewById(R.id.del).performClick();
		// The server is asked to delete only after the confirmation dialog is accepted.
		confirm("确定要删除好友吗？");
		waitToast("已删除该好友");
		waitRows(friends, 0);
	}
}
