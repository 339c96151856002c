/*
 * Click handler on the register screen that opens DetailActivity with type agreement.
 * RegisterActivity is not finished, so Back returns to it.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	
	RegisterAgreementClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(this.activity, DetailActivity.class);
	    intent.putExtra("type", "agreement");
	    this.activity.startActivity(intent);
	}
}
