/*
 * Exercises the circle post screens against the per-test server: listing and paging, publishing
 * with photos, praise, comments, deletion, the picture pager and sharing. Every test signs in as
 * the seeded volunteer through circles(), which waits until the expected number of rows is listed.
 * Rows are drawn fresh from the adapter with FriendsTest.row, so after an action a test fetches
 * the row again to see the redrawn state. Robolectric does not run started activities, so
 * child-screen results are fed back by hand with receiveResult.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.widget.ListPageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static com.renberen.volunteer.FriendsTest.confirm;
import static com.renberen.volunteer.FriendsTest.next;
import static com.renberen.volunteer.FriendsTest.row;
import static com.renberen.volunteer.FriendsTest.text;
import static com.renberen.volunteer.FriendsTest.touch;
import static com.renberen.volunteer.FriendsTest.waitRows;
import static com.renberen.volunteer.FriendsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleTest extends AppTestCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Signs in before building the list, so the list's requests are made as the volunteer; the
	 * count must match the seeded posts visible on the first page.
	 */
	private CircleListActivity circles(int count) throws InterruptedException {
		signInVolunteer();
		CircleListActivity circles = Robolectric.buildActivity(CircleListActivity.class).setup().get();
		waitRows(circles, count);
		return circles;
	}

	static String image(String name) {
		// Builds a picture URL on the running server's port, so expected values match what the app
		// was given.
		return "http://127.0.0.1:" + server.getPort() + "/szyfwpt/images/" + name;
	}

	static int background(View v) {
		Drawable d = v.getBackground();
		// Returns the resource id the drawable was created from, so backgrounds can be compared
		// with R.drawable constants.
		return shadowOf(d).getCreatedFromResId();
	}

	/** A picture file as the photo picker hands it over. */
	static String photo(TemporaryFolder folder, String name) throws Exception {
		File file = folder.newFile(name);
		// A small but real PNG, so the app can decode and upload it.
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getAbsolutePath();
	}

	/** Opens the row's picture cell and returns the pager's intent. */
	static Intent openPicture(Activity a, View row, int cell) {
		GridView grid = row.findViewById(R.id.gridView);
		// A null convertView inflates a fresh cell whose click starts the pager.
		grid.getAdapter().getView(cell, null, grid).performClick();
		return next(a, PictureViewPagerActivity.class);
	}

	@Test
	public void listShowsPostsAndPages() throws Exception {
		// One post per page lets two seeded posts exercise paging.
		ApiManager.pageSize = 1;
		try {
			CircleListActivity circles = circles(1);
			View row = row(circles, 0);
			assertEquals("李娜", text(row, R.id.name));
			assertEquals("今天的义诊好多居民来咨询，辛苦但很充实！", text(row, R.id.content));
			assertEquals("张伟觉得很赞", text(row, R.id.praiser));
			ListView comments = row.findViewById(R.id.listView);
			assertEquals("张伟：辛苦啦，为你点赞", text(comments.getAdapter().getView(0, null, comments), R.id.content));
			assertEquals(View.VISIBLE, row.findViewById(R.id.gridView).getVisibility());
			ListPageView list = circles.findViewById(R.id.listView);
			// The arguments report rows 0 to 1 visible out of 2, so the last row is on screen. The
			// idle scroll state that follows triggers loading the next page.
			list.onScroll(list, 0, 2, 2);
			list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			waitRows(circles, 2);
			assertEquals("城市马拉松顺利结束，感谢所有志愿者伙伴。", text(row(circles, 1), R.id.content));
			assertEquals(View.GONE, row(circles, 1).findViewById(R.id.gridView).getVisibility());
			list.onScroll(list, 0, 3, 3);
			list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			// A further scroll to the end, with only two posts, must find no next page.
			assertFalse(circles.hasNextPage());
		} finally {
			ApiManager.pageSize = 10;
		}
	}

	@Test
	public void publishWithPhotos() throws Exception {
		CircleListActivity circles = circles(2);
		touch(circles.findViewById(R.id.add));
		Intent addIntent = next(circles, CircleAddActivity.class);
		CircleAddActivity add = Robolectric.buildActivity(CircleAddActivity.class, addIntent).setup().get();
		add.findViewById(R.id.send).performClick();
		// Empty content is rejected with a toast before anything is sent.
		waitToast("请输入要发表的内容");
		add.findViewById(R.id.add).performClick();
		Intent picker = next(add, PhotoWallActivity.class);
		File square = folder.newFile("b.png");
		// A 1280×1280 image checks that uploads are scaled down; the width of each stored picture
		// is asserted to be at most 640.
		ImageIO.write(new BufferedImage(1280, 1280, BufferedImage.TYPE_INT_RGB), "png", square);
		// Mimics the photo picker's answer: code 100 plus a "paths" list, delivered for request
		// code 10.
		Intent picked = new Intent().putExtra("code", 100)
				.putStringArrayListExtra("paths", new ArrayList<String>(Arrays.asList(photo(folder, "a.png"), square.getPath())));
		shadowOf(add).receiveResult(picker, 10, picked);
		assertEquals(2, ((GridView) add.findViewById(R.id.main_gridView)).getAdapter().getCount());
		((EditText) add.findViewById(R.id.content)).setText("植树节活动圆满结束");
		add.findViewById(R.id.send).performClick();
		// The send button is disabled while the upload runs, so a second tap cannot post twice.
		assertFalse(add.findViewById(R.id.send).isEnabled());
		waitFor(add::isFinishing);
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1002, shadowOf(add).getResultCode());
		// Result code 1002 is what makes the list reload; the test feeds it back by hand.
		shadowOf(circles).receiveResult(addIntent, 1002, null);
		waitRows(circles, 3);
		View row = row(circles, 0);
		assertEquals("植树节活动圆满结束", text(row, R.id.content));
		// Cell 1 of the new post opens the pager with every picture of that post, not just the
		// tapped one.
		List<String> pictures = openPicture(circles, row, 1).getStringArrayListExtra("list");
		assertEquals(2, pictures.size());
		for (String picture : pictures) {
			// Each stored picture is named upload followed by digits, is served with status 200,
			// and is at most 640 pixels wide.
			assertTrue(picture, picture.matches(image("upload\\d+\\.png")));
			assertEquals(200, ((HttpURLConnection) new URL(picture).openConnection()).getResponseCode());
			assertTrue(ImageIO.read(new URL(picture)).getWidth() <= 640);
		}
	}

	@Test
	public void praiseAndCancelPraise() throws Exception {
		CircleListActivity circles = circles(2);
		View row = row(circles, 1);
		assertEquals(R.drawable.praise_normal, background(row.findViewById(R.id.praise)));
		row.findViewById(R.id.praise).performClick();
		waitToast("点赞成功");
		// Rows are redrawn after the answer, so the row is fetched anew on every poll.
		waitFor(() -> text(row(circles, 1), R.id.praiser).equals("张伟觉得很赞"));
		View praised = row(circles, 1);
		assertEquals(R.drawable.praise_press, background(praised.findViewById(R.id.praise)));
		praised.findViewById(R.id.praise).performClick();
		waitToast("已取消点赞");
		// After cancelling, the praiser line keeps only its suffix with no name before it.
		waitFor(() -> text(row(circles, 1), R.id.praiser).equals("觉得很赞"));
	}

	@Test
	public void commentOnPost() throws Exception {
		CircleListActivity circles = circles(2);
		View row = row(circles, 1);
		assertEquals(View.GONE, row.findViewById(R.id.commentRelativeLayout).getVisibility());
		touch(row.findViewById(R.id.comment));
		// The comment box stays hidden until the comment button is touched.
		assertEquals(View.VISIBLE, row.findViewById(R.id.commentRelativeLayout).getVisibility());
		touch(row.findViewById(R.id.save));
		waitToast("请输入评论内容");
		EditText input = row.findViewById(R.id.commentContent);
		input.setText("同感，明年再来");
		touch(row.findViewById(R.id.save));
		// The input is cleared at once on save, before the server's answer arrives.
		assertEquals("", input.getText().toString());
		waitToast("评论成功");
		waitFor(() -> ((ListView) row(circles, 1).findViewById(R.id.listView)).getAdapter().getCount() == 1);
		ListView comments = row(circles, 1).findViewById(R.id.listView);
		assertEquals("张伟：同感，明年再来", text(comments.getAdapter().getView(0, null, comments), R.id.content));
	}

	@Test
	public void deleteOwnPost() throws Exception {
		CircleListActivity circles = circles(2);
		// The delete button is shown only on the signed-in user's own post, which is row 1.
		assertEquals(View.GONE, row(circles, 0).findViewById(R.id.delete).getVisibility());
		View own = row(circles, 1);
		assertEquals(View.VISIBLE, own.findViewById(R.id.delete).getVisibility());
		own.findViewById(R.id.delete).performClick();
		// Deletion waits for the confirmation dialog to be accepted.
		confirm("确定删除该圈子吗？");
		waitToast("删除成功");
		waitRows(circles, 1);
		assertEquals("李娜", text(row(circles, 0), R.id.name));
	}

	@Test
	public void viewPictures() throws Exception {
		CircleListActivity circles = circles(2);
		Intent intent = openPicture(circles, row(circles, 0), 0);
		assertEquals(Arrays.asList(image("circle1.png")), intent.getStringArrayListExtra("list"));
		PictureViewPagerActivity pager = Robolectric.buildActivity(PictureViewPagerActivity.class, intent).setup().get();
		ViewPager viewPager = pager.findViewById(R.id.viewPager);
		assertEquals(1, viewPager.getAdapter().getCount());
		// Both the pager and the indicator group hold one entry per picture, here one.
		assertEquals(1, ((ViewGroup) pager.findViewById(R.id.viewGroup)).getChildCount());
		viewPager.getChildAt(0).performClick();
		// Tapping a page closes the pager.
		assertTrue(pager.isFinishing());
	}

	@Test
	public void sharePost() throws Exception {
		CircleListActivity circles = circles(2);
		row(circles, 1).findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(circles).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps a plain-text ACTION_SEND intent carrying the post's content.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("城市马拉松顺利结束，感谢所有志愿者伙伴。", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
