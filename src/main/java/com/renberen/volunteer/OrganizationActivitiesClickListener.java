/*
 * Activities entry of OrganizationMyFragment: it opens ActivitiesSearchListActivity with the int
 * extra "type" = 2. MyActivitiesClickListener opens the same screen with 1.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class OrganizationActivitiesClickListener implements View.OnClickListener
{
    final OrganizationMyFragment fragment;

    OrganizationActivitiesClickListener(OrganizationMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), ActivitiesSearchListActivity.class);
        intent.putExtra("type", 2);
        fragment.startActivity(intent);
    }
}
