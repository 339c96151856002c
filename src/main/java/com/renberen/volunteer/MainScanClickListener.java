/*
 * Scan menu item of the main screen. It hides the left dropdown and sets selected to true, then
 * opens LoginActivity with result code 1 if ApiManager.userId is empty, or starts
 * MipcaActivityCapture without extras otherwise.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class MainScanClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainScanClickListener(MainActivity activity) {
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
            Intent intent = new Intent(activity, MipcaActivityCapture.class);
            activity.startActivity(intent);
        }
    }
}
