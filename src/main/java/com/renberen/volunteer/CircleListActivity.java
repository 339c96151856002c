/*
 * Shows a paged list of circle posts for the current volunteer, with the data loaded through the
 * shared ApiManager. onCreate, refresh and a 1002 result from the add screen each clear the stored
 * list and page control and then request the first page. loadPage requests the next page, and
 * hasNextPage reads whether the page control still has one. Each reply with id 1001 hides the
 * loading indicator, reveals the list and hands ApiManager's current list to the adapter.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renberen.volunteer.adapter.CircleAdapter;
import com.renberen.volunteer.adapter.RefreshCallback;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.model.Circle;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class CircleListActivity extends Activity implements RefreshCallback, ResponseListener, OnPageLoadListener {

    ImageView backButton;
    ImageView addButton;

    private ApiManager apiClient;
    private CircleAdapter circleAdapter;
    private ListPageView listView;
    private List<Circle> circles;
    private ProgressBar progressBar;

    @Override
    public void loadPage(int rows, int page) {
        // The footer progress bar stays visible until the next 1001 reply hides it.
        listView.setProggressBarVisible(true);
        apiClient.requestNextCircleList(true, ApiManager.infoId);
    }

    @Override
    public void onResponse(final short requestId) {
        switch (requestId) {
            case 1001:
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setProggressBarVisible(false);
                // A null list, which is what the reset steps set before a first-page request,
                // leaves the adapter's current rows unchanged.
                if (this.apiClient.getCircleList() != null) {
                    circles = this.apiClient.getCircleList().getData().getList();
                    circleAdapter.setCircles(circles);
                }
                break;
        }
    }

    @Override
    public boolean hasNextPage() {
        // A next page of -1 ends paging. A fresh PageControlData is set before every first-page
        // request.
        return this.apiClient.getCircleListControl().getNextPage() != -1;
    }

    @Override
    public void refresh() {
        // init is repeated here and in onActivityResult, so this activity is handed to the shared
        // ApiManager again before the list reloads.
        apiClient.init(CircleListActivity.this, this);
        apiClient.setCircleList(null);
        apiClient.setCircleListControl(new PageControlData());
        apiClient.requestCircleList(false, ApiManager.infoId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002 is the result CircleAddActivity sets after its post request replies.
        if (resultCode == 1002) {
            apiClient.init(CircleListActivity.this, this);
            apiClient.setCircleList(null);
            apiClient.setCircleListControl(new PageControlData());
            apiClient.requestCircleList(false, ApiManager.infoId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);

        apiClient = ApiManager.getInstance();
        apiClient.init(CircleListActivity.this, this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListPageView) findViewById(R.id.listView);
        circleAdapter = new CircleAdapter(this);
        listView.setOnPageLoadListener(this);
        // The list stays hidden behind progressBar until the first 1001 reply.
        listView.setVisibility(View.GONE);
        listView.setAdapter(circleAdapter);
        // Clearing the list and page control before the first request means rows left in the
        // singleton from an earlier visit are not shown.
        apiClient.setCircleList(null);
        apiClient.setCircleListControl(new PageControlData());
        apiClient.requestCircleList(false, ApiManager.infoId);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new CircleListBackListener(this));

        addButton = (ImageView) findViewById(R.id.add);
        addButton.setOnTouchListener(new CircleListAddListener(this));
    }

}
