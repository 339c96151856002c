/*
 * Tests private messages: InformationListActivity's inbox and outbox, writing through
 * InformationAddActivity from the friend list or as a reply, attaching a picture, and deleting.
 * The FriendsTest helpers read rows and wait on lists and toasts; inbox opens the list on its
 * inbox, and outbox switches tabs and waits for the OutboxListFragment. Tests change the signed-in
 * user by setting ApiManager.userId and infoId to U0002 and V0002 to look at the other side of a
 * conversation. The temporary folder holds the picture files made by CircleTest.photo.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.renberen.volunteer.request.ApiManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renberen.volunteer.CircleTest.photo;
import static com.renberen.volunteer.FriendsTest.confirm;
import static com.renberen.volunteer.FriendsTest.next;
import static com.renberen.volunteer.FriendsTest.row;
import static com.renberen.volunteer.FriendsTest.text;
import static com.renberen.volunteer.FriendsTest.waitRows;
import static com.renberen.volunteer.FriendsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTestCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static InformationListActivity inbox(int count) throws InterruptedException {
		InformationListActivity messages = Robolectric.buildActivity(InformationListActivity.class).setup().get();
		waitRows(messages, count);
		return messages;
	}

	private static void outbox(InformationListActivity messages, int count) throws InterruptedException {
		messages.findViewById(R.id.outbox).performClick();
		// The tab swaps fragments, so the fragment type is checked before counting rows, which
		// would otherwise still count the inbox.
		waitFor(() -> messages.getSupportFragmentManager().findFragmentById(R.id.content) instanceof OutboxListFragment);
		waitRows(messages, count);
	}

	private static void send(InformationAddActivity add, String content) throws InterruptedException {
		((EditText) add.findViewById(R.id.content)).setText(content);
		add.findViewById(R.id.send).performClick();
		// The send button is disabled right after the tap, before the answer arrives.
		assertFalse(add.findViewById(R.id.send).isEnabled());
		waitFor(add::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inboxAndOutbox() throws Exception {
		signInVolunteer();
		InformationListActivity messages = inbox(1);
		View row = row(messages, 0);
		assertEquals("李娜", text(row, R.id.name));
		assertEquals("明天的地铁站引导记得带上志愿者证。", text(row, R.id.content));
		// Only received messages offer a reply button.
		assertEquals(View.VISIBLE, row.findViewById(R.id.reply).getVisibility());
		outbox(messages, 1);
		row = row(messages, 0);
		assertEquals("李娜", text(row, R.id.name));
		assertEquals("收到，明早七点地铁站见。", text(row, R.id.content));
		assertEquals(View.GONE, row.findViewById(R.id.reply).getVisibility());
		// The selected tab is drawn in blue and the other in dark gray.
		assertEquals(messages.getResources().getColor(R.color.blue), messages.outboxTab.getCurrentTextColor());
		assertEquals(messages.getResources().getColor(R.color.darkgray), messages.inboxTab.getCurrentTextColor());
	}

	@Test
	public void sendToFriendWithPicture() throws Exception {
		signInVolunteer();
		MyFriendsListActivity friends = Robolectric.buildActivity(MyFriendsListActivity.class).setup().get();
		waitRows(friends, 1);
		row(friends, 0).performClick();
		Intent intent = next(friends, InformationAddActivity.class);
		// Tapping a friend's row opens the composer addressed to that friend's id.
		assertEquals("V0002", intent.getStringExtra("acceptorId"));
		InformationAddActivity add = Robolectric.buildActivity(InformationAddActivity.class, intent).setup().get();
		// An empty message is refused with a toast.
		add.findViewById(R.id.send).performClick();
		waitToast("请输入消息内容");
		add.findViewById(R.id.add).performClick();
		Intent picker = next(add, PhotoWallActivity.class);
		// The photo picker returns two paths but only one picture is allowed, so a toast reports
		// the limit and the grid's adapter holds one item.
		shadowOf(add).receiveResult(picker, 10, new Intent().putExtra("code", 100)
				.putStringArrayListExtra("paths", new ArrayList<String>(Arrays.asList(photo(folder, "a.png"), photo(folder, "b.png")))));
		waitToast("最多可添加1张图片。");
		assertEquals(1, ((GridView) add.findViewById(R.id.main_gridView)).getAdapter().getCount());
		send(add, "这是活动现场照片");

		InformationListActivity messages = inbox(1);
		// The sent message joins the one existing outbox message and is listed first.
		outbox(messages, 2);
		View row = row(messages, 0);
		assertEquals("这是活动现场照片", text(row, R.id.content));
		row.findViewById(R.id.image).performClick();
		List<String> pictures = next(messages, PictureViewPagerActivity.class).getStringArrayListExtra("list");
		// The picture was stored on the server under an upload name, which is matched with the
		// pattern from CircleTest.image.
		assertTrue(pictures.get(0), pictures.get(0).matches(CircleTest.image("upload\\d+\\.png")));
	}

	@Test
	public void replyFromInbox() throws Exception {
		signInVolunteer();
		InformationListActivity messages = inbox(1);
		row(messages, 0).findViewById(R.id.reply).performClick();
		Intent intent = next(messages, InformationAddActivity.class);
		assertEquals("V0002", intent.getStringExtra("acceptorId"));
		send(Robolectric.buildActivity(InformationAddActivity.class, intent).setup().get(), "好的，我会准时到");

		// Acting as the recipient, the reply appears first in her inbox, ahead of the message she
		// already had.
		ApiManager.userId = "U0002";
		ApiManager.infoId = "V0002";
		InformationListActivity hers = inbox(2);
		assertEquals("张伟", text(row(hers, 0), R.id.name));
		assertEquals("好的，我会准时到", text(row(hers, 0), R.id.content));
	}

	@Test
	public void deleteFromInboxAndOutbox() throws Exception {
		signInVolunteer();
		InformationListActivity messages = inbox(1);
		row(messages, 0).findViewById(R.id.delete).performClick();
		confirm("确定删除该消息吗？");
		waitToast("删除成功");
		waitRows(messages, 0);
		outbox(messages, 1);
		row(messages, 0).findViewById(R.id.delete).performClick();
		confirm("确定删除该消息吗？");
		waitRows(messages, 0);

		// Deleting on one side leaves the other side's copies: the recipient still has the message
		// she received and the one she sent.
		ApiManager.userId = "U0002";
		ApiManager.infoId = "V0002";
		InformationListActivity hers = inbox(1);
		assertEquals("收到，明早七点地铁站见。", text(row(hers, 0), R.id.content));
		outbox(hers, 1);
	}
}
