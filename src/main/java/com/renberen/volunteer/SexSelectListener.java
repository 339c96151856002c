/*
 * Stores the id of the getXB() entry at the chosen spinner position in InfoEditActivity.sexId,
 * which the save handler copies into the submitted VolunteerInfo.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.AdapterView;

class SexSelectListener implements AdapterView.OnItemSelectedListener {

	final InfoEditActivity activity;

	SexSelectListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// Spinner positions must line up with the getXB() list order, or the wrong id is stored.
		activity.sexId = activity.baseInfos.getXB().get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
