/*
 * Left menu button of the main screen; each release toggles leftDropdown. MainActivity.selected is
 * the shared flag: true means the next release opens the dropdown, and false means it closes it.
 * The scan, search and business card listeners also close the dropdown and set the flag to true,
 * which keeps the two in step.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class MainMenuTouchListener implements View.OnTouchListener
{
    final MainActivity activity;

    MainMenuTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.leftButton.setBackgroundResource(R.drawable.left_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.leftButton.setBackgroundResource(R.drawable.left_normal);

                if (activity.selected) {
                    // For userType "1", the businessCard, signButton, onelineImage and
                    // twolineImage views are hidden before the dropdown shows. Nothing in this
                    // listener makes them visible again.
                    if (ApiManager.userType.equals("1")) {
                        activity.businessCard.setVisibility(View.GONE);
                        activity.signButton.setVisibility(View.GONE);
                        activity.onelineImage.setVisibility(View.GONE);
                        activity.twolineImage.setVisibility(View.GONE);
                    }
                    activity.leftDropdown.setVisibility(View.VISIBLE);
                    activity.selected = false;
                } else {
                    activity.leftDropdown.setVisibility(View.GONE);
                    activity.selected = true;
                }
                break;
        }

        return true;
    }
}
