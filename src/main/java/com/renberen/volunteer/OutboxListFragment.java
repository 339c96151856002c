/*
 * Shows a paged list of sent information items for ApiManager.infoId. The fragment registers with
 * ApiManager under request id 902, clears the stored sent list and page control, and loads the
 * first page. Response 902 hides the spinner and passes any stored list to the adapter. refresh
 * repeats the same registration and reset, so the list reloads from the first page.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renberen.volunteer.adapter.InformationAdapter;
import com.renberen.volunteer.adapter.Refreshable;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.model.Information;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class OutboxListFragment extends Fragment implements Refreshable, ResponseListener, OnPageLoadListener {
    private InformationAdapter listAdapter;
    private ApiManager requestManager;
    private ProgressBar progressBar;
    private ListPageView listView;
    private List<Information> informations;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frame_list, null);
		// init
		requestManager = ApiManager.getInstance();
		// The third argument, 902, is the id that onResponse handles, so the two must match.
		requestManager.init(this.getActivity(), this, (short) 902);
		
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		listView = (ListPageView) view.findViewById(R.id.listView);
		listAdapter = new InformationAdapter(this);
		listView.setOnPageLoadListener(this);
		listView.setVisibility(View.GONE);
		listView.setAdapter(listAdapter);
		requestManager.setSentInformationList(null);
		requestManager.setSentInformationListControl(new PageControlData());
		requestManager.loadInformations(false, ApiManager.infoId);
		return view;
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 902:
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setProggressBarVisible(false);
			// The stored list was set to null before loading, so if no list was stored the adapter
			// keeps its previous contents.
			if (requestManager.getSentInformationList() != null) {
				informations = requestManager.getSentInformationList().getData().getList();
				listAdapter.setInformations(informations);
			}
			break;
		}
	}
	
	@Override
	public void loadPage(int pageIndex, int pageSize) {
		listView.setProggressBarVisible(true);
		requestManager.loadInformationsNextPage(true, ApiManager.infoId);
	}
	
	@Override
	public boolean hasNextPage() {
		// A next page of -1 means there are no more pages to request.
		return requestManager.getSentInformationListControl().getNextPage() != -1;
	}

	@Override
	public void refresh() {
		// Registering again before the reset makes the response to the reload come back to this
		// fragment's onResponse.
		requestManager.init(this.getActivity(), this, (short) 902);
		requestManager.setSentInformationList(null);
		requestManager.setSentInformationListControl(new PageControlData());
		requestManager.loadInformations(false, ApiManager.infoId);
	}
}
