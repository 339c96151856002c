/*
 * Business card menu item of the main screen. It hides the left dropdown and sets selected to
 * true, so the menu button's next release opens it again. It then opens LoginActivity with result
 * code 1 when ApiManager.userId is empty, or BusinessCardActivity otherwise.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class MainBusinessCardClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainBusinessCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.leftDropdown.setVisibility(View.GONE);
        activity.selected = true;

        if (ApiManager.userId.equals("")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, BusinessCardActivity.class);
            activity.startActivity(intent);
        }
    }
}
