/*
 * Holds the five text views of one publicity row. It is stored as the row's tag, so getView can
 * refill a recycled row without looking the views up again.
 */
package com.renberen.volunteer.adapter;

import android.widget.TextView;

/**
 * Holds the views of one publicity activity list item.
 */

public final class PublicityActivityViewHolder {

	public TextView activityName;
	public TextView activityStartTime;
	public TextView serviceObject;
	public TextView duration;
	public TextView contacts;
	
	final PublicityActivitiesAdapter adapter;

	public PublicityActivityViewHolder(final PublicityActivitiesAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
