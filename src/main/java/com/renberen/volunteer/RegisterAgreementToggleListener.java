/*
 * Flips RegisterActivity.agreed on each click and shows the matching choice image.
 * RegisterSubmitTouchListener refuses to register while agreed is false.
 */
package com.renberen.volunteer;

import android.view.View;

class RegisterAgreementToggleListener implements View.OnClickListener{
	final RegisterActivity activity;
	RegisterAgreementToggleListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (this.activity.agreed) {
		      this.activity.agreed = false;
		      this.activity.choiceButton.setBackgroundResource(R.drawable.choice_normal);
		    } else {
		    	this.activity.agreed = true;
		    	this.activity.choiceButton.setBackgroundResource(R.drawable.choice_press);
		    }
	}
}
