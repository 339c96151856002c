/*
 * Stores the id of the getWHCD() entry at the chosen spinner position in
 * InfoEditActivity.educationId, which the save handler puts into the submitted VolunteerInfo.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.AdapterView;

class EducationSelectListener implements AdapterView.OnItemSelectedListener {

	final InfoEditActivity activity;

	EducationSelectListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// Spinner positions must line up with the getWHCD() list order, or the wrong id is stored.
		activity.educationId = activity.baseInfos.getWHCD().get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}
}
