package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

/**
 * Negative-button handler; it does nothing, so the dialog just closes.
 */
class CancelListener implements DialogInterface.OnClickListener{
	final DeleteClickListener fragment;
	
	CancelListener(DeleteClickListener fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
