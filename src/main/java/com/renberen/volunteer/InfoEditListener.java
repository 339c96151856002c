/*
 * Drives the edit button on the volunteer info screen: pressing shows the pressed image, and
 * releasing restores the normal one and opens InfoEditActivity for a result.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 志愿者个人信息编辑按钮监听器
 */
class InfoEditListener implements View.OnTouchListener {
    final InfoActivity activity;

    InfoEditListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 编辑按钮按下
                activity.editButton.setBackgroundResource(R.drawable.edit_press);
                break;
            case MotionEvent.ACTION_UP:
                // 编辑按钮释放
                activity.editButton.setBackgroundResource(R.drawable.edit_normal);

                // 跳转到志愿者个人信息编辑界面
                Intent intent = new Intent(activity, InfoEditActivity.class);

                // Request code 1 is what lets InfoActivity pick this result out in
                // onActivityResult.
                activity.startActivityForResult(intent, 1);
                break;
        }
        // Returning true for ACTION_DOWN is needed for the matching ACTION_UP to be delivered, so
        // the release handling above depends on it.
        return true;
    }
}
