/*
 * The organization is captured when the listener is made, so it, not the row position, decides
 * which detail screen opens.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.OrganizationDetailActivity;
import com.renberen.volunteer.model.Organization;

/**
 * Opens the organization detail screen for the organization bound when the row was last rendered.
 */
class RecommendOrganizationClickListener implements View.OnClickListener {
	private final Organization  organization;
	final RecommendOrganizationAdapter adapter;

	RecommendOrganizationClickListener(final RecommendOrganizationAdapter adapter, final Organization organization) {
		super();
		this.adapter = adapter;
		this.organization = organization;
	}

	@Override
	public void onClick(View v) {
		// The adapter's activity serves both as the context and as the starter.
		Intent intent = new Intent(adapter.activity,OrganizationDetailActivity.class);
		// The id goes out under the extra key id; the detail screen has to read it under that same
		// key.
		intent.putExtra("id",organization.getId());
		adapter.activity.startActivity(intent);
	}
}
