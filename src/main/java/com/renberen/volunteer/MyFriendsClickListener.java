/*
 * Friends entry of MyFragment: it starts MyFriendsListActivity from the fragment with no extras
 * and no userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyFriendsClickListener implements View.OnClickListener
{
    final MyFragment fragment;

    MyFriendsClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MyFriendsListActivity.class);
        fragment.startActivity(intent);
    }
}
