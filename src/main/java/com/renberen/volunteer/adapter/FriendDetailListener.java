/*
 * Opens InformationAddActivity for the friend whose row was tapped, using the FriendsAdapter's
 * activity as the launching context.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.InformationAddActivity;
import com.renberen.volunteer.model.Friend;

class FriendDetailListener implements View.OnClickListener{
	final FriendsAdapter adapter;
	private final Friend friend;
	
	FriendDetailListener(FriendsAdapter adapter, Friend friend){
		this.adapter = adapter;
		this.friend = friend;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, InformationAddActivity.class);
		
		// The friend's id travels under the key "acceptorId", which the opened screen must read
		// under the same name.
		intent.putExtra("acceptorId", friend.getId());
		
		adapter.activity.startActivity(intent);
	}
}
