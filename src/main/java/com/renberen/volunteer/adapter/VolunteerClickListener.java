/*
 * Click listener for volunteer rows; its onClick is empty, so clicking a row does nothing.
 */
package com.renberen.volunteer.adapter;

import android.view.View;

class VolunteerClickListener implements View.OnClickListener {
	final VolunteerAdapter adapter;

	VolunteerClickListener(final VolunteerAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
