/*
 * Shows the volunteer's profile page: head picture, QR code, rating, name, join date and service
 * hours, plus rows that open further screens. onCreateView registers the fragment with the shared
 * ApiManager, hides the content behind a progress bar and requests the volunteer's info for
 * ApiManager.infoId. When response 103 arrives, onResponse swaps the progress bar for the content
 * and sizes both images from the screen width before loading them.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.VolunteerInfo;
import com.renberen.volunteer.common.image.ImageLoader2;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class MyFragment extends Fragment implements ResponseListener
{
	private RelativeLayout progressBar;
	private RelativeLayout contentLayout;
	private ImageView headImage;
	private ImageView qrcodeImage;
	private RatingBar ratingBar;
	private TextView zyzNameText;
	private TextView insertTimeText;
	private TextView serviceHoursText;

	private RelativeLayout credentialsItem;
	private RelativeLayout serviceTimeItem;
	private RelativeLayout myFriendsItem;
	private RelativeLayout myActivitiesItem;
	private RelativeLayout myOrganizationItem;
	private RelativeLayout circleItem;
	private RelativeLayout messageItem;

	private VolunteerInfo volunteerInfo;
	private ApiManager requestManager;

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState)
	{
		View mainView = inflator.inflate(R.layout.frame_my, null);
		
		requestManager = ApiManager.getInstance();
		// Passes this fragment as the ResponseListener, so the info response comes back to
		// onResponse.
		requestManager.init(getActivity(), this);

		progressBar = (RelativeLayout) mainView.findViewById(R.id.progressBar);
		contentLayout = (RelativeLayout) mainView.findViewById(R.id.contentRelativeLayout);
		// The content stays hidden until response 103 fills it in.
		contentLayout.setVisibility(View.GONE);

		headImage = (ImageView) mainView.findViewById(R.id.head);
		qrcodeImage = (ImageView) mainView.findViewById(R.id.qrcode);
		ratingBar = (RatingBar) mainView.findViewById(R.id.ratingBar);
		zyzNameText = (TextView) mainView.findViewById(R.id.zyzname);
		insertTimeText = (TextView) mainView.findViewById(R.id.insertTime);
		serviceHoursText = (TextView) mainView.findViewById(R.id.fwsc);

		// The request is sent before the row listeners are attached; its result is handled only in
		// onResponse.
		requestManager.loadVolunteerInfo(true, ApiManager.infoId);

		credentialsItem = (RelativeLayout) mainView.findViewById(R.id.credentials);
		credentialsItem.setOnClickListener(new MyCredentialsClickListener(this));

		serviceTimeItem = (RelativeLayout) mainView.findViewById(R.id.serviceTime);
		serviceTimeItem.setOnClickListener(new MyServiceTimeClickListener(this));

		myFriendsItem = (RelativeLayout) mainView.findViewById(R.id.myFriends);
		myFriendsItem.setOnClickListener(new MyFriendsClickListener(this));

		myActivitiesItem = (RelativeLayout) mainView.findViewById(R.id.myActivities);
		myActivitiesItem.setOnClickListener(new MyActivitiesClickListener(this));

		myOrganizationItem = (RelativeLayout) mainView.findViewById(R.id.myOrganization);
		myOrganizationItem.setOnClickListener(new MyOrganizationsClickListener(this));

		messageItem = (RelativeLayout) mainView.findViewById(R.id.message);
		messageItem.setOnClickListener(new MyInformationClickListener(this));

		circleItem = (RelativeLayout) mainView.findViewById(R.id.circle);
		circleItem.setOnClickListener(new MyCircleClickListener(this));
		
		return mainView;
	}

	@Override
	public void onResponse(short requestId)
	{
		switch (requestId)
		{
			// Reads the volunteer data from the manager and fills the views; other request ids are
			// ignored.
			case 103:
			{
				progressBar.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);

				volunteerInfo = requestManager.getVolunteerInfoRes().getData();

				// The head picture is a square one-sixth of the screen width; for example, with
				// screenWidth 720 it is 120 px, and the QR code below is 180 px.
				int totalHeadWidth = (StorageHelper.screenWidth * 1) / 6;

				// LinearLayout.LayoutParams are used, so the parent of each image is expected to
				// be a LinearLayout.
				headImage.setLayoutParams(new LinearLayout.LayoutParams(totalHeadWidth, totalHeadWidth));
				ImageLoader2.loadImage(getActivity(), headImage, volunteerInfo.getImageUrl(), totalHeadWidth, totalHeadWidth);

				int totalQrcodeWidth = (StorageHelper.screenWidth * 1) / 4;

				qrcodeImage.setLayoutParams(new LinearLayout.LayoutParams(totalQrcodeWidth, totalQrcodeWidth));
				ImageLoader2.loadImage(getActivity(), qrcodeImage, volunteerInfo.getEwmUrl(), totalQrcodeWidth, totalQrcodeWidth);

				ratingBar.setRating(volunteerInfo.getStar());
				zyzNameText.setText(volunteerInfo.getZyzname());
				insertTimeText.setText("加入日期 " + volunteerInfo.getInsertTime());
				// Appending "" turns the value into text; passing an int to setText would be read
				// as a string resource id.
				serviceHoursText.setText(volunteerInfo.getFwsc() + "");

				break;
			}
		}
	}
}
