/*
 * Lists publicity activities page by page in a ListPageView. The shared ApiManager holds both the
 * loaded data and a PageControlData paging cursor. onCreate resets both and requests the first
 * page, loadPage asks for the next page, hasNextPage reads the cursor, and onResponse (1102) hands
 * the list to the adapter. When a child screen returns result 1101 or 1103, the state is reset and
 * reloaded the same way.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renberen.volunteer.adapter.PublicityActivitiesAdapter;
import com.renberen.volunteer.model.PublicityActivities;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class PublicityActivitiesListActivity extends Activity implements
        ResponseListener, OnPageLoadListener {

    private ApiManager requestManager;

    private ProgressBar progressBar;
    private TextView emptyView;
    private ListPageView listView;
    private PublicityActivitiesAdapter adapter;
    private List<PublicityActivities> activities;
    ImageView backButton;

    @Override
    public void loadPage(int pageNum, int pageSize) {
        listView.setProggressBarVisible(true);
        requestManager.loadPublicityActivitiesNextPage(false, ApiManager.userId);
    }

    @Override
    public void onResponse(short requestId) {
        switch (requestId) {
        case 1102:
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setProggressBarVisible(false);
            // The whole list held by the manager is passed to the adapter on each response.
            activities = requestManager.getPublicityActivities().getData()
                    .getList();
            adapter.setPublicityActivities(activities);
            // Shows the no-data text when the response holds no items.
            if(activities.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    public boolean hasNextPage() {
        // A next page of -1 means no further page follows.
        return requestManager.getPublicityActivitiesControl().getNextPage() != -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Child screens such as PublicityActivitiesDetailActivity call init with themselves, so
        // this activity registers again before reloading.
        requestManager.init(this, this);
        if(resultCode == 1101 || resultCode == 1103){
            // Clearing both the data and the paging cursor makes the reload start again from a
            // fresh cursor.
            requestManager.setPublicityActivitiesRes(null);
            requestManager.setPublicityActivitiesControl(new PageControlData());
            requestManager.loadPublicityActivities(false, ApiManager.userId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicityactivities);

        requestManager = ApiManager.getInstance();
        requestManager.init(this, this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyView = (TextView) findViewById(R.id.nodata);
        listView = (ListPageView) findViewById(R.id.listView);
        adapter = new PublicityActivitiesAdapter(this);
        listView.setOnPageLoadListener(this);
        // Kept hidden until the first response; the progress bar shows in the meantime.
        listView.setVisibility(View.GONE);
        listView.setAdapter(adapter);
        // The same reset as in onActivityResult, so no list from an earlier visit lingers in the
        // shared manager.
        requestManager.setPublicityActivitiesRes(null);
        requestManager.setPublicityActivitiesControl(new PageControlData());
        requestManager.loadPublicityActivities(false, ApiManager.userId);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new PublicityListBackTouchListener(this));
    }
}
