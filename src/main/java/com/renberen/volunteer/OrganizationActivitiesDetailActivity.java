/*
 * Shows an activity's details in a list header, with its volunteers listed below in pages.
 * onCreate inflates the header, requests the detail for the id from the intent and sets up the
 * paging list. Response 205 fills the header and only then starts the first volunteer load, so the
 * two requests run one after the other; response 302 shows the manager's whole volunteer list and
 * the no-data text when it is empty. refresh clears the manager's list and paging state and loads
 * from the start, while loadPage asks for the next page and hasNextPage checks that the manager's
 * next page is not -1.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.adapter.RefreshListener;
import com.renberen.volunteer.adapter.VolunteerAdapter;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Activities;
import com.renberen.volunteer.model.Volunteer;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class OrganizationActivitiesDetailActivity extends Activity implements RefreshListener, ResponseListener, OnPageLoadListener
{
	private ProgressBar progressBar;
	private TextView noDataText;
	private ListPageView listView;
	private VolunteerAdapter adapter;
	private List<Volunteer> volunteers;
	
	private RelativeLayout headProgressBar;
	private LinearLayout contentLayout;
	
	private ImageView picImage;
	private TextView nameText;
	private TextView areaText;
	private TextView activityTypeText;
	private TextView serviceObjectText;
	private TextView recruitedText;
	private TextView recruitDateText;
	private TextView startDateText;
	private TextView serviceTimeText;
	private TextView contentText;
	
	private Activities activity;

	ImageView backButton;
	private TextView signButton;

	/**
	 * The activity id from the intent's "id" extra; it is used for the detail request, the adapter
	 * and every volunteer load.
	 */
	String activityId;

	private ApiManager requestManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.organizationactivities_detail);
		
		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);
		
		activityId = this.getIntent().getStringExtra("id");


		// The header is inflated without a parent and added to the list below, so it scrolls with
		// the volunteer rows.
		View headLayout = getLayoutInflater().inflate(R.layout.organizationactivities_detail_top, null);
		
		headProgressBar = (RelativeLayout) headLayout.findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) headLayout.findViewById(R.id.contentLinearLayout);
		contentLayout.setVisibility(View.GONE);
		
		picImage = (ImageView) headLayout.findViewById(R.id.pic);
		nameText = (TextView) headLayout.findViewById(R.id.name);
		areaText = (TextView) headLayout.findViewById(R.id.fwarea);
		activityTypeText = (TextView) headLayout.findViewById(R.id.activitytype);
		serviceObjectText = (TextView) headLayout.findViewById(R.id.fwdx);
		recruitedText = (TextView) headLayout.findViewById(R.id.zmqk);
		recruitDateText = (TextView) headLayout.findViewById(R.id.zmrq);
		startDateText = (TextView) headLayout.findViewById(R.id.hdrq);
		serviceTimeText = (TextView) headLayout.findViewById(R.id.fwtime);
		contentText = (TextView) headLayout.findViewById(R.id.fwcontent);
		
		// Only the detail is requested here; the volunteer list is requested once its 205 response
		// arrives.
		requestManager.loadActivityDetail(true, activityId, ApiManager.userId);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataText = (TextView) findViewById(R.id.nodata);
		listView = (ListPageView) findViewById(R.id.listView);
		listView.addHeaderView(headLayout);
		adapter = new VolunteerAdapter(this, 1, activityId);

		listView.setOnPageLoadListener(this);
		// The list stays hidden until the first 302 response.
		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new OrganizationActivitiesBackTouchListener(this));

		signButton = (TextView) findViewById(R.id.sign);
		signButton.setOnTouchListener(new OrganizationActivitiesScanTouchListener(this));
	}
	
	@Override
	public void loadPage(int pageNum, int counts) 
	{
		// pageNum and counts are not used; the manager's own paging state decides which page comes
		// next.
		listView.setProggressBarVisible(true);
		requestManager.loadVolunteersNextPage(false, "", activityId, 1, "");
	}

	@Override
	public boolean hasNextPage() 
	{
		// A next-page value of -1 means the last page has been loaded.
		return (requestManager.getVolunteerListControl().getNextPage() != -1) ? true : false;
	}

	@Override
	public void refresh() 
	{
		requestManager.init(this, this);
		// Clearing the list and paging state makes loadVolunteers start again from the first page
		// rather than appending.
		requestManager.setVolunteerList(null);//置为空
		requestManager.setVolunteerListControl(new PageControlData());
		requestManager.loadVolunteers(false, "", activityId, 1, "");
	}

	@Override
	public void onResponse(short requestId) 
	{
		switch (requestId)
		{
			case 205:
			{
				headProgressBar.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);

				activity = requestManager.getActivityDetail().getData();
				
				// The picture is stretched to fill the view and cached on disk.
				ImageLoader.getInstance().displayImage(activity.getPicUrl(), picImage, new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheOnDisc(true).build());
				
				// The picture fills the screen width at one third of that height; for example, 720
				// px wide gives 720 × 240.
				int totalPicWidth = StorageHelper.screenWidth * 1;
				int totalPicHeight = (totalPicWidth / 3);
				
				picImage.setLayoutParams(new LinearLayout.LayoutParams(totalPicWidth, totalPicHeight));
				
				nameText.setText(activity.getActivityname());
				areaText.setText(activity.getFwarea());
				activityTypeText.setText(activity.getActivitytype());
				serviceObjectText.setText(activity.getFwdx());
				recruitedText.setText(activity.getZmqk());
				recruitDateText.setText(activity.getZmrq());
				startDateText.setText(activity.getHdrq());
				serviceTimeText.setText(activity.getFwtime());
				contentText.setText(activity.getFwcontent());

				// Same reset as refresh, so each detail response starts the volunteer list over
				// from the first page.
				requestManager.setVolunteerList(null);//置为空
				requestManager.setVolunteerListControl(new PageControlData());
				requestManager.loadVolunteers(false, "", activityId, 1, "");
				
				break;
			}
			case 302:
			{
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// Hides the footer progress bar that loadPage turned on.
				listView.setProggressBarVisible(false);
				
				// The adapter receives the requestManager's whole list each time.
				volunteers = requestManager.getVolunteerList().getData().getList();
				adapter.setVolunteers(volunteers);
				
				// The no-data text is shown for an empty list and hidden otherwise.
				if (volunteers.size() == 0)
				{
					noDataText.setVisibility(View.VISIBLE);
				}
				else
				{
					noDataText.setVisibility(View.GONE);
				}
				
				break;
			}
		}
	}
}
