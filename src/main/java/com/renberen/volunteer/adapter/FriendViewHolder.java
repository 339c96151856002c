/*
 * Holds the six child views of one friend row, so FriendsAdapter can rebind a recycled row without
 * searching its views again.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class FriendViewHolder {
	
	final FriendsAdapter adapter;
	
	public TextView nameView;
	public TextView serviceTimeView;
	public TextView registerTimeView;
	public ImageView pictureView;
	public ImageView deleteView;
	public TextView addTimeView;
	
	public FriendViewHolder(FriendsAdapter adapter){
		this.adapter = adapter;
	}
}
