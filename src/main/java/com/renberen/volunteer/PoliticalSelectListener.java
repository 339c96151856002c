/*
 * Stores the id of the getZZMM() entry at the chosen spinner position in
 * InfoEditActivity.politicalId, which the save handler copies into the submitted VolunteerInfo.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.AdapterView;

class PoliticalSelectListener implements AdapterView.OnItemSelectedListener {

	final InfoEditActivity activity;

	PoliticalSelectListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// Spinner positions must line up with the getZZMM() list order, or the wrong id is stored.
		activity.politicalId = activity.baseInfos.getZZMM().get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
