/*
 * Checks how the app's request layer copes with bad or missing answers, pointing
 * AppConfig.serverUrl at a local HttpServer that answers the new-friend count with 3 and every
 * other call with the field body, set by each test before it opens a screen. Failed list requests
 * must leave the friends list hidden under its progress bar with a toast while the count still
 * fills in; a post must go out when no upload answer has an address; two screens opened together
 * must each fill their own list; and the info screen is expected to reuse an earlier answer only
 * when the server fails.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.request.ApiManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import static com.renberen.volunteer.FriendsTest.next;
import static com.renberen.volunteer.FriendsTest.text;
import static com.renberen.volunteer.FriendsTest.touch;
import static com.renberen.volunteer.FriendsTest.waitRows;
import static com.renberen.volunteer.FriendsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RequestLayerTest extends AppTestCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The answer the local server gives to every call except the new-friend count; it is read on
	 * the server's thread when a request arrives, so it must be set before the screen that sends
	 * the request is built.
	 */
	private String body;

	/** A server that answers the new-friends count properly and every other call with body. */
	private HttpServer broken() throws Exception {
		// Binding to the loopback address with port 0 lets the system pick a free port, which is
		// read back below; a backlog of 0 means the system default.
		HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		broken.createContext("/", exchange -> {
			boolean count = exchange.getRequestURI().getQuery().contains("method=newFriendCount");
			// Only a query containing method=newFriendCount gets the fixed success answer, so the
			// friends screen's count badge still works while its other requests get body.
			byte[] answer = (count ? "{\"result\":1,\"message\":\"\",\"count\":3}" : body).getBytes(StandardCharsets.UTF_8);
			// For an empty body the length 0 tells HttpServer to use chunked encoding; closing the
			// exchange without writing then ends the response with no content.
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		broken.start();
		// The path keeps the app's service prefix, but the context on "/" accepts any path, so
		// only the query decides the answer.
		AppConfig.serverUrl = "http://127.0.0.1:" + broken.getAddress().getPort() + "/szyfwpt/";
		return broken;
	}

	/** Opens the friends screen, whose count request succeeds while its list request fails. */
	private void openFriendsExpecting(String toast, String count) throws Exception {
		// Clears toasts left by earlier screens so the wait below is met only by this screen's
		// toast.
		ShadowToast.reset();
		MyFriendsListActivity friends = Robolectric.buildActivity(MyFriendsListActivity.class).setup().get();
		waitToast(toast);
		// A null count skips the badge check, for the case where the count request fails too.
		if (count != null) {
			waitFor(() -> text(friends.getWindow().getDecorView(), R.id.newNum).equals(count));
		}
		// The failed list request must never reveal the list: it stays gone and the progress bar
		// stays shown.
		assertEquals(View.GONE, friends.findViewById(R.id.listView).getVisibility());
		assertEquals(View.VISIBLE, friends.findViewById(R.id.progressBar).getVisibility());
	}

	@Test
	public void failedRequestsShowToastAndSpareTheOthers() throws Exception {
		signInVolunteer();
		// Kept so the real test server can be used again once the local one is stopped.
		String real = AppConfig.serverUrl;
		HttpServer broken = broken();
		try {
			// An HTML page and a JSON answer whose data is a string instead of a list both expect
			// the same toast; the empty body expects a different one.
			body = "<html>系统维护中</html>";
			openFriendsExpecting("请求数据错误！", "3");
			body = "{\"result\":1,\"message\":\"\",\"data\":\"维护中\"}";
			openFriendsExpecting("请求数据错误！", "3");
			body = "";
			openFriendsExpecting("请求数据失败！", "3");
		} finally {
			// Stopped in finally so a failing assertion does not leave the port bound; serverUrl
			// still points at this port afterwards.
			broken.stop(0);
		}
		// With nothing listening, both the list and the count request fail, so no count is awaited
		// and the toast matches the empty-body case.
		openFriendsExpecting("请求数据失败！", null);

		AppConfig.serverUrl = real;
		ShadowToast.reset();
		// Against the real server a fresh screen must load its row with no toast, so the earlier
		// failures leave nothing behind that spoils later requests.
		MyFriendsListActivity friends = Robolectric.buildActivity(MyFriendsListActivity.class).setup().get();
		waitRows(friends, 1);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void postGoesOutWithoutPhotosWhenNoUploadAnswerHasAnAddress() throws Exception {
		signInVolunteer();
		HttpServer broken = broken();
		try {
			// Every call except the count, the picture upload included, gets this answer, which
			// carries no picture address; the post must still be sent and this message shown as
			// the toast.
			body = "{\"result\":1,\"message\":\"发表成功\"}";
			CircleAddActivity add = Robolectric.buildActivity(CircleAddActivity.class).setup().get();
			add.findViewById(R.id.add).performClick();
			// The photo picker's result is delivered by hand, with one picture written into the
			// temporary folder.
			shadowOf(add).receiveResult(next(add, PhotoWallActivity.class), 10, new Intent().putExtra("code", 100)
					.putStringArrayListExtra("paths", new ArrayList<String>(Arrays.asList(CircleTest.photo(folder, "a.png")))));
			((EditText) add.findViewById(R.id.content)).setText("照片没能上传");
			add.findViewById(R.id.send).performClick();
			// The screen finishing marks the send as done.
			waitFor(add::isFinishing);
			assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		} finally {
			broken.stop(0);
		}
	}

	@Test
	public void answersGoToTheirRegisteredListenerOrElseTheSingleOne() throws Exception {
		signInVolunteer();
		// Both screens are built, and so send their requests, before either is waited on; each
		// must still end up with rows from its own answer.
		InformationListActivity messages = Robolectric.buildActivity(InformationListActivity.class).setup().get();
		MyFriendsListActivity friends = Robolectric.buildActivity(MyFriendsListActivity.class).setup().get();
		waitRows(messages, 1);
		waitRows(friends, 1);
		assertEquals("李娜", text(FriendsTest.row(messages, 0), R.id.name));
	}

	@Test
	public void cachedAnswerServesOnlyWhenTheServerFailsAndOnlyRequestsThatAllowIt() throws Exception {
		signInVolunteer();
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
		waitFor(() -> text(info.getWindow().getDecorView(), R.id.zyzname).equals("张伟"));
		// Changes the name straight on the server so that the answer shown later, after the server
		// stops, can be told apart from the first one.
		new URL(AppConfig.serverUrl + "webService.do?method=volInfoUpdate&volId=V0001&zyzname="
				+ URLEncoder.encode("张伟伟", "UTF-8")).openStream().close();
		InfoActivity reloaded = Robolectric.buildActivity(InfoActivity.class).setup().get();
		waitFor(() -> text(reloaded.getWindow().getDecorView(), R.id.zyzname).equals("张伟伟"));
		// From here every request to the test server fails.
		server.stop();

		// The profile request may use the earlier answer: the screen shows the changed name and no
		// toast appears.
		InfoActivity cached = Robolectric.buildActivity(InfoActivity.class).setup().get();
		waitFor(() -> text(cached.getWindow().getDecorView(), R.id.zyzname).equals("张伟伟"));
		assertNull(ShadowToast.getLatestToast());

		// Coming back from the edit screen with result 105 is expected to request again, and that
		// request must not fall back to the earlier answer, so the failure toast appears.
		touch(cached.findViewById(R.id.edit));
		shadowOf(cached).receiveResult(next(cached, InfoEditActivity.class), 105, null);
		waitToast("请求数据失败！");

		// Nothing was answered before for another volunteer id, so even the profile request fails
		// with the toast.
		ApiManager.infoId = "V0002";
		ShadowToast.reset();
		Robolectric.buildActivity(InfoActivity.class).setup();
		waitToast("请求数据失败！");
	}
}
