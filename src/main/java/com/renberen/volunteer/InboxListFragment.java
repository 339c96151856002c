/*
 * Shows a paged list of inbox messages for the current volunteer, paging the same way
 * CircleListActivity pages circles. onCreateView and refresh pass this fragment and id 901 to
 * ApiManager.init, reset the stored list and page control, and request the first page. loadPage
 * fetches the next page, and hasNextPage stops paging once the page control's next page is -1. A
 * 901 reply reveals the list and hands ApiManager's current information list to the adapter.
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

public class InboxListFragment extends Fragment implements Refreshable, ResponseListener, OnPageLoadListener {

    private ApiManager apiClient;
    private InformationAdapter informationAdapter;
    private ListPageView listView;
    private List<Information> informations;
    private ProgressBar progressBar;

    @Override
    public void loadPage(int rows, int page) {
        // The footer progress bar stays visible until the next 901 reply hides it.
        listView.setProggressBarVisible(true);
        apiClient.requestNextInformationList(true, ApiManager.infoId);
    }

    @Override
    public void onResponse(final short requestId) {
        switch (requestId) {
            case 901:
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setProggressBarVisible(false);
                // The list is null right after a reset, and in that case the adapter keeps its
                // current rows.
                if (this.apiClient.getInformationList() != null) {
                    informations = this.apiClient.getInformationList().getData().getList();
                    informationAdapter.setInformations(informations);
                }
                break;
        }
    }

    @Override
    public boolean hasNextPage() {
        return this.apiClient.getInformationListControl().getNextPage() != -1;
    }

    @Override
    public void refresh() {
        // init is given this fragment and the id it handles again before the reset, because
        // ApiManager is a shared singleton.
        apiClient.init(getActivity(), this, (short) 901);
        apiClient.setInformationList(null);
        apiClient.setInformationListControl(new PageControlData());
        apiClient.requestInformationList(false, ApiManager.infoId);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.frame_list, null);

        apiClient = ApiManager.getInstance();
        apiClient.init(getActivity(), this, (short) 901);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        listView = (ListPageView) rootView.findViewById(R.id.listView);
        // The adapter receives this fragment, which is also the Refreshable whose refresh reloads
        // the list from the first page.
        informationAdapter = new InformationAdapter(this);
        listView.setOnPageLoadListener(this);
        // The list stays hidden behind progressBar until the first 901 reply.
        listView.setVisibility(View.GONE);
        listView.setAdapter(informationAdapter);
        apiClient.setInformationList(null);
        apiClient.setInformationListControl(new PageControlData());
        apiClient.requestInformationList(false, ApiManager.infoId);

        return rootView;
    }

}
