/*
 * On click, opens RetrievePasswordActivity for a result, which returns to LoginActivity under
 * request code 1.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class RetrievePasswordClickListener implements View.OnClickListener {

	final LoginActivity activity;

	RetrievePasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RetrievePasswordActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
