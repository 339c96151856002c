/*
 * Sends a friend-reject request for one friend when that row's reject button is tapped. ApiManager
 * is told to report the response to the NewFriendsAdapter.
 */
package com.renberen.volunteer.adapter;

import android.view.View;

import com.renberen.volunteer.model.Friend;
import com.renberen.volunteer.request.ApiManager;

class RejectListener implements View.OnClickListener{

	final NewFriendsAdapter adapter;

	private final Friend friend;
	
	RejectListener(NewFriendsAdapter adapter, Friend friend){
		this.adapter = adapter;
		this.friend = friend;
	}
	
	@Override
	public void onClick(View v) {
		
		// The manager is stored on the adapter because onResponse reads getRejectRes from
		// adapter.apiManager.
		adapter.apiManager = ApiManager.getInstance();
		adapter.apiManager.init(adapter.activity, adapter);
		
		adapter.apiManager.rejectFriend(ApiManager.infoId,
				friend.getId());
		
	}
}
