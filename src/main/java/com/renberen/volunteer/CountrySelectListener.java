/*
 * Stores the id of the getGJ() entry at the chosen spinner position in InfoEditActivity.countryId,
 * which the save handler copies into the VolunteerInfo it submits.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.AdapterView;

class CountrySelectListener implements AdapterView.OnItemSelectedListener {

	final InfoEditActivity activity;

	CountrySelectListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// Spinner positions must line up with the getGJ() list order, or the wrong id is stored.
		activity.countryId = activity.baseInfos.getGJ().get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}
}
