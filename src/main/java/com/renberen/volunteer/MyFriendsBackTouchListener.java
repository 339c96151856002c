/*
 * Back button of the friends list: it shows the press drawable while touched, and on release it
 * restores the normal drawable and finishes MyFriendsListActivity.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class MyFriendsBackTouchListener implements View.OnTouchListener
{
    final MyFriendsListActivity activity;

    MyFriendsBackTouchListener(MyFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.backButton.setBackgroundResource(R.drawable.back_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.backButton.setBackgroundResource(R.drawable.back_normal);
                activity.finish();
                break;
        }

        // True is returned for every action so the release reaches this listener after
        // ACTION_DOWN.
        return true;
    }
}
