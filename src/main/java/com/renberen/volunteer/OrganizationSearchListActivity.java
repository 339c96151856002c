/*
 * Lists organizations in a paged list, either as a keyword search (type 0, the default) or as the
 * user's own organizations (type 1, with the search bar hidden and the title changed). onCreate
 * clears ApiManager's stored list and page control before the first loadOrganizationList, so
 * paging starts from the beginning. ListPageView then calls hasNextPage and loadPage for further
 * pages, and each request passes the current keyword and type. Response 402 reveals the list and
 * hands the stored organizations to the adapter.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.volunteer.adapter.OrganizationAdapter;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.model.Organization;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

public class OrganizationSearchListActivity extends Activity implements ResponseListener, OnPageLoadListener{
	ApiManager requestManager;
	ProgressBar progressBar;
	TextView noDataView;
	ListPageView listView;
	private List<Organization> organizations;
	private OrganizationAdapter listAdapter;
	ImageView backButton;
	// 搜索页面type类型为0，我的组织type类型为1
	int type;
	private TextView titleView;
	private RelativeLayout searchLayout;
	EditText keywordInput;
	private TextView searchButton;
	/**
	 * The keyword is sent with both the first-page and next-page requests, so later pages use the
	 * same filter as the first.
	 */
	String keyword = "";
	
	/*
	 * 请求响应监听器
	 */
	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 402:
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setProggressBarVisible(false);
			organizations = requestManager.getOrganizationList().getData().getList();
			listAdapter.setOrganizations(organizations);
			// The no-data text is only ever shown here, when the returned list has no entries;
			// this method never hides it again.
			if (organizations.size() == 0) noDataView.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	@Override
	public void loadPage(int pageIndex, int pageSize) {
		listView.setProggressBarVisible(true);
		// The pageIndex and pageSize from the list view are not passed on; which page to load
		// comes from the page control state kept in ApiManager.
		requestManager.loadOrganizationsNextPage(false, ApiManager.appId, keyword, ApiManager.userId, type);
	}
	
	@Override
	public boolean hasNextPage() {
		// A next page of -1 in the page control means there are no more pages, which stops the
		// list view from asking for more.
		return requestManager.getOrganizationListControl().getNextPage() != -1;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_organizationsearch);
		
		// init
		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);
		
		Intent intent = getIntent();
		// A missing "type" extra gives 0, the search mode.
		type = intent.getIntExtra("type", 0);
		
		titleView = (TextView) findViewById(R.id.topTitle);
		searchLayout = (RelativeLayout) findViewById(R.id.searchRelativeLayout);
		if (type == 1) {
			titleView.setText("我的组织");
			searchLayout.setVisibility(View.GONE);
		}
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataView = (TextView) findViewById(R.id.nodata);
		listView = (ListPageView) findViewById(R.id.listView);
		listAdapter = new OrganizationAdapter(this);
		listView.setOnPageLoadListener(this);
		listView.setVisibility(View.GONE);
		listView.setAdapter(listAdapter);
		// Resetting the stored result and giving a new PageControlData makes this screen start
		// from page one rather than continuing an earlier list.
		requestManager.setOrganizationListRes(null);
		requestManager.setOrganizationPageControl(new PageControlData());
		requestManager.loadOrganizationList(false, ApiManager.appId, keyword, ApiManager.userId, type);
		// 返回事件
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new OrganizationSearchBackTouchListener(this));
		
		// 查询事件
		keywordInput = (EditText) findViewById(R.id.keyword);
		searchButton = (TextView) findViewById(R.id.search);
		searchButton.setOnTouchListener(new OrganizationSearchTouchListener(this));
	}
}
