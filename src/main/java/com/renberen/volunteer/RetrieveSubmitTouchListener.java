/*
 * Handles the submit button on the password retrieval screen. Press and release swap its
 * background, and on release the four inputs are read and checked in a fixed order, with a toast
 * for the first problem found. Only when every check passes does it ask the request manager to set
 * the new password.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * 找回密码提交按钮监听器
 */
class RetrieveSubmitTouchListener implements View.OnTouchListener {
    final RetrievePasswordActivity activity;

    RetrieveSubmitTouchListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 提交按钮按下
                activity.submitButton.setBackgroundResource(R.drawable.button_red_press);
                break;
            case MotionEvent.ACTION_UP:
                // 提交按钮释放
                activity.submitButton.setBackgroundResource(R.drawable.button_red_normal);

                // 获取用户输入的信息
                String account = activity.accountEdit.getText().toString();
                String securityCode = activity.securityCodeEdit.getText().toString();
                String password = activity.passwordEdit.getText().toString();
                String passwordTwo = activity.passwordTwoEdit.getText().toString();

                // 检查用户输入信息
                if (account.trim().length() == 0) {
                    Toast.makeText(activity, "请输入账号", Toast.LENGTH_SHORT).show();
                } else if (securityCode.trim().length() == 0) {
                    Toast.makeText(activity, "请输入6位短信验证码", Toast.LENGTH_SHORT).show();
                } else if (!securityCode.trim().equals(activity.verifyCode)) {
                    Toast.makeText(activity, "短信验证码不准确", Toast.LENGTH_SHORT).show();
                } else if (password.trim().length() == 0) {
                    Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (passwordTwo.trim().length() == 0) {
                    Toast.makeText(activity, "请输入重复密码", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(passwordTwo)) {
                    Toast.makeText(activity, "密码两次输入不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // 调用接口修改密码
                    activity.requestManager.retrievePassword(account, securityCode, password);
                }
                break;
        }
        return true;
    }
}
