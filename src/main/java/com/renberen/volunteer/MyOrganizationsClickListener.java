/*
 * Organizations entry of MyFragment: it opens OrganizationSearchListActivity with the int extra
 * "type" = 1, started from the fragment without a userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyOrganizationsClickListener implements View.OnClickListener
{
    final MyFragment fragment;

    MyOrganizationsClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), OrganizationSearchListActivity.class);
        intent.putExtra("type", 1);
        fragment.startActivity(intent);
    }
}
