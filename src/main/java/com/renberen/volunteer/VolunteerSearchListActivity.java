/*
 * Screen listing volunteers from the shared ApiManager, with a back button and a keyword search
 * bar. onCreate reads isAdd, type and the wjId extra from the intent and adjusts the title and
 * search bar. It then resets ApiManager's volunteer list and paging and loads the first page.
 * Responses with id 302 reveal the list, hand it to VolunteerAdapter and show the no-data text
 * when it is empty. loadPage fetches later pages as the list view's page listener. refresh starts
 * over from the first page with the current keyword and parentId.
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

import com.renberen.volunteer.adapter.RefreshListener;
import com.renberen.volunteer.adapter.VolunteerAdapter;
import com.renberen.volunteer.model.Volunteer;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.widget.ListPageView;
import com.renberen.volunteer.widget.OnPageLoadListener;

import java.util.List;

/**
 * 志愿者列表
 */
public class VolunteerSearchListActivity extends Activity implements RefreshListener, ResponseListener, OnPageLoadListener {

	private VolunteerAdapter adapter;
	
	ImageView backButton;
	EditText keywordInput;
	private TextView searchButton;
	TextView noDataView;
	ProgressBar progressBar;
	ListPageView listView;
	/**
	 * Starts empty and is passed to every load, including the one made in onCreate.
	 */
	String keyword = "";
	/**
	 * Replaced in onCreate by the intent's wjId extra, which is null when that extra is absent.
	 */
	String parentId = "";
	
	/**
	 * 1 switches the title to the add-friend text.
	 */
	private int isAdd;
	private TextView titleText;
	/**
	 * Read from the intent; 2 hides the search bar, and the value is also passed to the adapter
	 * and to each load.
	 */
	int type;

	ApiManager apiManager;
	private List<Volunteer> volunteers;
	private RelativeLayout searchLayout;
	
	/**
	 * 加载下一页
	 */
	@Override
	public void loadPage(int start, int size) {
		// 滚动到最底部时触发回调，显示“加载中”图标
		listView.setProggressBarVisible(true);
		
		
		// start and size are unused; paging state lives in ApiManager.
		apiManager.loadVolunteersNextPage(false, keyword, parentId,type,ApiManager.infoId);
	}  

	/**
	 * 接受消息
	 */
	@Override
	public void onResponse(short requestId)
	{
		switch(requestId)
		{
		case 302 : {
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			listView.setProggressBarVisible(false);

			// The adapter is given the list ApiManager holds after this response.
			volunteers = apiManager.getVolunteerList().getData().getList();

			adapter.setVolunteers(volunteers);
			
			// An empty result shows the no-data text alongside the empty list.
			if(volunteers.size() == 0) {
				noDataView.setVisibility(View.VISIBLE);
			}
			
			break;
		}
		default : break;
		}
	}

	/**
	 * 是否还有下一页
	 */
	@Override
	public boolean hasNextPage() {
		// A nextPage of -1 means there is no further page to load.
		return apiManager.getVolunteerListControl().getNextPage() != -1;
	}

	/**
	 * 刷新
	 */
	@Override
	public void refresh() {
		// Registers this activity with the shared ApiManager again, then resets the list and
		// paging so the reload begins at the first page.
		apiManager.init(this,this);
		apiManager.setVolunteerList(null);
		apiManager.setVolunteerListControl(new PageControlData());
		apiManager.loadVolunteers(false, keyword, parentId,type,ApiManager.infoId);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_volunteersearch);
		
		apiManager = ApiManager.getInstance();
		apiManager.init(this,this);
		
		// A missing extra gives 0 for isAdd and type.
		isAdd = getIntent().getIntExtra("isAdd", 0);
		type = getIntent().getIntExtra("type", 0);
		parentId = getIntent().getStringExtra("wjId");
		
		titleText = (TextView)findViewById(R.id.topTitle);
		searchLayout = (RelativeLayout)findViewById(R.id.searchRelativeLayout);
		
		if(type == 2) {
			titleText.setText("组织成员");
			searchLayout.setVisibility(View.GONE);
		}
		
		// Checked after type, so isAdd 1 sets the title even when type is 2.
		if(isAdd == 1) {
			titleText.setText("添加好友");
		}
		
		// 提示信息控件
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		noDataView = (TextView)findViewById(R.id.nodata);
		// 列表控件
		listView = (ListPageView)findViewById(R.id.listView);
		adapter = new VolunteerAdapter(this, type);
		listView.setOnPageLoadListener(this);
		
		// 初始不显示列表控件
		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		apiManager.setVolunteerList(null);
		// A fresh PageControlData makes this load the first page instead of continuing an earlier
		// list.
		apiManager.setVolunteerListControl(new PageControlData());
		// Loading starts before the back and search buttons are wired, with keyword still empty.
		apiManager.loadVolunteers(false, keyword, parentId, type,ApiManager.infoId);
		
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new VolunteerSearchBackListener(this));
		
		// 检索关键字
		keywordInput = (EditText) findViewById(R.id.keyword);
		searchButton = (TextView) findViewById(R.id.search);
		searchButton.setOnTouchListener(new VolunteerSearchButtonListener(this));
	}
}
