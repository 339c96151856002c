/*
 * The negative-button listener for the friend-delete dialog; it does nothing, so pressing the
 * button only dismisses the dialog.
 */
package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

class FriendDeleteCancelListener implements DialogInterface.OnClickListener{
	final FriendDeleteListener listener;
	
	FriendDeleteCancelListener(FriendDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
