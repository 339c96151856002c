package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one recommended organization list item.
 */

public final class RecommendOrganizationViewHolder {

	/**
	 * Looked up once after inflation and reused whenever the row is recycled.
	 */
	public TextView name;
	public ImageView pic;

	final RecommendOrganizationAdapter adapter;

	public RecommendOrganizationViewHolder(final RecommendOrganizationAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
