/*
 * Lists the current user's service-time records page by page and shows their total hours in a
 * header. onCreate resets the shared ApiManager's list and paging cursor and requests the first
 * page. loadPage fetches the next page, hasNextPage reads the cursor, and onResponse (501) passes
 * the list to the adapter.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renberen.volunteer.adapter.ServiceTimeAdapter;
import com.renberen.volunteer.model.ServiceTime;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class ServiceTimeListActivity extends Activity implements
        ResponseListener,
        OnPageLoadListener {

    private ApiManager requestManager;

    private ProgressBar progressBar;
    private ListPageView listView;
    private ServiceTimeAdapter adapter;
    private List<ServiceTime> items;
    ImageView backButton;
    private TextView totalTimeView;

    @Override
    public void loadPage(int pageNum, int pageSize) {
        listView.setProggressBarVisible(true);
        // pageNum and pageSize are unused; the manager's paging control chooses the next page.
        requestManager.loadServiceTimeNextPage(true, ApiManager.userId);
    }

    @Override
    public void onResponse(short requestId) {
        switch (requestId) {
        case 501:
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setProggressBarVisible(false);
            // The adapter receives the whole list the manager now holds.
            items = requestManager.getServiceTimeList().getData().getList();
            adapter.setServiceTimes(items);
            break;
        }
    }

    @Override
    public boolean hasNextPage() {
        // -1 means no page follows.
        return requestManager.getServiceTimeListControl().getNextPage() != -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicetime);

        requestManager = ApiManager.getInstance();
        requestManager.init(this, this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListPageView) findViewById(R.id.listView);
        adapter = new ServiceTimeAdapter(this);
        listView.setOnPageLoadListener(this);
        listView.setVisibility(View.GONE);
        listView.setAdapter(adapter);
        // Clears any list and cursor left from an earlier visit before the first load.
        requestManager.setServiceTimeListRes(null);
        requestManager.setServiceTimeControl(new PageControlData());
        requestManager.loadServiceTimes(true, ApiManager.userId);

        totalTimeView = (TextView) findViewById(R.id.fwsc);
        // The total comes from volunteer info the shared manager already holds; no request for it
        // is made here, so that data must be loaded before this screen opens. For example, a value
        // of 12 is shown as 服务时长：12小时.
        totalTimeView.setText("服务时长："
                + requestManager.getVolunteerInfoRes().getData().getFwsc()
                + "小时");

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new ServiceTimeBackTouchListener(this));
    }

}
