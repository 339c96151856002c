/*
 * Opens the publicity activity detail screen for a clicked row and passes the item id as "id". It
 * uses startActivityForResult with request code 1103, so the hosting activity gets that code back
 * with the result.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.PublicityActivitiesDetailActivity;
import com.renberen.volunteer.model.PublicityActivities;

class PublicityActivityClickListener implements View.OnClickListener {
	private final PublicityActivities item;
	final PublicityActivitiesAdapter  adapter;

	PublicityActivityClickListener(final PublicityActivitiesAdapter adapter, final PublicityActivities item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,PublicityActivitiesDetailActivity.class);
		intent.putExtra("id",item.getId());
		adapter.activity.startActivityForResult(intent, 1103);
	}
}
