/*
 * Holds one star organization row's name, service duration, introduction, picture and ranking
 * badge views. It is stored as the row's tag so recycled rows skip the lookups.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one star organization list item.
 */

public final class StarOrganizationViewHolder {

	public TextView name;
	public TextView serviceDuration;
	public TextView introduction;
	public ImageView pic;
	public ImageView ranking;

	final StarOrganizationAdapter adapter;

	public StarOrganizationViewHolder(final StarOrganizationAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
