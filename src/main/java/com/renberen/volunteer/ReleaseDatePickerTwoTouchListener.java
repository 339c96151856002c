/*
 * Opens the release screen's dialog 1 when the finger lifts, aiming the later time pick at the
 * recruit-end field.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class ReleaseDatePickerTwoTouchListener implements View.OnTouchListener{
	final ReleaseActivitiesActivity activity;
	ReleaseDatePickerTwoTouchListener(ReleaseActivitiesActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		 {
		 default:
			 return true;
		 case MotionEvent.ACTION_UP:
		 }
		 try{
			 // ReleaseTimeSetListener maps pickerId 2 to recruitEndEdit. Exceptions are printed
			 // and the touch is still consumed.
			 this.activity.pickerId = 2;
			 this.activity.showDialog(1);	
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return true;
		 
	}
}
