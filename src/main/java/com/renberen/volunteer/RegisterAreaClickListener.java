/*
 * Opens AreaListActivity for a result. Android passes request code 102 back with that result to
 * RegisterActivity.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class RegisterAreaClickListener implements View.OnClickListener{
	final RegisterActivity activity;
	RegisterAreaClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		this.activity.startActivityForResult(new Intent(this.activity,
		          AreaListActivity.class), 102);
	}
}
