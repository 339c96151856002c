/*
 * Touch handler for the publicity submit button. It swaps the red button image on press and
 * release, and on release asks the activity's request manager to submit for the current activity
 * and user.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class PublicityDetailSubmitTouchListener implements View.OnTouchListener{
	final PublicityActivitiesDetailActivity activity;
	PublicityDetailSubmitTouchListener(PublicityActivitiesDetailActivity activity)
	{
		this.activity = activity;
	}
	 
	 public boolean onTouch(View v, MotionEvent event)
	 {
		 switch (event.getAction())
		    {
		    case MotionEvent.ACTION_DOWN:
		    	this.activity.publicityButton
		    	.setBackgroundResource(R.drawable.button_red_press);
		    	break;
		    case MotionEvent.ACTION_UP:
		    	this.activity.publicityButton
		    	.setBackgroundResource(R.drawable.button_red_normal);
		    	// This runs on every release, so each tap sends another request. ApiManager.userId
		    	// is a static field read at the moment of release.
		    	this.activity.requestManager.submitPublicity(this.activity.activityId, ApiManager.userId, "0");
		    }
		 return true;
		 
	 }
}
