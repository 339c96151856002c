/*
 * Join/quit button of the organization detail screen. On release it restores the button image and
 * prepares the request manager. It then sends an empty ApiManager.userId to LoginActivity with
 * result code 1; otherwise it chooses between quitting and joining from the loaded organization.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class OrganizationDetailActionTouchListener implements View.OnTouchListener
{
    final OrganizationDetailActivity activity;

    OrganizationDetailActionTouchListener(OrganizationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.joinButton.setBackgroundResource(R.drawable.button_red_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.joinButton.setBackgroundResource(R.drawable.button_red_normal);

                // init receives the detail activity for both arguments on every release. It runs
                // before the userId check, so it also runs when only the login screen follows.
                activity.requestManager.init(activity, activity);

                if (ApiManager.userId.equals("")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, 1);
                } else {
                    // getShifyjr() == 1 selects quitOrganization. Any other value, such as 0 or 2,
                    // selects joinOrganization for organizationId and ApiManager.userId.
                    if (activity.organization.getShifyjr() == 1) {
                        /* 取消加入 */
                        activity.requestManager.quitOrganization(activity.organizationId, ApiManager.userId);
                    } else {
                        /* 加入 */
                        activity.requestManager.joinOrganization(activity.organizationId, ApiManager.userId);
                    }
                }
                break;
        }

        return true;
    }
}
