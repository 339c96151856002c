/*
 * Holds one star volunteer row's name, duration, registration date, picture and ranking views. It
 * is kept as the row's tag for reuse when the row is recycled.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one star volunteer list item.
 */

public final class StarVolunteerViewHolder {

	public TextView name;
	public TextView serviceDuration;
	public TextView registrationDate;
	public ImageView pic;
	public ImageView ranking;

	final StarVolunteerAdapter adapter;

	public StarVolunteerViewHolder(final StarVolunteerAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
