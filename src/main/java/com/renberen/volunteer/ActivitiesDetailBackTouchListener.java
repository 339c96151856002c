/*
 * Back button of the activity detail screen: it shows the press drawable while the finger is down,
 * and on release it restores the normal drawable and closes the screen.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class ActivitiesDetailBackTouchListener implements View.OnTouchListener
{
    final ActivitiesDetailActivity activity;

    ActivitiesDetailBackTouchListener(ActivitiesDetailActivity activity) {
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

        // Returning true for ACTION_DOWN makes Android send the later ACTION_UP to this listener.
        return true;
    }
}
