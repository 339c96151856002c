/*
 * Takes an account and password and handles the login response from the shared ApiManager. On
 * response 101 with result 1, it stores the user ids in preferences and closes; otherwise it shows
 * the server's message.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.display.PrefsHelper;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class LoginActivity extends Activity implements ResponseListener{

	ApiManager manager;
	
	EditText accountEdit;
	EditText passwordEdit;
	ImageView backButton;
	TextView loginButton;
	private TextView retrievePasswordButton;
	private TextView registerButton;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes this activity to the shared manager again after another screen returns, since
		// other activities call init with themselves on the same object.
		manager.init(this, this);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		manager = ApiManager.getInstance();
		manager.init(this, this);
		accountEdit = (EditText) findViewById(R.id.account);
		passwordEdit = (EditText) findViewById(R.id.password);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new LoginBackTouchListener(this));
		loginButton = (TextView) findViewById(R.id.login);
		loginButton.setOnTouchListener(new LoginTouchListener(this));
		retrievePasswordButton = (TextView) findViewById(R.id.retrievePassword);
		retrievePasswordButton.setOnClickListener(new RetrievePasswordClickListener(this));
		registerButton = (TextView) findViewById(R.id.register);
		registerButton.setOnClickListener(new RegisterClickListener(this));
		
	}
	
	@Override
	public void onResponse(short requestId) {
		switch(requestId){
		case 101:
			// ApiManager.userId, infoId and userType are saved right after a successful result, so
			// they must already hold the logged-in user's values when 101 arrives.
			if(manager.getUserRes().getResult()==1){
				Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
				PrefsHelper.saveUserPrefs(this, ApiManager.userId, ApiManager.infoId, ApiManager.userType);
				LoginActivity.this.finish();
			}
			else{
				Toast.makeText(this, manager.getUserRes().getMessage(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
