/*
 * Keeps RegisterActivity.certType in step with the certificate-type spinner.
 * RegisterSubmitTouchListener copies that value into the registration.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.AdapterView;

class RegisterCertTypeSelectedListener implements AdapterView.OnItemSelectedListener{
	
	final RegisterActivity activity;
	RegisterCertTypeSelectedListener(RegisterActivity activity)
	{
		this.activity = activity;
		
	}
	
	 public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	    {
		 // Stored one-based as a string, so position 0 becomes "1". Nothing selected leaves the
		 // last value.
		 this.activity.certType = (position + 1 +"");
	    }

	 public void onNothingSelected(AdapterView<?> parent)
	 {
		 
	 }
}
