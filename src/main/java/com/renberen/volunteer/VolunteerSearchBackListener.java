/*
 * Handles the volunteer search list back button: pressing shows the pressed image, and releasing
 * restores the normal image and finishes the activity.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

/**
 * 志愿者搜索列表返回按钮监听器
 */
class VolunteerSearchBackListener implements View.OnTouchListener {
    final VolunteerSearchListActivity activity;

    VolunteerSearchBackListener(VolunteerSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 返回按钮按下
                activity.backButton.setBackgroundResource(R.drawable.back_press);
                break;
            case MotionEvent.ACTION_UP:
                // 返回按钮释放
                activity.backButton.setBackgroundResource(R.drawable.back_normal);

                activity.finish();
                break;
        }
        // Returning true, even for ACTION_DOWN, is what lets the following ACTION_UP reach this
        // listener; it also keeps any click listener on the button from running.
        return true;
    }
}
