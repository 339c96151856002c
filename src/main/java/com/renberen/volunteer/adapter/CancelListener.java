/*
 * A dialog button listener whose onClick is empty, so pressing the button only dismisses the
 * dialog.
 */
package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener{
	final DeleteClickListener deleteListener;
	
	CancelListener(DeleteClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
