/*
 * Works like the agree listener, but for a volunteer row's reject button. The pressed and normal
 * backgrounds follow the touch, and only a completed release sends a check request through
 * ApiManager.
 */
package com.renberen.volunteer.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.model.Volunteer;
import com.renberen.volunteer.request.ApiManager;

class RejectTouchListener implements View.OnTouchListener {
	final VolunteerAdapter volunteerAdapter;
	private final TextView button;
	private final Volunteer volunteer;

	RejectTouchListener(VolunteerAdapter  volunteerAdapter, TextView button, final Volunteer volunteer) {
		super();
		this.volunteerAdapter= volunteerAdapter;
		this.button = button;
		this.volunteer = volunteer;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
        	button.setBackgroundResource(R.drawable.reject_press);
			break;
		case MotionEvent.ACTION_UP:
        	button.setBackgroundResource(R.drawable.reject_normal);

			// Fetching and initialising the manager with the adapter before the call is what lets
			// the adapter's onResponse later read the result through requestManager.
			volunteerAdapter.requestManager = ApiManager.getInstance();
			volunteerAdapter.requestManager
					.init(volunteerAdapter.activity, volunteerAdapter);
			// The last argument is 2 here, where the agree button passes 1. Mode 2 uses the
			// organization check, and other modes use the activity check with activityId.
			if(volunteerAdapter.mode==2){
				volunteerAdapter.requestManager.checkOrgVolunteer(volunteer.getId(),  ApiManager.userId, 2);
			}else{
				volunteerAdapter.requestManager.checkActivityUser( volunteerAdapter.activityId,volunteer.getId(),  ApiManager.userId, 2);
			}
			break;
		// A cancelled touch only resets the background, so no request goes out.
		case MotionEvent.ACTION_CANCEL:
        	button.setBackgroundResource(R.drawable.reject_normal);
			break;
		default:
		}
		// Always return true so we will get the ACTION_UP event.
		return true;
	}
}
