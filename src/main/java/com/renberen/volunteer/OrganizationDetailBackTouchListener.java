/*
 * Back button of the organization detail screen: it shows the press drawable while the finger is
 * down, and on release it restores the normal drawable and finishes the screen.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class OrganizationDetailBackTouchListener implements View.OnTouchListener
{
    final OrganizationDetailActivity activity;

    OrganizationDetailBackTouchListener(OrganizationDetailActivity activity) {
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

        return true;
    }
}
