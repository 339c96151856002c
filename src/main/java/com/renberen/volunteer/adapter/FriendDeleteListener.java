/*
 * Handles a tap on a friend row's delete icon by asking for confirmation in an alert dialog. No
 * request is sent here; only the confirm button sends the delete.
 */
package com.renberen.volunteer.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.renberen.volunteer.model.Friend;

class FriendDeleteListener implements View.OnClickListener{
	final FriendsAdapter adapter;
	private final Friend friend;

	FriendDeleteListener(FriendsAdapter adapter, Friend friend){
		this.adapter = adapter;
		this.friend = friend;
	}
	
	@Override
	public void onClick(View v) {
		
		// The confirm listener receives the friend, so the request targets this row's friend even
		// if the row is later recycled.
		new AlertDialog.Builder(adapter.activity)
		.setMessage("确定要删除好友吗？")
		.setPositiveButton("确定", new FriendDeleteConfirmListener(this,friend))
		.setNegativeButton("取消", new FriendDeleteCancelListener(this))
		.show();
		
	}
	
}
