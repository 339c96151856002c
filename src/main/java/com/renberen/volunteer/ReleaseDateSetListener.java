/*
 * Date callback for the release pickers. It stores the chosen date in pendingValue, then opens
 * dialog 2.
 */
package com.renberen.volunteer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.renberen.volunteer.display.CommonUtils;

class ReleaseDateSetListener implements DatePickerDialog.OnDateSetListener{
	
	final ReleaseActivitiesActivity activity;
	
	ReleaseDateSetListener(ReleaseActivitiesActivity activity)
	{
		this.activity = activity;
	}
	
	public void onDateSet(DatePicker view, int year,int month,int day)
	{
		// DatePicker months start at 0, hence month+1. The trailing space separates the time that
		// ReleaseTimeSetListener appends later.
		this.activity.pendingValue = (year+"-"+CommonUtils.padTwoDigits(month+1)+"-"+CommonUtils.padTwoDigits(day)
				+" ");
		this.activity.showDialog(2);
	}
}
