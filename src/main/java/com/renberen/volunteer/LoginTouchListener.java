/*
 * Login button handler: pressing shows the pressed image, and releasing restores it, checks the
 * account and then the password for blank text, and passes both to the activity's ApiManager login
 * call.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class LoginTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	LoginTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// 获得事件类型
		int eventAction = event.getAction();

		switch (eventAction) {
		// 若为按下动作触发事件
		case MotionEvent.ACTION_DOWN:
			activity.loginButton.setBackgroundResource(R.drawable.button_red_press);
			break;

		// 若为抬起动作触发事件
		case MotionEvent.ACTION_UP: {
			activity.loginButton.setBackgroundResource(R.drawable.button_red_normal);

			// Both values are read only on release, so they reflect what is typed at that moment.
			String account = activity.accountEdit.getText().toString();
			String password = activity.passwordEdit.getText().toString();

			// 若用户名或密码为空，显示提示消息
			if (account.trim().length() == 0) {
				Toast.makeText(activity, "请输入账号", Toast.LENGTH_SHORT).show();
			} else if (password.trim().length() == 0) {
				Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
			} else {
				activity.manager.login(account, password);
			}

			break;
		}

		default:
			break;
		}

		// 返回真代表此事件已经处理
		return true;
	}

}
