/*
 * Opens the detail screen for a clicked activity row and passes the activity id as the "id" extra.
 * The adapter's activity builds the Intent and starts it, and the adapter's type picks which
 * screen opens.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.ActivitiesDetailActivity;
import com.renberen.volunteer.OrganizationActivitiesDetailActivity;
import com.renberen.volunteer.model.Activities;

class ActivitiesClickListener implements View.OnClickListener {
	private final Activities activities;
	final ActivitiesAdapter adapter;

	ActivitiesClickListener(final ActivitiesAdapter adapter,
			final Activities activities) {
		super();
		this.adapter = adapter;
		this.activities = activities;
	}

	@Override
	public void onClick(View v) {
		// Type 2 opens the organization detail screen, and any other type opens the general one.
		if (adapter.type == 2) {
			Intent intent = new Intent(adapter.activity,
					OrganizationActivitiesDetailActivity.class);
			intent.putExtra("id", activities.getId());
			adapter.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(adapter.activity,
					ActivitiesDetailActivity.class);
			intent.putExtra("id", activities.getId());
			adapter.activity.startActivity(intent);
		}

	}
}
