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
		    case 0:
		    	this.activity.publicityButton
		    	.setBackgroundResource(R.drawable.button_red_press);
		    	break;
		    case 1:
		    	this.activity.publicityButton
		    	.setBackgroundResource(R.drawable.button_red_normal);
		    	this.activity.requestManager.submitPublicity(this.activity.activityId, ApiManager.userId, "0");
		    }
		 return true;
		 
	 }
}
