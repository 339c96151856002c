/*
 * Exercises MainActivity's home tab: the service-duration figures, the banner, the three activity
 * lists (all, recruiting, underway), paging at the end of a list, the city picker and the banner's
 * article. Lists are ListPageView instances behind a HeaderViewListAdapter; names reads the row
 * titles through the wrapped adapter, and scrollToEnd imitates a fling to the bottom, which is
 * what starts the next page load. Switching tabs replaces the list view, so the helpers look it up
 * by id every time. settle runs the main looper for a fixed time when a test must show that
 * nothing more happens. One test stops and restarts the server; another lowers ApiManager.pageSize
 * and restores it in finally.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.widget.ListPageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.VolunteerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {
	@Test
	public void homeTabShowsFiguresBannerAndTheThreeLists() throws Exception {
		signInVolunteer();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Ten rows (one full page), the rowsCount text and three children in viewGroup are all
		// waited for together before any of them is asserted.
		waitFor(() -> names(list(main)).size() == 10 && text(main, R.id.rowsCount).equals("2")
				&& ((ViewGroup) main.findViewById(R.id.viewGroup)).getChildCount() == 3);
		assertEquals("全省 24 小时", text(main, R.id.totalServiceDuration));
		assertEquals("无锡启动太湖湿地保护志愿行动", text(main, R.id.text));
		assertEquals("关爱残障人士运动会", names(list(main)).get(0));

		// Each tab shows its own subset: six recruiting entries and three underway entries.
		showTab(main, R.id.recruitment);
		assertEquals(Arrays.asList("博物馆讲解服务", "垃圾分类入户宣传", "太湖湿地环保宣传", "图书馆图书整理", "玄武湖环湖清洁行动",
				"社区敬老院陪伴服务"), names(list(main)));
		showTab(main, R.id.underway);
		assertEquals(Arrays.asList("留守儿童课业辅导", "图书馆图书整理", "地铁站文明引导"), names(list(main)));
		showTab(main, R.id.all);
		assertEquals(10, names(list(main)).size());
	}

	@Test
	public void homeListLoadsTheNextPageAtTheEndAndStopsAfterTheLast() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> names(list(main)).size() == 10);
		List<String> first = names(list(main));
		// The server is stopped so that the page request made at the end fails with the error
		// toast; it is restarted on the same port so the app's later requests reach it again.
		int port = server.getPort();
		server.stop();
		scrollToEnd(list(main));
		waitFor(() -> "请求数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		server = VolunteerServer.start(port);
		// A failed load must not stop paging: scrolling again fetches the second page, which is
		// appended after the unchanged first ten.
		scrollToEnd(list(main));
		waitFor(() -> names(list(main)).size() == 12);
		assertEquals(first, names(list(main)).subList(0, 10));
		assertEquals(Arrays.asList("玄武湖环湖清洁行动", "社区敬老院陪伴服务"), names(list(main)).subList(10, 12));
		// With all 12 loaded, the footer is gone, and a further scroll followed by settle adds
		// nothing.
		assertEquals(0, list(main).getFooterViewsCount());
		scrollToEnd(list(main));
		settle();
		assertEquals(12, names(list(main)).size());
	}

	@Test
	public void bannerPageOpensItsArticle() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The wait covers both the nested fragment and its pageViews array, which is null until
		// the banner pages exist.
		waitFor(() -> banner(main) != null && banner(main).pageViews != null);
		AdvertisementFragment banner = banner(main);
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
		// The modulo keeps the index inside pageViews, whatever the pager's current item is.
		banner.pageViews[pager.getCurrentItem() % banner.pageViews.length].performClick();
		ArticleDetailActivity article = next(main, ArticleDetailActivity.class);
		waitFor(() -> text(article, R.id.title).length() > 0);
		assertEquals("无锡启动太湖湿地保护志愿行动", text(article, R.id.title));
		// Only the time of day is fixed; the date is matched by pattern because it varies.
		assertTrue(text(article, R.id.time).matches("发布时间：\\d{4}-\\d{2}-\\d{2} 15:00"));
		WebView content = (WebView) article.findViewById(R.id.content);
		assertEquals("<p style='color:#333'>志愿者将走进湿地公园，向游客宣传湿地保护知识，覆盖率100%。</p>",
				shadowOf(content).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void choosingACityRebuildsTheHomeTabForIt() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		touch(main.findViewById(R.id.area));
		ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		// 601 is the request code used for the area picker, and the picker answers with the same
		// value as its result code.
		assertEquals(601, picker.requestCode);
		AreaListActivity areas = Robolectric.buildActivity(AreaListActivity.class, picker.intent).setup().get();
		GridView grid = (GridView) areas.findViewById(R.id.gridView);
		waitFor(() -> grid.getAdapter().getCount() > 0);
		// Every grid cell is inflated, and the one whose name is 南京市 is clicked; that click
		// finishes the picker with its result.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (((TextView) cell.findViewById(R.id.name)).getText().toString().equals("南京市")) {
				cell.performClick();
			}
		}
		assertTrue(areas.isFinishing());
		assertEquals(601, shadowOf(areas).getResultCode());
		// Robolectric does not pass results between separately built activities, so the picker's
		// result intent is delivered to main by hand.
		shadowOf(main).receiveResult(picker.intent, 601, shadowOf(areas).getResultIntent());

		assertEquals("南京市", text(main, R.id.areaText));
		// Choosing the city reloads the home tab: nine activities, a figure with both the province
		// and city totals, and two banner children.
		waitFor(() -> names(list(main)).size() == 9 && text(main, R.id.totalServiceDuration).length() > 0
				&& ((ViewGroup) main.findViewById(R.id.viewGroup)).getChildCount() == 2);
		assertEquals("全省 24 小时 南京市 18 小时", text(main, R.id.totalServiceDuration));
		assertEquals("全省志愿服务工作推进会召开", text(main, R.id.text));
		// appId is blanked and AppConfig is initialised again from the application, so the
		// assertions show that the chosen city was stored and read back, not just kept in memory.
		ApiManager.appId = "";
		AppConfig.getInstance().init(RuntimeEnvironment.getApplication());
		assertEquals("320100", ApiManager.appId);
		assertEquals("南京市", ApiManager.province);
	}

	@Test
	public void recruitingAndUnderwayListsPageUntilTheirLastPage() throws Exception {
		// Pages of two make the short tab lists span several pages, for example six recruiting
		// entries become three pages. The static field is shared, so it is restored in finally.
		int pageSize = ApiManager.pageSize;
		ApiManager.pageSize = 2;
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			waitFor(() -> names(list(main)).size() == 2);
			showTab(main, R.id.recruitment);
			assertEquals(2, names(list(main)).size());
			// Ending a scroll at the top must load nothing; only ending one at the last row does.
			list(main).setSelection(0);
			settle();
			list(main).onScrollStateChanged(list(main), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			settle();
			assertEquals(2, names(list(main)).size());
			scrollToEnd(list(main));
			list(main).onScrollStateChanged(list(main), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			waitFor(() -> names(list(main)).size() == 4);
			// The footer stays while more pages remain; it is gone once all six recruiting entries
			// are loaded.
			assertEquals(1, list(main).getFooterViewsCount());
			scrollToEnd(list(main));
			waitFor(() -> names(list(main)).size() == 6);
			assertEquals(Arrays.asList("博物馆讲解服务", "垃圾分类入户宣传", "太湖湿地环保宣传", "图书馆图书整理", "玄武湖环湖清洁行动",
					"社区敬老院陪伴服务"), names(list(main)));
			assertEquals(0, list(main).getFooterViewsCount());
			scrollToEnd(list(main));
			settle();
			assertEquals(6, names(list(main)).size());

			// The underway tab starts again from its own first page; its three entries make a
			// second page of one, after which the footer is removed.
			showTab(main, R.id.underway);
			assertEquals(2, names(list(main)).size());
			scrollToEnd(list(main));
			waitFor(() -> names(list(main)).size() == 3);
			assertEquals(0, list(main).getFooterViewsCount());
			scrollToEnd(list(main));
			settle();
			assertEquals(Arrays.asList("留守儿童课业辅导", "图书馆图书整理", "地铁站文明引导"), names(list(main)));
		} finally {
			ApiManager.pageSize = pageSize;
		}
	}

	static AdvertisementFragment banner(MainActivity main) {
		// The banner fragment sits in the home IndexFragment's child manager, and this returns
		// null until that fragment is attached.
		IndexFragment index = (IndexFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
		return (AdvertisementFragment) index.getChildFragmentManager().findFragmentById(R.id.adcontent);
	}

	/** Clicks a list tab of the home tab and waits for its list's first answer. */
	static void showTab(MainActivity main, int tab) throws InterruptedException {
		ListPageView old = list(main);
		main.findViewById(tab).performClick();
		// Comparing with the old list makes sure the wait ends on the new tab's list, not on the
		// previous one, which still has rows.
		waitFor(() -> list(main) != old && names(list(main)).size() > 0);
	}

	static ListPageView list(Activity activity) {
		return (ListPageView) activity.findViewById(R.id.listView);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The activity names of the list's rows, as its adapter draws them. */
	static List<String> names(ListView lv) {
		List<String> names = new ArrayList<String>();
		// A null list gives an empty result, so waits can poll before the view exists.
		ListAdapter adapter = lv == null ? null : ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, lv).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	/** Runs the main looper long enough for a layout pass and any answer in flight. */
	static void settle() throws InterruptedException {
		// Five rounds of 100 ms of looper time, with short real sleeps so that work finishing off
		// the main thread can post back in between.
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(40);
		}
	}

	/** Scrolls the last row into view and ends the scroll, as a fling to the bottom does. */
	static void scrollToEnd(ListPageView lv) throws InterruptedException {
		// setSelection alone reports no scroll, so after a layout pass the idle scroll state is
		// handed to the list directly; that callback is where the list notices it reached its end.
		lv.setSelection(lv.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Builds the activity that the given one started last, after checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
