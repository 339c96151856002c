/*
 * Drives the login, registration, password-reset and password-change screens through Robolectric,
 * entering text and pressing buttons the way a user would. It then checks the toast text, whether
 * the screen finished, and what login left in ApiManager and the user preferences. Server answers
 * arrive asynchronously, so each flow waits with waitFor on a visible change (dialog closed,
 * button disabled, screen finishing, a given toast) before it asserts. Each ChecksInput test fills
 * the form one field at a time, proving the validation messages appear in a fixed order and that
 * the server-side refusals keep the screen open.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renberen.volunteer.display.PrefsHelper;
import com.renberen.volunteer.request.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

	@Test
	public void logIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account, "13800000001");
		type(login, R.id.password, "654321");
		touch(login, R.id.login);
		// The latest dialog at this point is the loading dialog opened by the login press. It is
		// kept so the wait below can watch it close.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The wait watches the dialog rather than using a fixed delay, because the dialog closes
		// on both a response and a failure.
		waitFor(() -> !loading.isShowing());
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertEquals("", ApiManager.userId);

		// The same screen is reused, so this also proves a failed login does not block a retry.
		type(login, R.id.password, "123456");
		touch(login, R.id.login);
		waitFor(() -> login.isFinishing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("U0001", ApiManager.userId);
		// Login also writes infoid and usertype into the user preferences. The type is stored as
		// text, here "0".
		assertEquals("V0001", PrefsHelper.getUserPref(login, "infoid"));
		assertEquals("0", PrefsHelper.getUserPref(login, "usertype"));
	}

	@Test
	public void registerWithSmsCode() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.register).performClick();
		// Under Robolectric the click only records an intent. The next screen is built by hand
		// from that intent.
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		type(reg, R.id.phone, "13900000009");
		reg.findViewById(R.id.vertify).performClick();
		// The code button disables itself once the SMS request succeeds, which signals that a code
		// now exists to read back.
		waitFor(() -> !reg.findViewById(R.id.vertify).isEnabled());
		assertTrue(text(reg, R.id.vertify).endsWith("秒后可重发"));
		type(reg, R.id.zjhm, "320106200001011111");
		type(reg, R.id.name, "陈晨");
		// The & and + in the password must survive the request unchanged, because the later logIn
		// must match the password exactly.
		type(reg, R.id.password, "abc&1+3");
		type(reg, R.id.passwordtwo, "abc&1+3");
		// The code is read back from the test server for this phone, so it can only be typed after
		// the request above.
		type(reg, R.id.code, server.lastCode("13900000009"));
		// One click ticks the agreement box. registerChecksInput shows that a second click unticks
		// it.
		reg.findViewById(R.id.choice).performClick();
		touch(reg, R.id.register);
		waitFor(() -> reg.isFinishing());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

		// A prefix of the new password fails, so the whole text is compared.
		assertFalse(logIn("13900000009", "abc").isFinishing());
		assertTrue(logIn("13900000009", "abc&1+3").isFinishing());
		// A fresh account also receives a volunteer-info id on login.
		assertTrue(ApiManager.infoId.length() > 0);
	}

	@Test
	public void retrievePassword() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.retrievePassword).performClick();
		RetrievePasswordActivity r = Robolectric.buildActivity(RetrievePasswordActivity.class, shadowOf(login).getNextStartedActivity())
				.setup().get();
		type(r, R.id.account, "13800000002");
		r.findViewById(R.id.vertify).performClick();
		waitFor(() -> !r.findViewById(R.id.vertify).isEnabled());
		type(r, R.id.securityCode, server.lastCode("13800000002"));
		type(r, R.id.password, "new#4%6");
		type(r, R.id.passwordtwo, "new#4%6");
		touch(r, R.id.submit);
		waitFor(() -> r.isFinishing());
		assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

		// After the reset, the old password, a prefix of the new one and the new one are tried in
		// turn. Only the last logs in.
		assertFalse(logIn("13800000002", "123456").isFinishing());
		assertFalse(logIn("13800000002", "new").isFinishing());
		assertTrue(logIn("13800000002", "new#4%6").isFinishing());
		assertEquals("U0002", ApiManager.userId);
	}

	@Test
	public void changePassword() throws Exception {
		signInVolunteer();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.more).performClick();
		// Runs pending main-thread work so the views shown after the more click exist before
		// R.id.password is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.password).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// The password entry must open PasswordActivity, checked by class name before that screen
		// is built from the intent.
		assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
		PasswordActivity p = Robolectric.buildActivity(PasswordActivity.class, next).setup().get();
		type(p, R.id.oldPassword, "123456");
		type(p, R.id.password, "pw=78&9");
		type(p, R.id.passwordtwo, "pw=78&9");
		touch(p, R.id.save);
		waitFor(() -> p.isFinishing());
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		assertFalse(logIn("13800000001", "pw=78").isFinishing());
		assertTrue(logIn("13800000001", "pw=78&9").isFinishing());
	}

	@Test
	public void loginChecksBlankFields() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account, " ");
		// A single space is rejected the same as an empty account.
		assertEquals("请输入账号", touch(login, R.id.login));
		type(login, R.id.account, "13800000001");
		type(login, R.id.password, "  ");
		assertEquals("请输入密码", touch(login, R.id.login));
		// No loading dialog was opened, so neither rejected press started a request.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void registerChecksInput() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// The code button reacts to a click, while register and submit react to touch events,
		// which is why both helpers exist.
		assertEquals("请输入手机号码", click(reg, R.id.vertify));
		// Ten digits, one short of the accepted length.
		type(reg, R.id.phone, "1380000001");
		assertEquals("请输入正确的手机号码", click(reg, R.id.vertify));
		type(reg, R.id.phone, "13800000001");
		// The number is already registered, so the server refuses it and the button stays enabled
		// with no countdown.
		click(reg, R.id.vertify);
		waitFor(() -> "该手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(reg.findViewById(R.id.vertify).isEnabled());

		// From here each press reports the first field still wrong, so filling them in this order
		// walks through every message.
		assertEquals("请输入证件号码", touch(reg, R.id.register));
		type(reg, R.id.zjhm, "320106200001011111");
		assertEquals("请输入姓名", touch(reg, R.id.register));
		type(reg, R.id.name, "陈晨");
		type(reg, R.id.phone, "");
		assertEquals("请输入手机号码", touch(reg, R.id.register));
		// Eleven digits but starting with 2, which the format check rejects.
		type(reg, R.id.phone, "23900000009");
		assertEquals("请输入正确的手机号码", touch(reg, R.id.register));
		type(reg, R.id.phone, "13900000009");
		assertEquals("请输入密码", touch(reg, R.id.register));
		type(reg, R.id.password, "abc123");
		assertEquals("请输入重复密码", touch(reg, R.id.register));
		type(reg, R.id.passwordtwo, "abc124");
		assertEquals("密码两次输入不一致", touch(reg, R.id.register));
		type(reg, R.id.passwordtwo, "abc123");
		assertEquals("请输入6位短信验证码", touch(reg, R.id.register));
		// The mismatch is reported by the press itself, before any code has been requested for
		// this number.
		type(reg, R.id.code, "000000");
		assertEquals("短信验证码不准确", touch(reg, R.id.register));
		reg.findViewById(R.id.vertify).performClick();
		waitFor(() -> !reg.findViewById(R.id.vertify).isEnabled());
		type(reg, R.id.code, server.lastCode("13900000009"));
		reg.findViewById(R.id.choice).performClick();
		// A second click unticks the box, so the next press stops at the agreement check.
		reg.findViewById(R.id.choice).performClick();
		assertEquals("请阅读注册协议", touch(reg, R.id.register));
		reg.findViewById(R.id.choice).performClick();
		// This document number is already taken, so the server rejects it after all local checks
		// pass, and the screen stays open.
		type(reg, R.id.zjhm, "320106199001011234");
		touch(reg, R.id.register);
		waitFor(() -> "该证件号码已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void retrievePasswordChecksInput() throws Exception {
		RetrievePasswordActivity r = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
		assertEquals("请输入账号", click(r, R.id.vertify));
		type(r, R.id.account, "13999999999");
		// The account is unknown, so no code is sent and the button stays enabled.
		click(r, R.id.vertify);
		waitFor(() -> "该账号不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(r.findViewById(R.id.vertify).isEnabled());

		// The account check repeats on submit, separately from the code button.
		type(r, R.id.account, " ");
		assertEquals("请输入账号", touch(r, R.id.submit));
		type(r, R.id.account, "13800000001");
		assertEquals("请输入6位短信验证码", touch(r, R.id.submit));
		type(r, R.id.securityCode, "000000");
		assertEquals("短信验证码不准确", touch(r, R.id.submit));
		r.findViewById(R.id.vertify).performClick();
		waitFor(() -> !r.findViewById(R.id.vertify).isEnabled());
		type(r, R.id.securityCode, server.lastCode("13800000001"));
		assertEquals("请输入密码", touch(r, R.id.submit));
		type(r, R.id.password, "new456");
		assertEquals("请输入重复密码", touch(r, R.id.submit));
		type(r, R.id.passwordtwo, "new457");
		assertEquals("密码两次输入不一致", touch(r, R.id.submit));
		assertFalse(r.isFinishing());
	}

	@Test
	public void changePasswordChecksInput() throws Exception {
		signInVolunteer();
		// PasswordActivity is built directly here, without going through MainActivity.
		PasswordActivity p = Robolectric.buildActivity(PasswordActivity.class).setup().get();
		assertEquals("请输入旧密码", touch(p, R.id.save));
		type(p, R.id.oldPassword, "111111");
		assertEquals("请输入新密码", touch(p, R.id.save));
		type(p, R.id.password, "pw7890");
		assertEquals("请再次输入密码", touch(p, R.id.save));
		type(p, R.id.passwordtwo, "pw7891");
		assertEquals("密码两次输入不一致", touch(p, R.id.save));
		type(p, R.id.passwordtwo, "pw7890");
		// A wrong old password passes every local check and only the server rejects it.
		touch(p, R.id.save);
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(p.isFinishing());
	}

	/** Logs in on a fresh login screen and returns it once the server has answered. */
	private static LoginActivity logIn(String account, String password) throws InterruptedException {
		// Each call builds a new login screen, so earlier attempts leave no text behind.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account, account);
		type(login, R.id.password, password);
		touch(login, R.id.login);
		Dialog loading = ShadowDialog.getLatestDialog();
		// Returns once the loading dialog closes, whether or not the login worked. Callers read
		// isFinishing to tell which.
		waitFor(() -> !loading.isShowing());
		return login;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String click(Activity a, int id) {
		// Resetting first means a null result shows this press raised no toast, rather than
		// returning an older one.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses and lifts a finger on the view, as its OnTouchListener expects; returns the toast shown. */
	private static String touch(Activity a, int id) {
		ShadowToast.reset();
		View v = a.findViewById(id);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		return ShadowToast.getTextOfLatestToast();
	}
}
