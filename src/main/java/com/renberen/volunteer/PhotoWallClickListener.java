/*
 * On click, opens PhotoWallActivity for a result, which comes back to InformationAddActivity under
 * request code 1.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class PhotoWallClickListener implements View.OnClickListener {

	final InformationAddActivity activity;

	PhotoWallClickListener(InformationAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PhotoWallActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
