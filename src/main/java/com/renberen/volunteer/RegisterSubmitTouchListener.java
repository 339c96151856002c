/*
 * Touch handler for the register button. Press and release swap its red image, and release runs
 * the form checks in a fixed order. The first failing check shows a toast and stops. Only when
 * every check passes is a RegisterUser built from the fields, plus certType and areaId kept on
 * RegisterActivity, and handed to the request manager's register.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.renberen.volunteer.display.CommonUtils;
import com.renberen.volunteer.model.RegisterUser;

class RegisterSubmitTouchListener implements View.OnTouchListener
{
	final RegisterActivity activity;

	RegisterSubmitTouchListener(RegisterActivity activity) 
	{
		this.activity = activity;
	}

	 public boolean onTouch(View v, MotionEvent event)
	 {
		 switch (event.getAction())
	     {
	     case MotionEvent.ACTION_DOWN:
	    	 this.activity.registerButton.setBackgroundResource(R.drawable.button_red_press);
	    	 break;
	     case MotionEvent.ACTION_UP:
		       this.activity.registerButton.setBackgroundResource(R.drawable.button_red_normal);
		       // Texts are read once, untrimmed. Trimming is used only by the tests below, so the
		       // values sent keep any surrounding spaces.
		       String idCard = this.activity.idCardEdit.getText().toString();
		       String name = this.activity.nameEdit.getText().toString();
		       String phone = this.activity.phoneEdit.getText().toString();
		       String password = this.activity.passwordEdit.getText().toString();
		       String passwordTwo = this.activity.passwordTwoEdit.getText().toString();
		       String code = this.activity.codeEdit.getText().toString();
		       // An all-space field counts as empty here and fails like a blank one.
		       if (idCard.trim().length() == 0)
		       {
		         Toast.makeText(this.activity, "请输入证件号码", Toast.LENGTH_SHORT).show();
		       }
		       else if (name.trim().length() == 0)
		       {
		         Toast.makeText(this.activity, "请输入姓名", Toast.LENGTH_SHORT).show();
		       }
		       else if (phone.trim().length() == 0)
		       {
		         Toast.makeText(this.activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
		       }
		       else if (!CommonUtils.isPhoneNumber(phone))
		       {
		         Toast.makeText(this.activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		       }
		       else if (password.trim().length() == 0)
		       {
		         Toast.makeText(this.activity, "请输入密码", Toast.LENGTH_SHORT).show();
		       }
		       else if (passwordTwo.trim().length() == 0)
		       {
		         Toast.makeText(this.activity, "请输入重复密码", Toast.LENGTH_SHORT).show();
		       }
		       else if (!password.equals(passwordTwo))
		       {
		         Toast.makeText(this.activity, "密码两次输入不一致", Toast.LENGTH_SHORT).show();
		       }
		       else if (code.trim().length() == 0)
		       {
		         Toast.makeText(this.activity, "请输入6位短信验证码", Toast.LENGTH_SHORT).show();
		       }
		       else if (!code.trim().equals(this.activity.verifyCode))
		       {
		         Toast.makeText(this.activity, "短信验证码不准确", Toast.LENGTH_SHORT).show();
		       }
		       else if (!this.activity.agreed)
		       {
		         Toast.makeText(this.activity, "请阅读注册协议", Toast.LENGTH_SHORT).show();
		       }
		       else
		       {
		         RegisterUser user = new RegisterUser();
		         // certType is the one-based string from RegisterCertTypeSelectedListener. areaId
		         // is read as it stands on the activity.
		         user.setZjlx(this.activity.certType);
		         user.setZjhm(idCard);
		         user.setName(name);
		         user.setPhone(phone);
		         user.setAreaId(this.activity.areaId);
		         user.setPassword(password);
		         // The code is sent untrimmed, even though the check above compared its trimmed
		         // form.
		         user.setCode(code);
		         this.activity.requestManager.register(user);
		       }
	       
	     }
		 
		 // Every action returns true, so the button keeps receiving the gesture.
		 return true;
	 }
}
