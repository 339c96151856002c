/*
 * Lists activities in pages for a search or a fixed category, chosen by the intent extra "type".
 * onCreate resets the manager's search list and page control, then requests the first page. The
 * list view calls hasNextPage and loadPage as the user scrolls. Replies with id 204 put the
 * current list into the adapter and hide the spinners.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.volunteer.adapter.ActivitiesAdapter;
import com.renberen.volunteer.model.Activities;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class ActivitiesSearchListActivity extends Activity implements
		ResponseListener, OnPageLoadListener {
	ProgressBar progressBar;
	ListPageView listView;
	ImageView backButton;
	EditText keywordEdit;
	int type;

	private TextView titleText;
	private TextView searchButton;
	private RelativeLayout searchLayout;

	ApiManager requestManager;
	private ActivitiesAdapter adapter;
	TextView noDataText;
	private List<Activities> activities;

	String keyword = "";

	@Override
	public boolean hasNextPage() {
		// A next page of -1 from the page control means there is nothing more to load.
		return requestManager.getActivitySearchListControl().getNextPage() != -1;
	}

	@Override
	public void loadPage(int rows, int page) {
		// The footer spinner shown here is hidden again when the 204 reply arrives.
		listView.setProggressBarVisible(true);
		// rows and page are ignored. The request sends only the app id, keyword, user id
		// and type.
		requestManager.loadMoreActivitySearchList(false, ApiManager.appId,
				keyword, ApiManager.userId, type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_activitiessearch);

		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);

		type = getIntent().getIntExtra("type", 0);

		titleText = (TextView) findViewById(R.id.topTitle);
		searchLayout = (RelativeLayout) findViewById(R.id.searchRelativeLayout);

		if (type == 1) {
			titleText.setText("我的活动");
			searchLayout.setVisibility(View.GONE);
		}
		if (type == 2) {
			titleText.setText("组织活动");
			searchLayout.setVisibility(View.GONE);
		}
		if (type == 3) {
			titleText.setText("今日我参加的活动");
			searchLayout.setVisibility(View.GONE);
		}

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataText = (TextView) findViewById(R.id.nodata);

		listView = (ListPageView) findViewById(R.id.listView);
		adapter = new ActivitiesAdapter(this, type);
		listView.setOnPageLoadListener(this);
		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		// The list and page control are cleared first so paging starts from a fresh state rather
		// than from an earlier search.
		requestManager.setActivitySearchList(null);
		requestManager.setSearchPageControl(new PageControlData());
		requestManager.loadActivitySearchList(false, ApiManager.appId, keyword,
				ApiManager.userId, type);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new ActivitiesSearchBackTouchListener(
				this));
		keywordEdit = (EditText) findViewById(R.id.keyword);
		searchButton = (TextView) findViewById(R.id.search);
		searchButton
				.setOnTouchListener(new ActivitiesSearchButtonListener(this));
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 204:
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setProggressBarVisible(false);
			activities = requestManager.getActivitySearchList().getData()
					.getList();
			adapter.setActivities(activities);
			// The no-data text is only ever shown here; a later non-empty reply does not hide it.
			if (activities.size() == 0)
				noDataText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

}
