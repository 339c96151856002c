/*
 * Back button of the new friends list: it shows the press drawable while touched, and on release
 * it restores the normal drawable and finishes the screen.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class NewFriendsBackTouchListener implements View.OnTouchListener
{
    final NewFriendsListActivity activity;

    NewFriendsBackTouchListener(NewFriendsListActivity activity) {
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
                // When MyFriendsNewClickListener opened this screen, finishing here sends request
                // code 803 back to MyFriendsListActivity.
                activity.finish();
                break;
        }

        return true;
    }
}
