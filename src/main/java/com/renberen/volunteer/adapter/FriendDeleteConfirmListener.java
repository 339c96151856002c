/*
 * Handles the positive button of the friend-delete dialog. It asks ApiManager to delete the friend
 * and has the FriendsAdapter receive the response.
 */
package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

import com.renberen.volunteer.model.Friend;
import com.renberen.volunteer.request.ApiManager;

class FriendDeleteConfirmListener implements DialogInterface.OnClickListener{
	final FriendDeleteListener listener;
	private final Friend friend;
	
	FriendDeleteConfirmListener(FriendDeleteListener listener,Friend friend) {
		this.listener = listener;
		this.friend = friend;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The manager is stored on the adapter first, because FriendsAdapter.onResponse reads
		// getFriendDeleteRes from that same field.
		listener.adapter.apiManager = ApiManager.getInstance();
		listener.adapter.apiManager.init(listener.adapter.activity, listener.adapter);
		
		listener.adapter.apiManager.deleteFriend(ApiManager.infoId,
				friend.getId());
	}

}
