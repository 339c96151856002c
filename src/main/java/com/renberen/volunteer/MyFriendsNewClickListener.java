/*
 * New friends entry of the friends list. It opens NewFriendsListActivity for a result, so
 * MyFriendsListActivity gets request code 803 back in onActivityResult.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyFriendsNewClickListener implements View.OnClickListener
{
    final MyFriendsListActivity activity;

    MyFriendsNewClickListener(MyFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewFriendsListActivity.class);
        activity.startActivityForResult(intent, 803);
    }
}
