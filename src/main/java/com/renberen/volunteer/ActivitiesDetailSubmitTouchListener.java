/*
 * Enrol button of the activity detail screen. On release it restores the button image and prepares
 * the detail activity's request manager. If ApiManager.userId is empty it opens LoginActivity;
 * otherwise it asks the request manager to enrol that user in the shown activityId.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class ActivitiesDetailSubmitTouchListener implements View.OnTouchListener
{
    final ActivitiesDetailActivity activity;

    ActivitiesDetailSubmitTouchListener(ActivitiesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.enrollButton.setBackgroundResource(R.drawable.button_red_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.enrollButton.setBackgroundResource(R.drawable.button_red_normal);

                // The detail activity is passed as both arguments of init. This runs on every
                // release, before the userId check, so it also runs when only the login screen
                // follows.
                activity.requestManager.init(activity, activity);

                if (ApiManager.userId.equals("")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Request code 1 is the value the detail activity gets back in
                    // onActivityResult when LoginActivity returns.
                    activity.startActivityForResult(intent, 1);
                } else {
                    activity.requestManager.enrollActivity(activity.activityId, ApiManager.userId);
                }
                break;
        }

        return true;
    }
}
