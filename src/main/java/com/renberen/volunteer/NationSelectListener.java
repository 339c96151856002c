/*
 * Stores the id of the getMZ() entry at the chosen spinner position in InfoEditActivity.nationId,
 * which the save handler copies into the submitted VolunteerInfo.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.AdapterView;

class NationSelectListener implements AdapterView.OnItemSelectedListener {

	final InfoEditActivity activity;

	NationSelectListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// Spinner positions must line up with the getMZ() list order, or the wrong id is stored.
		activity.nationId = activity.baseInfos.getMZ().get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
