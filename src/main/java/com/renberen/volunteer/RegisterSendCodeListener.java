/*
 * Click handler for requesting a register verification code. It checks the phone field and, only
 * if it passes, asks the request manager to send the code.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.Toast;

import com.renberen.volunteer.display.CommonUtils;

class RegisterSendCodeListener implements View.OnClickListener{
	final RegisterActivity activity;
	
	RegisterSendCodeListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	 public void onClick(View v)
	    {
	      String phone = this.activity.phoneEdit.getText().toString();
	      // Only the emptiness test trims. The format check and the request get the phone text
	      // exactly as typed, spaces included.
	      if (phone.trim().length() == 0)
	        Toast.makeText(this.activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
	      else if (!CommonUtils.isPhoneNumber(phone))
	        Toast.makeText(this.activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
	      else
	        this.activity.requestManager.sendVerifyCode(phone);
	    }
}
