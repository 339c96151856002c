/*
 * Holds the text, picture and button views of one information row, so a recycled row can be
 * rebound without searching its views again.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class InformationViewHolder {
	
	final InformationAdapter adapter;
	
	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	public ImageView picture;
	public ImageView replyButton;
	public ImageView thumbnail;
	public ImageView deleteButton;
	
	public InformationViewHolder(InformationAdapter adapter){
		this.adapter = adapter;
	}
}
