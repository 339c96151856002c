/*
 * A password change form. It registers with ApiManager and attaches submit and back touch
 * listeners. Response 104 shows a success message and closes the screen when the result is 1;
 * otherwise it shows the message that came with the result.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class PasswordActivity extends Activity implements ResponseListener {
	ApiManager requestManager;
	TextView saveButton;
	EditText passwordInput;
	EditText oldPasswordInput;
	EditText confirmPasswordInput;
	ImageView backButton;
	
	/*
	 * 请求响应监听器
	 */
	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 104:
			// Only a result of 1 closes the screen, and any other value leaves the form open so
			// the user can try again.
			if(requestManager.getChangePasswordRes().getResult() == 1) {
				Toast.makeText(PasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
				PasswordActivity.this.finish();
			} else {
				Toast.makeText(PasswordActivity.this, requestManager.getChangePasswordRes().getMessage(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		
		// init
		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);
		
		oldPasswordInput = (EditText) findViewById(R.id.oldPassword);
		passwordInput = (EditText) findViewById(R.id.password);
		confirmPasswordInput = (EditText) findViewById(R.id.passwordtwo);
		saveButton = (TextView) findViewById(R.id.save);
		saveButton.setOnTouchListener(new PasswordSubmitTouchListener(this));
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new PasswordBackTouchListener(this));
	}
}
