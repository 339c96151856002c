/*
 * My activities entry of MyFragment: it opens ActivitiesSearchListActivity with the int extra
 * "type" = 1. OrganizationActivitiesClickListener opens the same screen with 2, and the main
 * search opens it with none.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyActivitiesClickListener implements View.OnClickListener
{
    final MyFragment fragment;

    MyActivitiesClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ActivitiesSearchListActivity.class);
        intent.putExtra("type", 1);
        fragment.startActivity(intent);
    }
}
