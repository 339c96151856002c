/*
 * Holds the four child views of one organization row for OrganizationAdapter.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrganizationViewHolder {
	
	final OrganizationAdapter adapter;
	
	public TextView nameView;
	public TextView setupDateView;
	public TextView areaView;
	public ImageView pictureView;
	
	public OrganizationViewHolder(OrganizationAdapter adapter){
		this.adapter = adapter;
	}
}
