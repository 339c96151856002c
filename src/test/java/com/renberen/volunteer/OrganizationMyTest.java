/*
 * Robolectric tests of the organization account: its my tab, publicizing a past activity,
 * releasing a new one with field checks, reviewing membership requests and reviewing activity
 * participants. myPage signs the organization in and stores the built MainActivity in main. open
 * then follows the intents that main started, so open is only valid after myPage in the same test.
 * List rows are read through OrganizationTest's static helpers, and pick drives the date dialog
 * followed by the time dialog. The approval test first changes the static ApiManager session to a
 * second volunteer, who files a join request for the organization to review.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.renberen.volunteer.request.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.renberen.volunteer.OrganizationTest.count;
import static com.renberen.volunteer.OrganizationTest.row;
import static com.renberen.volunteer.OrganizationTest.text;
import static com.renberen.volunteer.OrganizationTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrganizationMyTest extends AppTestCase {
	/**
	 * Written by myPage and read by open. Fragment launches go through their host activity, so the
	 * host's shadow records them.
	 */
	private MainActivity main;

	@Test
	public void myPageAndPublicizeAnActivity() throws Exception {
		View my = myPage();
		assertEquals("南京市鼓楼区青年志愿者协会", text(my, R.id.organizationcname));
		assertEquals("志愿者数：2", text(my, R.id.zyznum));
		assertEquals("所属行政区：江苏省 南京市 鼓楼区", text(my, R.id.areaAllName));

		PublicityActivitiesListActivity publicity = open(my.findViewById(R.id.publicityActivities), PublicityActivitiesListActivity.class);
		ListView list = publicity.findViewById(R.id.listView);
		waitFor(() -> count(list) == 1);
		View row = row(list, 0);
		assertEquals("城市马拉松赛事服务", text(row, R.id.activityName));
		// The start time is relative to today (30 days ago at 06:00), so the fixture stays valid
		// over time.
		assertEquals("活动时间：" + LocalDate.now().minusDays(30) + " 06:00", text(row, R.id.activityStartTime));
		assertEquals("服务对象：参赛选手", text(row, R.id.serviceObject));
		assertEquals("服务时长：6小时", text(row, R.id.duration));
		assertEquals("联系人：陈静", text(row, R.id.contacts));

		row.performClick();
		// The row starts the detail for a result. Its request code and intent are therefore read
		// with getNextStartedActivityForResult.
		ShadowActivity.IntentForResult forResult = shadowOf(publicity).getNextStartedActivityForResult();
		assertEquals(1103, forResult.requestCode);
		PublicityActivitiesDetailActivity detail = Robolectric.buildActivity(PublicityActivitiesDetailActivity.class,
				forResult.intent).setup().get();
		waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name).equals("城市马拉松赛事服务"));
		touch(detail.findViewById(R.id.publicity));
		// Finishing is the sign that the publicize call has completed. The detail then sets result
		// code 1103, the same value as the request code.
		waitFor(detail::isFinishing);
		assertEquals("公示成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1103, shadowOf(detail).getResultCode());
		// The result is handed back to the list by hand, with code 1103 and no data, because the
		// two activities were built separately. After this the publicized activity is expected to
		// leave the list, and nodata shows.
		shadowOf(publicity).receiveResult(forResult.intent, 1103, null);
		waitFor(() -> count(list) == 0 && publicity.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
	}

	@Test
	public void releaseAnActivity() throws Exception {
		View my = myPage();
		ReleaseActivitiesActivity form = open(my.findViewById(R.id.releaseActivities), ReleaseActivitiesActivity.class);
		type(form, R.id.activityName, "社区读书会");
		type(form, R.id.activityPlace, "鼓楼区图书馆");
		type(form, R.id.recruitment, "12");
		type(form, R.id.serviceTime, "上午九点至十一点");
		type(form, R.id.recorder, "陈静");
		type(form, R.id.duration, "2");
		((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
		// pick takes a 1-based month: 2030, 5, 1, 8, 0 is stored as May 1 2030 08:00.
		pick(form, R.id.recruitStartTime, 2030, 5, 1, 8, 0);
		pick(form, R.id.recruitEndTime, 2030, 5, 8, 18, 30);
		pick(form, R.id.activityStartTime, 2030, 5, 10, 9, 5);
		pick(form, R.id.activityEndTime, 2030, 5, 10, 11, 0);
		// The field shows yyyy-MM-dd HH:mm with padded digits, so minute 5 reads 09:05.
		assertEquals("2030-05-10 09:05", text(form.getWindow().getDecorView(), R.id.activityStartTime));
		touch(form.findViewById(R.id.save));
		waitFor(form::isFinishing);
		assertEquals("活动发布成功", ShadowToast.getTextOfLatestToast());

		ActivitiesSearchListActivity mine = open(my.findViewById(R.id.organizationActivities), ActivitiesSearchListActivity.class);
		ListView list = mine.findViewById(R.id.listView);
		// Six rows, one more than the five seen in approveAndRefuseParticipants. The new activity
		// is expected at row 0.
		waitFor(() -> count(list) == 6);
		row(list, 0).performClick();
		View detail = Robolectric.buildActivity(OrganizationActivitiesDetailActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get().getWindow().getDecorView();
		waitFor(() -> detail.findViewById(R.id.contentLinearLayout).getVisibility() == View.VISIBLE);
		assertEquals("社区读书会", text(detail, R.id.name));
		assertEquals("鼓楼区图书馆", text(detail, R.id.fwarea));
		assertEquals("长期活动", text(detail, R.id.activitytype));
		// 0 recruited out of the 12 typed into recruitment.
		assertEquals("已招募0人/计划招募12人", text(detail, R.id.zmqk));
		assertEquals("2030-05-01 08:00 至 2030-05-08 18:30", text(detail, R.id.zmrq));
		assertEquals("2030-05-10 09:05 至 2030-05-10 11:00", text(detail, R.id.hdrq));
		assertEquals("上午九点至十一点", text(detail, R.id.fwtime));
		waitFor(() -> detail.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
	}

	@Test
	public void releaseChecksEachField() throws Exception {
		signInOrganization();
		ReleaseActivitiesActivity form = Robolectric.buildActivity(ReleaseActivitiesActivity.class).setup().get();
		// Parallel arrays: fields[i] is blanked, messages[i] is the toast expected for it, and
		// values[i] is a value that passes the local check.
		int[] fields = { R.id.activityName, R.id.activityPlace, R.id.recruitment, R.id.serviceTime, R.id.recorder,
				R.id.duration, R.id.recruitStartTime, R.id.recruitEndTime, R.id.activityStartTime, R.id.activityEndTime };
		String[] messages = { "请输入活动名称", "请输入活动地点", "请输入招募人数", "请输入服务时间", "请输入时长记录人",
				"请输入服务时长", "请选择招募开始时间", "请选择招募结束时间", "请选择活动开始时间", "请选择活动结束时间" };
		String[] values = { "读书会", "图书馆", "5", "08:00-10:00", "陈静", "2h", "2030-05-01 08:00", "2030-05-02 08:00",
				"2030-05-03 08:00", "2030-05-03 10:00" };
		// Each pass blanks one field with a single space, so whitespace must count as empty. It
		// saves, reads the toast, then fills the field. On pass i the earlier fields are valid and
		// the later ones are still empty, so the arrays must follow the order in which the form
		// checks its fields.
		for (int i = 0; i < fields.length; i++) {
			type(form, fields[i], " ");
			touch(form.findViewById(R.id.save));
			assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
			type(form, fields[i], values[i]);
		}
		// 10000000000 is above the int maximum of 2147483647, and this count gets its own message
		// rather than the empty-field one.
		type(form, R.id.recruitment, "10000000000");
		touch(form.findViewById(R.id.save));
		assertEquals("请输入正确的招募人数", ShadowToast.getTextOfLatestToast());
		type(form, R.id.recruitment, "5");
		touch(form.findViewById(R.id.save));
		// Every local check now passes. The duration "2h" is refused, a message the test waits for
		// rather than reads at once, and the form must stay open.
		waitFor(() -> "服务时长须为数字".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(form.isFinishing());
	}

	@Test
	public void approveRefuseAndRemoveMembers() throws Exception {
		signInZhaoMin();
		// The organization with id O0001, opened as the second volunteer.
		OrganizationDetailActivity organization = Robolectric.buildActivity(OrganizationDetailActivity.class,
				new Intent().putExtra("id", "O0001")).setup().get();
		waitFor(() -> text(organization.getWindow().getDecorView(), R.id.join).equals("我要加入"));
		touch(organization.findViewById(R.id.join));
		// The join button turns into the pending state. This creates the applicant that the
		// organization reviews below.
		waitFor(() -> text(organization.getWindow().getDecorView(), R.id.join).equals("待审核"));

		// myPage signs in as the organization, replacing the volunteer session set above.
		View my = myPage();
		VolunteerSearchListActivity members = open(my.findViewById(R.id.organizationLeaguer), VolunteerSearchListActivity.class);
		assertEquals("组织成员", text(members.getWindow().getDecorView(), R.id.topTitle));
		ListView list = members.findViewById(R.id.listView);
		// Four rows: current members, each with a remove button (row 0), and pending applicants,
		// each with approve and reject buttons (row 2, and row 3 for the new request).
		waitFor(() -> count(list) == 4);
		assertEquals("姓名：张伟", text(row(list, 0), R.id.name));
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.del).getVisibility());
		assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.agree).getVisibility());

		touch(row(list, 2).findViewById(R.id.agree));
		// After approval, row 2 shows a remove button like any other member, and the list keeps
		// four rows.
		waitFor(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()) && row(list, 2).findViewById(R.id.del).getVisibility() == View.VISIBLE);
		assertEquals("姓名：赵敏", text(row(list, 3), R.id.name));
		touch(row(list, 3).findViewById(R.id.reject));
		// Rejecting row 3 drops it, which leaves 3 rows.
		waitFor(() -> count(list) == 3);
		assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
		touch(row(list, 1).findViewById(R.id.del));
		waitFor(() -> count(list) == 2);
		assertEquals("已将该志愿者移出组织", ShadowToast.getTextOfLatestToast());
		// After row 1 is removed, the former row 2 moves up to position 1.
		assertEquals("姓名：王强", text(row(list, 1), R.id.name));

		signInZhaoMin();
		OrganizationDetailActivity refused = Robolectric.buildActivity(OrganizationDetailActivity.class,
				new Intent().putExtra("id", "O0001")).setup().get();
		// Back as the applicant, the join button now shows the refused state.
		waitFor(() -> text(refused.getWindow().getDecorView(), R.id.join).equals("审核不通过"));
	}

	@Test
	public void approveAndRefuseParticipants() throws Exception {
		View my = myPage();
		ActivitiesSearchListActivity mine = open(my.findViewById(R.id.organizationActivities), ActivitiesSearchListActivity.class);
		ListView activities = mine.findViewById(R.id.listView);
		waitFor(() -> count(activities) == 5);
		// The name is checked before the click, so a change in list order fails here rather than
		// on the wrong detail screen.
		assertEquals("地铁站文明引导", text(row(activities, 3), R.id.name));
		row(activities, 3).performClick();
		OrganizationActivitiesDetailActivity subway = Robolectric.buildActivity(OrganizationActivitiesDetailActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		ListView participants = subway.findViewById(R.id.listView);
		waitFor(() -> count(participants) == 3);
		assertEquals("姓名：王强", text(row(participants, 2), R.id.name));
		// Row 0's participant is already approved, so no approve button is shown.
		assertEquals(View.GONE, row(participants, 0).findViewById(R.id.agree).getVisibility());
		touch(row(participants, 2).findViewById(R.id.agree));
		// After approval the row stays, and only its approve button is hidden.
		waitFor(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast())
				&& row(participants, 2).findViewById(R.id.agree).getVisibility() == View.GONE);

		assertEquals("社区敬老院陪伴服务", text(row(activities, 4), R.id.name));
		row(activities, 4).performClick();
		OrganizationActivitiesDetailActivity home = Robolectric.buildActivity(OrganizationActivitiesDetailActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		ListView applicants = home.findViewById(R.id.listView);
		waitFor(() -> count(applicants) == 1);
		touch(row(applicants, 0).findViewById(R.id.reject));
		// Rejecting the only applicant empties the list, and nodata shows.
		waitFor(() -> count(applicants) == 0 && home.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
		assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
	}

	private static void signInZhaoMin() {
		// Sets the static ApiManager user id, info id and user type directly. Activities built
		// afterwards run as the account these fields name, until another sign-in overwrites them.
		ApiManager.userId = "U0004";
		ApiManager.infoId = "V0004";
		ApiManager.userType = "0";
	}

	/** Signs in the organization and opens its My tab on the main screen. */
	private View myPage() throws Exception {
		signInOrganization();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.my).performClick();
		// The null check covers the time before the fragment's views are attached. The visible
		// content layout marks the page as loaded.
		waitFor(() -> main.findViewById(R.id.contentRelativeLayout) != null
				&& main.findViewById(R.id.contentRelativeLayout).getVisibility() == View.VISIBLE);
		// Callers search this fragment view, so ids are looked up only inside the tab's content.
		return main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
	}

	private <T extends Activity> T open(View button, Class<T> screen) {
		button.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static void type(Activity form, int id, String value) {
		((EditText) form.findViewById(id)).setText(value);
	}

	/**
	 * The touch opens a DatePickerDialog, and month - 1 converts to its 0-based month. After the
	 * date is confirmed, the main looper is idled so that the time dialog the test expects next
	 * has been shown. The final idle runs the callback that writes the chosen value into the
	 * field.
	 */
	private static void pick(Activity form, int id, int year, int month, int day, int hour, int minute) {
		touch(form.findViewById(id));
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(year, month - 1, day);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, minute);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
