/*
 * Time callback that completes a release time field. It appends the hour and minute to the date
 * held in pendingValue and writes the result into the field chosen by pickerId.
 */
package com.renberen.volunteer;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.renberen.volunteer.display.CommonUtils;

class ReleaseTimeSetListener implements TimePickerDialog.OnTimeSetListener{
	
	final ReleaseActivitiesActivity activity;
	ReleaseTimeSetListener(ReleaseActivitiesActivity activity)
	{
		this.activity = activity;
	}
	
	public void onTimeSet(TimePicker view, int hourOfDay, int minute)
	{
		// pickerId values 1 to 4, set by the four picker touch listeners, map to recruit start,
		// recruit end, activity start and activity end. Any other value leaves every field
		// unchanged.
		switch (this.activity.pickerId)
	    {
	    case 1:
	      // pendingValue already ends with a space, so the field gets the date, a space, then
	      // padTwoDigits of the hour and of the minute joined by a colon.
	      this.activity.recruitStartEdit.setText(this.activity.pendingValue + CommonUtils.padTwoDigits(hourOfDay) + ":" + CommonUtils.padTwoDigits(minute));
	      break;
	    case 2:
	      this.activity.recruitEndEdit.setText(this.activity.pendingValue + CommonUtils.padTwoDigits(hourOfDay) + ":" + CommonUtils.padTwoDigits(minute));
	      break;
	    case 3:
	    	this.activity.activityStartEdit.setText(this.activity.pendingValue + CommonUtils.padTwoDigits(hourOfDay) + ":" + CommonUtils.padTwoDigits(minute));
	      break;
	    case 4: 
	    	this.activity.activityEndEdit.setText(this.activity.pendingValue + CommonUtils.padTwoDigits(hourOfDay) + ":" + CommonUtils.padTwoDigits(minute));
	    }
	}
}
