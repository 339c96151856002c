/*
 * Click listener set on every star volunteer row; its onClick is empty, so row clicks do nothing.
 */
package com.renberen.volunteer.adapter;

import android.view.View;

class StarVolunteerClickListener implements View.OnClickListener {
	final StarVolunteerAdapter adapter;

	StarVolunteerClickListener(final StarVolunteerAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
