/*
 * On click, opens RegisterActivity for a result, which returns to LoginActivity under request code
 * 1.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
