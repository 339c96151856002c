/*
 * Lets a recycled volunteer row be refilled without searching its layout again: the views are
 * found once and reused on each later bind.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one volunteer list item.
 */
public final class VolunteerViewHolder {

	public TextView name;
	public TextView registrationDate;
	public ImageView pic;
	public TextView agree;
	public TextView reject;
	public TextView del;
	public TextView verification;
	public ImageView add;
	public TextView addFriendTime;

	final VolunteerAdapter adapter;

	public VolunteerViewHolder(final VolunteerAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
