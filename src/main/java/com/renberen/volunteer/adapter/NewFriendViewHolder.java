/*
 * Holds the name, time, picture and agree/reject views of one friend-request row for
 * NewFriendsAdapter.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class NewFriendViewHolder {
	
	final NewFriendsAdapter adapter;
	
	public TextView nameView;
	public TextView addTimeView;
	public ImageView pictureView;
	public TextView agreeButton;
	public TextView rejectButton;
	
	public NewFriendViewHolder(NewFriendsAdapter adapter){
		this.adapter = adapter;
	}
}
