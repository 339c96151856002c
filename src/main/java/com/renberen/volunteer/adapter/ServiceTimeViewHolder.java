package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one service time list item.
 */

public final class ServiceTimeViewHolder {

	/**
	 * Looked up once after inflation and reused whenever the row is recycled.
	 */
	public ImageView pic;
	public TextView name;
	public TextView serviceDuration;
	public TextView serviceArea;
	final ServiceTimeAdapter adapter;

	public ServiceTimeViewHolder(final ServiceTimeAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
