/*
 * Back button of the organization activity detail screen: it swaps to the press drawable on touch
 * down, and on release it restores the normal drawable and finishes the screen.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class OrganizationActivitiesBackTouchListener implements View.OnTouchListener
{
    final OrganizationActivitiesDetailActivity activity;

    OrganizationActivitiesBackTouchListener(OrganizationActivitiesDetailActivity activity) {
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

        // Consuming ACTION_DOWN is what makes the matching ACTION_UP arrive here.
        return true;
    }
}
