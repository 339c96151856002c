/*
 * Save button of the change-password screen. On release it restores the button image, reads the
 * old, new and confirm fields and checks them in that order. Only the first failed check shows a
 * toast; when all pass, it asks the request manager to change the password for ApiManager.userId.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.renberen.volunteer.request.ApiManager;

class PasswordSubmitTouchListener implements View.OnTouchListener
{
    final PasswordActivity activity;

    PasswordSubmitTouchListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.saveButton.setBackgroundResource(R.drawable.button_red_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.saveButton.setBackgroundResource(R.drawable.button_red_normal);

                String oldPassword = activity.oldPasswordInput.getText().toString();
                String password = activity.passwordInput.getText().toString();
                String confirmPassword = activity.confirmPasswordInput.getText().toString();

                // Emptiness is tested on trimmed text, but the untrimmed strings are compared and
                // sent. For example, a new password "abc " with confirm "abc" passes all three
                // empty checks and then fails the equality check. Spaces alone, such as "   ",
                // count as empty.
                if (oldPassword.trim().length() == 0) {
                    Toast.makeText(activity, "请输入旧密码", Toast.LENGTH_SHORT).show();
                } else if (password.trim().length() == 0) {
                    Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT).show();
                } else if (confirmPassword.trim().length() == 0) {
                    Toast.makeText(activity, "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(confirmPassword)) {
                    Toast.makeText(activity, "密码两次输入不一致", Toast.LENGTH_SHORT).show();
                } else {
                    activity.requestManager.changePassword(ApiManager.userId, oldPassword, password);
                }

                break;
        }

        return true;
    }
}
