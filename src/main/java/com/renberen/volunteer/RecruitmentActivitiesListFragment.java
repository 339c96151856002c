/*
 * A fragment that lists recruiting activities page by page, using ApiManager.appId for its
 * requests. onCreateView registers with the shared ApiManager, resets the stored list and paging
 * cursor, and requests the first page. loadPage asks for more, hasNextPage checks the cursor, and
 * onResponse (202) shows the list and passes it to the adapter.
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

public class RecruitmentActivitiesListFragment extends Fragment implements
        ResponseListener, OnPageLoadListener {

    private ApiManager requestManager;

    private ProgressBar progressBar;
    private ListPageView listView;
    private ActivitiesAdapter adapter;
    private List<Activities> activities;

    @Override
    public void loadPage(int pageNum, int pageSize) {
        listView.setProggressBarVisible(true);
        // pageNum and pageSize go unused; the manager's paging control picks the next page.
        requestManager.loadMoreRecruitingActivities(true, ApiManager.appId);
    }

    @Override
    public void onResponse(short requestId) {
        switch (requestId) {
        case 202:
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setProggressBarVisible(false);
            activities = requestManager.getRecruitingActivities().getData()
                    .getList();
            adapter.setActivities(activities);
            break;
        }
    }

    @Override
    public boolean hasNextPage() {
        // -1 means no further page exists.
        return requestManager.getRecruitingActivitiesControl().getNextPage() != -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used here.
        View view = inflater.inflate(R.layout.frame_list, null);

        requestManager = ApiManager.getInstance();
        // This overload also passes the request id 202, the same id onResponse handles.
        requestManager
                .init(getActivity(), this, (short) 202);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        listView = (ListPageView) view.findViewById(R.id.listView);
        adapter = new ActivitiesAdapter(getActivity());
        listView.setOnPageLoadListener(this);
        // The list stays hidden behind the progress bar until the first 202 response.
        listView.setVisibility(View.GONE);
        listView.setAdapter(adapter);
        // Resetting both values before the first load keeps a list from an earlier fragment
        // instance out of this one.
        requestManager.setRecruitingActivities(null);
        requestManager.setRecruitingActivitiesControl(new PageControlData());
        requestManager.loadRecruitingActivities(true, ApiManager.appId);
        return view;
    }
}
