/*
 * Tests the volunteer profile. InfoActivity shows the data, InfoEditActivity edits it through
 * spinners, a date dialog, an area picker and text fields, and saving returns to InfoActivity,
 * which reloads. openEditor walks from the More tab to the editor and stores info and editIntent,
 * which saveAndReturn and reloadInfo need, so each test calls it first. reloadInfo delivers the
 * editor's result by hand and waits until ApiManager's cached info object is replaced. One test
 * registers a new volunteer directly over HTTP to get a profile that has only the registration
 * fields.
 */
package com.renberen.volunteer;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.request.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.renberen.volunteer.MyPageTest.text;
import static com.renberen.volunteer.MyPageTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoTest extends AppTestCase {

	/**
	 * Set by openEditor: the info screen, and the intent that started the editor, which is needed
	 * to deliver the editor's result back to info.
	 */
	private InfoActivity info;
	private Intent editIntent;

	/** More → 我的信息 (InfoActivity, filled by 103) → 编辑 (InfoEditActivity, filled after 603). */
	private InfoEditActivity openEditor() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.more).performClick();
		// Idling lets the More tab's content be created before its info entry is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.info).performClick();
		info = MyPageTest.follow(main, InfoActivity.class);
		// contentLinearLayout becomes visible once the profile has been shown, so both waits here
		// are waits for a load.
		waitFor(() -> info.findViewById(R.id.contentLinearLayout).getVisibility() == View.VISIBLE);
		touch(info.findViewById(R.id.edit));
		editIntent = shadowOf(info).getNextStartedActivityForResult().intent;
		InfoEditActivity edit = Robolectric.buildActivity(InfoEditActivity.class, editIntent).setup().get();
		waitFor(() -> edit.findViewById(R.id.contentLinearLayout).getVisibility() == View.VISIBLE);
		return edit;
	}

	private static String selected(InfoEditActivity a, int id) {
		// Spinner items are strings here, so the selected item is returned as text.
		return (String) ((Spinner) a.findViewById(id)).getSelectedItem();
	}

	private static void select(InfoEditActivity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		// Spinner selection callbacks are posted rather than run inside setSelection, so idling
		// delivers them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(InfoEditActivity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	/** Picks a date in the birthday dialog and returns the date the dialog opened at. */
	private static LocalDate pickBirthday(InfoEditActivity a, int y, int m, int d) {
		touch(a.findViewById(R.id.birthday));
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so one is added to build the LocalDate; updateDate below
		// takes the same 0-based month, so (1991, 1, 3) means 3 February 1991.
		LocalDate shown = LocalDate.of(dialog.getDatePicker().getYear(), dialog.getDatePicker().getMonth() + 1,
				dialog.getDatePicker().getDayOfMonth());
		dialog.updateDate(y, m, d);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	/** Saves, then hands InfoEditActivity's result back to InfoActivity, which reloads 103. */
	private void saveAndReturn(InfoEditActivity edit) throws InterruptedException {
		touch(edit.findViewById(R.id.save));
		// The editor finishes only after the save answer arrives.
		waitFor(edit::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(105, shadowOf(edit).getResultCode());
		reloadInfo();
	}

	private void reloadInfo() throws InterruptedException {
		// The cached response is captured before the result is delivered, so a different object
		// afterwards proves that InfoActivity reloaded.
		Object before = ApiManager.getInstance().getVolunteerInfoRes();
		// 105 is the result code the editor sets after a successful save, as checked in
		// saveAndReturn; here it also makes info reload when nothing was saved.
		shadowOf(info).receiveResult(editIntent, 105, null);
		waitFor(() -> ApiManager.getInstance().getVolunteerInfoRes() != before);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Registers a volunteer with only the fields registration asks for, straight with the stand-in, and signs it in. */
	private static void signInBareVolunteer(String phone) throws Exception {
		// The code sent by codeGet is read back from the server with lastCode and used for
		// registration; the login answer is then scanned for userId and infoId.
		String base = AppConfig.serverUrl + "webService.do?method=";
		get(base + "codeGet&phone=" + phone);
		get(base + "volRegister&zjlx=1&zjhm=320101200001011111&name=%E5%AD%99%E4%B8%BD&phone=" + phone
				+ "&areaId=320105&password=123456&code=" + server.lastCode(phone));
		Matcher m = Pattern.compile("\"userId\":\"(\\w+)\",\"infoId\":\"(\\w+)\"")
				.matcher(get(base + "login&account=" + phone + "&password=123456"));
		assertTrue(m.find());
		ApiManager.userId = m.group(1);
		ApiManager.infoId = m.group(2);
		ApiManager.userType = "0";
	}

	private static String get(String url) throws Exception {
		// try-with-resources closes the stream; the whole body is read and decoded as UTF-8
		// because the answers contain Chinese text.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void viewAndEditVolunteerInfo() throws Exception {
		signInVolunteer();
		InfoEditActivity edit = openEditor();
		assertEquals("320106000001", text(info, R.id.zyznumber));
		assertEquals("内地居民身份证", text(info, R.id.documenTtype));
		assertEquals("1990-01-01", text(info, R.id.birthday));
		assertEquals("共青团员", text(info, R.id.politicalAffiliation));
		assertEquals("鼓楼区", text(info, R.id.address));
		assertEquals("南京大学", text(info, R.id.graduated));

		assertEquals("张伟", text(edit, R.id.zyzname));
		assertEquals("男", selected(edit, R.id.sexSpinner));
		assertEquals("中国", selected(edit, R.id.countrySpinner));
		assertEquals("共青团员", selected(edit, R.id.politicalAffiliationSpinner));
		assertEquals("大学本科", selected(edit, R.id.educationSpinner));
		assertEquals("汉族", selected(edit, R.id.nationSpinner));

		type(edit, R.id.zyzname, "张小伟");
		select(edit, R.id.sexSpinner, 1);
		select(edit, R.id.countrySpinner, 1);
		select(edit, R.id.politicalAffiliationSpinner, 0);
		select(edit, R.id.educationSpinner, 0);
		select(edit, R.id.nationSpinner, 2);
		// The dialog opens at the stored birthday, and month 1 is February, giving 1991-02-03.
		assertEquals(LocalDate.of(1990, 1, 1), pickBirthday(edit, 1991, 1, 3));
		assertEquals("1991-02-03", text(edit, R.id.birthday));
		touch(edit.findViewById(R.id.address));
		Intent area = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(AreaListActivity.class.getName(), area.getComponent().getClassName());
		// The picker's reply is supplied directly, with AREAID and AREANAME extras and result code
		// 601, instead of building AreaListActivity.
		shadowOf(edit).receiveResult(area, 601, new Intent().putExtra("AREAID", "320102").putExtra("AREANAME", "玄武区"));
		assertEquals("玄武区", text(edit, R.id.address));
		type(edit, R.id.phone, "13900000009");
		type(edit, R.id.jobTitle, "高级工程师");
		saveAndReturn(edit);

		// The positions chosen above come back as 女, 中国香港, 中共党员, 研究生 and 回族, so position 0 of the
		// affiliation and education spinners holds 中共党员 and 研究生.
		assertEquals("张小伟", text(info, R.id.zyzname));
		assertEquals("女", text(info, R.id.sex));
		assertEquals("中国香港", text(info, R.id.country));
		assertEquals("中共党员", text(info, R.id.politicalAffiliation));
		assertEquals("研究生", text(info, R.id.education));
		assertEquals("回族", text(info, R.id.nation));
		assertEquals("1991-02-03", text(info, R.id.birthday));
		assertEquals("玄武区", text(info, R.id.address));
		assertEquals("13900000009", text(info, R.id.phone));
		assertEquals("高级工程师", text(info, R.id.jobTitle));
		// graduated was not edited and keeps its stored value.
		assertEquals("南京大学", text(info, R.id.graduated));
	}

	@Test
	public void saveRefusesABadPhoneNumber() throws Exception {
		signInVolunteer();
		InfoEditActivity edit = openEditor();
		type(edit, R.id.zyzname, "改名");
		// Each entry is refused: empty, ten digits, twelve digits, a leading 2, a letter, or a
		// space.
		for (String phone : new String[] { "", "1380000000", "138000000012", "23800000001", "1380000000a", "13800 00001" }) {
			// The toast is reset every round, so the assertion cannot pass on the previous round's
			// toast.
			ShadowToast.reset();
			type(edit, R.id.phone, phone);
			touch(edit.findViewById(R.id.save));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(phone, "请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
			assertFalse(edit.isFinishing());
		}
		// Nothing was saved, so after the reload the old name and phone remain.
		reloadInfo();
		assertEquals("张伟", text(info, R.id.zyzname));
		assertEquals("13800000001", text(info, R.id.phone));
	}

	@Test
	public void emptyProfileTakesFirstOptionsAndToday() throws Exception {
		signInBareVolunteer("13900000077");
		InfoEditActivity edit = openEditor();
		// The bare profile shows an empty sex, yet the editor preselects each spinner's first
		// option, and the date dialog opens on today.
		assertEquals("", text(info, R.id.sex));
		assertEquals("男", selected(edit, R.id.sexSpinner));
		assertEquals("研究生", selected(edit, R.id.educationSpinner));
		// Month 11 is December, so the field reads 2000-12-31.
		assertEquals(LocalDate.now(), pickBirthday(edit, 2000, 11, 31));
		assertEquals("2000-12-31", text(edit, R.id.birthday));
		type(edit, R.id.homeTown, "常州");
		saveAndReturn(edit);
		assertEquals("男", text(info, R.id.sex));
		assertEquals("中国", text(info, R.id.country));
		assertEquals("中共党员", text(info, R.id.politicalAffiliation));
		assertEquals("研究生", text(info, R.id.education));
		assertEquals("汉族", text(info, R.id.nation));
		assertEquals("2000-12-31", text(info, R.id.birthday));
		// The address is the one given at registration, since the editor did not change it.
		assertEquals("建邺区", text(info, R.id.address));
		assertEquals("常州", text(info, R.id.homeTown));
	}
}
