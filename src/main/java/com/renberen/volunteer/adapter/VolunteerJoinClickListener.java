/*
 * Sends a friend application for one volunteer. The tap stores the ApiManager instance in the
 * adapter's requestManager, registers the adapter to receive the reply, then calls applyFriend
 * with ApiManager.infoId and the volunteer's id.
 */
package com.renberen.volunteer.adapter;

import android.view.View;

import com.renberen.volunteer.model.Volunteer;
import com.renberen.volunteer.request.ApiManager;

class VolunteerJoinClickListener implements View.OnClickListener
{
    final VolunteerAdapter adapter;

    private final Volunteer volunteer;

    VolunteerJoinClickListener(VolunteerAdapter volunteerAdapter, Volunteer volunteer)
    {
        adapter = volunteerAdapter;
        this.volunteer = volunteer;
    }

    @Override
    public void onClick(View v)
    {
        adapter.requestManager = ApiManager.getInstance();
        adapter.requestManager.init(adapter.activity, adapter);
        adapter.requestManager.applyFriend(ApiManager.infoId, volunteer.getId());
    }
}
