/*
 * Opens the release screen's dialog 1 when the finger lifts, aiming the later time pick at the
 * activity-end field.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class ReleaseDatePickerFourTouchListener implements View.OnTouchListener{

	final ReleaseActivitiesActivity activity;

	ReleaseDatePickerFourTouchListener(ReleaseActivitiesActivity activity)
	{
		this.activity = activity;
	}
	
	 public boolean onTouch(View v, MotionEvent event)
	 {
		 switch (event.getAction())
		 {
		 default:
			 return true;
		 case MotionEvent.ACTION_UP:
		 }
		 try{
			 // Set before showDialog because ReleaseTimeSetListener reads pickerId later to choose
			 // the field. Any exception is printed and the touch is still consumed.
			 this.activity.pickerId = 4;
			 this.activity.showDialog(1);	
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return true;
	 }
}
