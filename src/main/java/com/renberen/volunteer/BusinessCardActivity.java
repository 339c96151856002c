/*
 * Shows the signed-in volunteer's card: a QR code image, number, name, sex, address, phone,
 * service hours and a star rating. onCreate registers with the shared ApiManager and requests the
 * info for ApiManager.infoId. Request 103 swaps the progress layout for the content and fills
 * every view from the returned record.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.VolunteerInfo;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class BusinessCardActivity extends Activity implements ResponseListener {
	private ApiManager requestManager;

	private RelativeLayout progressLayout;
	private LinearLayout contentLayout;
	private ImageView qrCodeView;
	private TextView numberText;
	private TextView nameText;
	private TextView sexText;
	private TextView addressText;
	private TextView phoneText;
	private TextView serviceHoursText;
	private RatingBar ratingBar;
	private VolunteerInfo volunteer;
	ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.business_card);

		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);

		progressLayout = (RelativeLayout) findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) findViewById(R.id.contentLinearLayout);
		// Content stays hidden until the 103 reply arrives.
		contentLayout.setVisibility(View.GONE);
		qrCodeView = (ImageView) findViewById(R.id.qrcode);
		numberText = (TextView) findViewById(R.id.zyznumber);
		nameText = (TextView) findViewById(R.id.zyzname);
		sexText = (TextView) findViewById(R.id.sex);
		addressText = (TextView) findViewById(R.id.address);
		phoneText = (TextView) findViewById(R.id.phone);
		serviceHoursText = (TextView) findViewById(R.id.fwsc);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);

		// The record is looked up by the static infoId, not by an intent extra.
		requestManager.loadVolunteerInfo(true, ApiManager.infoId);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new BusinessCardBackListener(this));
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		// Volunteer info reply: the record comes from the manager's cached response.
		case 103:
			progressLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			volunteer = requestManager.getVolunteerInfoRes().getData();

			ImageLoader.getInstance().displayImage(volunteer.getEwmUrl(),
					qrCodeView,
					new DisplayImageOptions.Builder().imageScaleType(
							ImageScaleType.EXACTLY_STRETCHED).cacheOnDisc(true)
							.build());
			// The QR code is a square four fifths of the screen width; on a 1080-pixel screen that
			// is 864 by 864.
			int w = StorageHelper.screenWidth * 4 / 5;
			qrCodeView.setLayoutParams(new LinearLayout.LayoutParams(w, w));

			numberText.setText(volunteer.getZyznumber());
			nameText.setText(volunteer.getZyzname());
			sexText.setText(volunteer.getSex());
			addressText.setText(volunteer.getAddress());
			phoneText.setText(volunteer.getPhone());
			// Service hours get the suffix for "hours" appended.
			serviceHoursText.setText(volunteer.getFwsc() + "小时");
			// The star value from the record is passed straight to the rating bar.
			ratingBar.setRating(volunteer.getStar());

			break;
		default:
			break;
		}
	}

}
