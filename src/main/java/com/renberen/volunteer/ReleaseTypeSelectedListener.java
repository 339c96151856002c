/*
 * Keeps ReleaseActivitiesActivity.typeIndex equal to the activity-type spinner position.
 * ReleaseSubmitTouchListener sends it as the activity type.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.AdapterView;

class ReleaseTypeSelectedListener implements AdapterView.OnItemSelectedListener{
	final ReleaseActivitiesActivity activity;
	ReleaseTypeSelectedListener(ReleaseActivitiesActivity activity)
	{
		this.activity = activity;
	}
	
	 public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	 {
		 // Kept zero-based as given, unlike the register certificate type, which adds one. Nothing
		 // selected keeps the last value.
		 this.activity.typeIndex = position;
	 }
	 
	 public void onNothingSelected(AdapterView<?> parent)
	 {
		 
	 }
}
