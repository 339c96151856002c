/*
 * Fragment showing the paged list of all activities. onCreateView registers with the shared
 * ApiManager under request id 201, clears the cached list and page control, then loads the first
 * page. The list view pulls later pages through hasNextPage and loadPage, and each 201 reply
 * pushes the manager's current list into the adapter.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renberen.volunteer.adapter.ActivitiesAdapter;
import com.renberen.volunteer.model.Activities;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class AllActivitiesListFragment extends Fragment implements
		ResponseListener, OnPageLoadListener {

	private ApiManager requestManager;
	private ActivitiesAdapter adapter;
	private ProgressBar progressBar;
	private ListPageView listView;
	private List<Activities> activities;

	@Override
	public boolean hasNextPage() {
		// A next page of -1 marks the last page.
		return requestManager.getActivitiesPageControl().getNextPage() != -1;
	}

	@Override
	public void loadPage(int rows, int page) {
		listView.setProggressBarVisible(true);
		// The rows and page arguments are not passed on; the manager's page control decides what
		// comes next.
		requestManager.loadMoreActivities(true, ApiManager.appId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.frame_list, null);

		requestManager = ApiManager.getInstance();
		requestManager.init(this.getActivity(), this, (short) 201);

		progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
		listView = (ListPageView) root.findViewById(R.id.listView);
		adapter = new ActivitiesAdapter(this.getActivity());
		listView.setOnPageLoadListener(this);
		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		// Clearing both values before the first load keeps an earlier list or page position from
		// leaking into this one.
		requestManager.setActivities(null);
		requestManager.setActivitiesPageControl(new PageControlData());
		requestManager.loadActivities(true, ApiManager.appId);

		return root;
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 201:
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setProggressBarVisible(false);
			// A null cached list leaves the adapter as it was but still hides the spinners.
			if (requestManager.getActivities() != null) {
				activities = requestManager.getActivities().getData()
						.getList();
				adapter.setActivities(activities);
			}
			break;
		default:
			break;
		}
	}

}
