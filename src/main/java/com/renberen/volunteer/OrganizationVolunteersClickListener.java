/*
 * Volunteers entry of OrganizationMyFragment: it opens VolunteerSearchListActivity with type = 2
 * and wjId = ApiManager.infoId, while the friends add button uses type 0 and ApiManager.appId
 * under the same keys.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class OrganizationVolunteersClickListener implements View.OnClickListener
{
    final OrganizationMyFragment fragment;

    OrganizationVolunteersClickListener(OrganizationMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), VolunteerSearchListActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("wjId", ApiManager.infoId);
        fragment.startActivity(intent);
    }
}
