/*
 * Shows a read-only profile of the volunteer whose id is ApiManager.infoId. onCreate binds the
 * views, hides the content and asks the manager from ApiManager.getInstance to load the record.
 * When onResponse receives 103, it fills every text view and the head image from
 * getVolunteerInfoRes. When a later activity result carries 105, which InfoEditActivity sets after
 * a successful save, the record is loaded again so the edited values appear.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.common.image.ImageLoader2;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.model.VolunteerInfo;

public class InfoActivity extends Activity implements ResponseListener{
	
	private ApiManager manager;

	ImageView backButton;
	ImageView editButton;

	private VolunteerInfo volunteerInfo;
	
	private RelativeLayout progressBar;
	private LinearLayout contentLayout;
	
	private ImageView headImage;
	private TextView zyznumberView;
	private TextView documentTypeView;
	private TextView idNumberView;
	private TextView zyznameView;
	private TextView sexView;
	private TextView birthdayView;
	private TextView hometownView;
	private TextView countryView;
	private TextView politicalView;
	private TextView educationView;
	private TextView nationView;
	private TextView addressView;
	private TextView phoneView;
	private TextView graduatedView;
	private TextView specialtyView;
	private TextView jobTitleView;
	private TextView zyzpostView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other activities in this package also call init with themselves on the object
		// ApiManager.getInstance returns, so this passes this activity again before any reload is
		// requested.
		manager.init(this, this);
		// Only 105, the code InfoEditActivity gives setResult after a save with result 1, triggers
		// a reload; any other result code leaves the shown data as it is.
		if (resultCode == 105) {			
			manager.loadVolunteerInfo(false, ApiManager.infoId);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		manager = ApiManager.getInstance();
		manager.init(this, this);
		progressBar = (RelativeLayout) findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) findViewById(R.id.contentLinearLayout);
		// Kept hidden so empty views are never shown; the 103 branch of onResponse hides the
		// progress layout and reveals this one.
		contentLayout.setVisibility(View.GONE);

		headImage = (ImageView) findViewById(R.id.head);
		zyznumberView = (TextView) findViewById(R.id.zyznumber);
		documentTypeView = (TextView) findViewById(R.id.documenTtype);
		idNumberView = (TextView) findViewById(R.id.idNumber);
		zyznameView = (TextView) findViewById(R.id.zyzname);
		sexView = (TextView) findViewById(R.id.sex);
		birthdayView = (TextView) findViewById(R.id.birthday);
		hometownView = (TextView) findViewById(R.id.homeTown);
		countryView = (TextView) findViewById(R.id.country);
		politicalView = (TextView) findViewById(R.id.politicalAffiliation);
		educationView = (TextView) findViewById(R.id.education);
		nationView = (TextView) findViewById(R.id.nation);
		addressView = (TextView) findViewById(R.id.address);
		phoneView = (TextView) findViewById(R.id.phone);
		graduatedView = (TextView) findViewById(R.id.graduated);
		specialtyView = (TextView) findViewById(R.id.specialty);
		jobTitleView = (TextView) findViewById(R.id.jobTitle);
		zyzpostView = (TextView) findViewById(R.id.zyzpost);

		// Requested only after every view is bound, because onResponse writes into all of them.
		manager.loadVolunteerInfo(true, ApiManager.infoId);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new InfoBackListener(this));
		editButton = (ImageView) findViewById(R.id.edit);
		editButton.setOnTouchListener(new InfoEditListener(this));
	}

	@Override
	public void onResponse(short requestId) {
		// Only 103 is handled; any other request id is ignored.
		switch (requestId) {
		case 103:
			progressBar.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			volunteerInfo = manager.getVolunteerInfoRes().getData();
			// The head image is a square one tenth of the screen width, using integer division: a
			// screenWidth of 1080 gives 108 by 108 pixels, and 1079 gives 107.
			int length = StorageHelper.screenWidth * 1 / 10;
			LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
					length, length);
			// The view is sized first, and the same length is passed to the loader as the target
			// width and height.
			headImage.setLayoutParams(imageLayoutParams);
			ImageLoader2.loadImage(this, headImage,
					volunteerInfo.getImageUrl(), length, length);
			zyznumberView.setText(volunteerInfo.getZyznumber());
			documentTypeView.setText(volunteerInfo.getDocumenTtype());
			idNumberView.setText(volunteerInfo.getIdNumber());
			zyznameView.setText(volunteerInfo.getZyzname());
			sexView.setText(volunteerInfo.getSex());
			birthdayView.setText(volunteerInfo.getBirthday());
			hometownView.setText(volunteerInfo.getHomeTown());
			countryView.setText(volunteerInfo.getCountry());
			politicalView.setText(volunteerInfo.getPoliticalAffiliation());
			educationView.setText(volunteerInfo.getEducation());
			nationView.setText(volunteerInfo.getNation());
			addressView.setText(volunteerInfo.getAddress());
			phoneView.setText(volunteerInfo.getPhone());
			graduatedView.setText(volunteerInfo.getGraduated());
			specialtyView.setText(volunteerInfo.getSpecialty());
			jobTitleView.setText(volunteerInfo.getJobTitle());
			zyzpostView.setText(volunteerInfo.getZyzpost());
			break;
		}
	}
}
