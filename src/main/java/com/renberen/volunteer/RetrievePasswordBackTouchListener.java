package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class RetrievePasswordBackTouchListener implements View.OnTouchListener
{
	final RetrievePasswordActivity activity;
	RetrievePasswordBackTouchListener(RetrievePasswordActivity activity)
	{
		this.activity = activity;
	}

	 public boolean onTouch(View v, MotionEvent event)
	 {
		 switch (event.getAction())
		 {
		 default:
		 	return true;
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
