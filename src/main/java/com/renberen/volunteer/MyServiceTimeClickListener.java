/*
 * Service time entry of MyFragment: it starts ServiceTimeListActivity from the fragment with no
 * extras and no userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyServiceTimeClickListener implements View.OnClickListener
{
    final MyFragment fragment;

    MyServiceTimeClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ServiceTimeListActivity.class);
        fragment.startActivity(intent);
    }
}
