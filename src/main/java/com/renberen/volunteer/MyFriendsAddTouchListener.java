/*
 * Add button of the friends list: it shows the press drawable on touch down. On release it
 * restores the drawable and opens VolunteerSearchListActivity with isAdd = 1, type = 0 and wjId =
 * ApiManager.appId.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class MyFriendsAddTouchListener implements View.OnTouchListener
{
    final MyFriendsListActivity activity;

    MyFriendsAddTouchListener(MyFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.addButton.setBackgroundResource(R.drawable.add_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.addButton.setBackgroundResource(R.drawable.add_normal);

                Intent intent = new Intent(activity, VolunteerSearchListActivity.class);
                intent.putExtra("isAdd", 1);
                intent.putExtra("type", 0);
                // Here wjId comes from ApiManager.appId, whereas
                // OrganizationVolunteersClickListener passes ApiManager.infoId under the same key
                // with type 2.
                intent.putExtra("wjId", ApiManager.appId);
                activity.startActivity(intent);

                break;
        }

        return true;
    }
}
