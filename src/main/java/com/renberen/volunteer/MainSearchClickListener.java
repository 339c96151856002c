/*
 * Search menu item of the main screen. It closes the left dropdown, sets selected to true so the
 * menu toggle stays in step, and opens ActivitiesSearchListActivity with no "type" extra and no
 * userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MainSearchClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.leftDropdown.setVisibility(View.GONE);
        activity.selected = true;

        Intent intent = new Intent(activity, ActivitiesSearchListActivity.class);
        activity.startActivity(intent);
    }
}
