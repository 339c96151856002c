/*
 * Scan button of the organization activity detail screen. It reacts only to ACTION_UP and has no
 * press drawable, and it opens MipcaActivityCapture with the detail's activityId under
 * "activitiesId".
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class OrganizationActivitiesScanTouchListener implements View.OnTouchListener
{
    final OrganizationActivitiesDetailActivity activity;

    OrganizationActivitiesScanTouchListener(OrganizationActivitiesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Intent intent = new Intent(activity, MipcaActivityCapture.class);
                intent.putExtra("activitiesId", activity.activityId);
                activity.startActivity(intent);
                break;
        }

        // Returning true also for ACTION_DOWN keeps the release coming to this listener.
        return true;
    }
}
