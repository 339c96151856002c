package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class ReleaseBackTouchListener implements View.OnTouchListener{
	
	final ReleaseActivitiesActivity activity;
	
	ReleaseBackTouchListener(ReleaseActivitiesActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
	      {
	      case 0:
	    	  this.activity.backButton.setBackgroundResource(R.drawable.back_press);
	    	  break;
	      case 1:
	    	  this.activity.backButton.setBackgroundResource(R.drawable.back_normal);
	    	  this.activity.finish();
	    	  break;
	    	  
	      }
	      return true;
	}
	
}
