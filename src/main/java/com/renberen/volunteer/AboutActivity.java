/*
 * Shows the app version, prefixed with "V", and wires the back image to a touch listener. No
 * request is started here, so the response callback is left empty.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.renberen.volunteer.display.DeviceUtil;
import com.renberen.volunteer.request.ResponseListener;

public class AboutActivity extends Activity implements ResponseListener {

	private TextView versionText;
	ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);

		versionText = (TextView) findViewById(R.id.versionName);
		// A version reported as 1.2 is shown as "V1.2".
		versionText.setText("V" + DeviceUtil.getAppVersion(this));
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new AboutBackTouchListener(this));
	}

	@Override
	public void onResponse(short requestId) {
	}

}
