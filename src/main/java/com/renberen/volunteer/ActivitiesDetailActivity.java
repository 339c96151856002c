/*
 * Shows one volunteer activity, whose id arrives in the intent extra "id", and lets the user
 * enroll in it. onCreate registers this activity with the shared ApiManager and requests the
 * detail; onResponse fills the views when request 205 returns. Request 206 reports an enroll
 * result, and a result of 1 reloads the detail so the button reflects the new status.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Activities;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class ActivitiesDetailActivity extends Activity implements
		ResponseListener {
	ApiManager requestManager;
	private RelativeLayout progressLayout;
	private LinearLayout contentLayout;
	private ImageView picView;
	private TextView nameText;
	private TextView areaText;
	private TextView activityTypeText;
	private TextView targetText;
	private TextView situationText;
	private TextView dateText;
	private TextView activityDateText;
	private TextView timeText;
	private TextView contentText;
	String activityId;
	ImageView backButton;
	TextView enrollButton;
	private Activities activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activities_detail);

		requestManager = ApiManager.getInstance();
		// This activity is passed as the ResponseListener, so replies arrive in onResponse below
		// with their request ids.
		requestManager.init(this, this);

		activityId = getIntent().getStringExtra("id");

		progressLayout = (RelativeLayout) findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) findViewById(R.id.contentLinearLayout);
		// The content stays hidden behind the progress layout until the detail reply swaps the
		// two.
		contentLayout.setVisibility(View.GONE);

		picView = (ImageView) findViewById(R.id.pic);

		nameText = (TextView) findViewById(R.id.name);
		areaText = (TextView) findViewById(R.id.fwarea);
		activityTypeText = (TextView) findViewById(R.id.activitytype);
		targetText = (TextView) findViewById(R.id.fwdx);
		situationText = (TextView) findViewById(R.id.zmqk);
		dateText = (TextView) findViewById(R.id.zmrq);
		activityDateText = (TextView) findViewById(R.id.hdrq);
		timeText = (TextView) findViewById(R.id.fwtime);
		contentText = (TextView) findViewById(R.id.fwcontent);

		requestManager.loadActivityDetail(false, activityId, ApiManager.userId);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new ActivitiesDetailBackTouchListener(
				this));
		enrollButton = (TextView) findViewById(R.id.enroll);
		// Users of type "1" never see the enroll button.
		if (ApiManager.userType.equals("1"))
			enrollButton.setVisibility(View.GONE);
		enrollButton
				.setOnTouchListener(new ActivitiesDetailSubmitTouchListener(
						this));

	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		// Detail reply: the activity model is read from the manager's cached response.
		case 205:
			progressLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			activity = requestManager.getActivityDetail().getData();

			ImageLoader.getInstance().displayImage(activity.getPicUrl(),
					picView,
					new DisplayImageOptions.Builder().imageScaleType(
							ImageScaleType.EXACTLY_STRETCHED).cacheOnDisc(true)
							.build());
			int w = StorageHelper.screenWidth;
			// The banner is one third of the screen width; a 1080-pixel-wide screen gives a 1080
			// by 360 image.
			int h = w * 1 / 3;
			picView.setLayoutParams(new LinearLayout.LayoutParams(w, h));

			nameText.setText(activity.getActivityname());
			areaText.setText(activity.getFwarea());
			activityTypeText.setText(activity.getActivitytype());
			targetText.setText(activity.getFwdx());
			situationText.setText(activity.getZmqk());
			dateText.setText(activity.getZmrq());
			activityDateText.setText(activity.getHdrq());
			timeText.setText(activity.getFwtime());
			contentText.setText(activity.getFwcontent());

			if (activity.getSfyjr() != null) {
				if (activity.getSfyjr().equals("0")) {
					enrollButton.setText("待审核");
					enrollButton.setEnabled(false);
				}
				if (activity.getSfyjr().equals("1")) {
					enrollButton.setText("已加入");
					enrollButton.setEnabled(false);
				}
				if (activity.getSfyjr().equals("2")) {
					enrollButton.setText("审核不通过");
				}
				if (activity.getSfyjr().equals("3")) {
					enrollButton.setText("我要加入");
				}
				if (activity.getSfyjr().equals("4")) {
					enrollButton.setText("不在招募中");
					enrollButton.setEnabled(false);
				}
			}
			break;
		// Enroll reply: the server message is toasted, and a result of 1 triggers a fresh detail
		// load so the status block above runs again.
		case 206:
			Toast.makeText(this, requestManager.getActivityEnrollRes()
					.getMessage(), Toast.LENGTH_SHORT).show();
			if (requestManager.getActivityEnrollRes().getResult() == 1)
				requestManager.loadActivityDetail(false, activityId,
						ApiManager.userId);
			break;
		default:
			break;
		}
	}

}
