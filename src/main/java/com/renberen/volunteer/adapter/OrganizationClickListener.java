/*
 * Opens OrganizationDetailActivity for the organization in the tapped row, using the adapter's
 * activity to start it.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.OrganizationDetailActivity;
import com.renberen.volunteer.model.Organization;

class OrganizationClickListener implements View.OnClickListener{
	final OrganizationAdapter adapter;
	private final Organization organization;

	OrganizationClickListener(OrganizationAdapter adapter, Organization organization){
		this.adapter = adapter;
		this.organization = organization;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, OrganizationDetailActivity.class);
		
		// The id is passed under the key "id", which the detail screen must read under the same
		// name.
		intent.putExtra("id", organization.getId());
		
		adapter.activity.startActivity(intent);
	}
}
