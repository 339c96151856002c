/*
 * Turns the picked date into year, month and day joined by hyphens, keeps it in activity.birthday
 * and shows it in the birthday field.
 */
package com.renberen.volunteer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.renberen.volunteer.display.CommonUtils;

class InfoEditDateSetListener implements DatePickerDialog.OnDateSetListener {

	final InfoEditActivity activity;
	
	InfoEditDateSetListener(InfoEditActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onDateSet(DatePicker v, int y, int m, int d) {
		// DatePicker months count from 0, so m + 1 makes January 1 instead of 0.
		activity.birthday = new StringBuilder(String.valueOf(y)).append("-").append(CommonUtils.padTwoDigits(m + 1)).append("-").append(CommonUtils.padTwoDigits(d)).toString();

		activity.birthdayEdit.setText(activity.birthday);
	}
}
