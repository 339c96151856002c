/*
 * Sends a friend-agree request for one friend when that row's agree button is tapped. ApiManager
 * is told to report the response to the NewFriendsAdapter.
 */
package com.renberen.volunteer.adapter;

import android.view.View;

import com.renberen.volunteer.model.Friend;
import com.renberen.volunteer.request.ApiManager;

class AgreeListener implements View.OnClickListener{

	final NewFriendsAdapter adapter;

	private final Friend friend;
	
	AgreeListener(NewFriendsAdapter adapter, Friend friend){
		this.adapter = adapter;
		this.friend = friend;
	}
	
	@Override
	public void onClick(View v) {
		
		// The manager is stored on the adapter because the adapter's onResponse reads getAgreeRes
		// from adapter.apiManager.
		adapter.apiManager = ApiManager.getInstance();
		adapter.apiManager.init(adapter.activity, adapter);
		
		adapter.apiManager.agreeFriend(ApiManager.infoId,
				friend.getId());
		
	}
}
