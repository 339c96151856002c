/*
 * Release entry of OrganizationMyFragment: it starts ReleaseActivitiesActivity from the fragment
 * with no extras and no userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class OrganizationReleaseClickListener implements View.OnClickListener
{
    final OrganizationMyFragment fragment;

    OrganizationReleaseClickListener(OrganizationMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), ReleaseActivitiesActivity.class);
        fragment.startActivity(intent);
    }
}
