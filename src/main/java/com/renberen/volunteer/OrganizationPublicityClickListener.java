/*
 * Publicity entry of OrganizationMyFragment: it starts PublicityActivitiesListActivity from the
 * fragment with no extras.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class OrganizationPublicityClickListener implements View.OnClickListener
{
    final OrganizationMyFragment fragment;

    OrganizationPublicityClickListener(OrganizationMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), PublicityActivitiesListActivity.class);
        fragment.startActivity(intent);
    }
}
