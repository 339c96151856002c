/*
 * Shows a paged list of underway activities. onCreateView registers the fragment with the shared
 * ApiManager under request id 203, clears any earlier list and paging state, and asks for the
 * first page while a spinner shows. Each response with id 203 swaps the spinner for the list,
 * hides the footer loading icon and gives the adapter the list ApiManager now holds. The list view
 * calls loadPage as this fragment's page listener to fetch further pages, and hasNextPage reads
 * ApiManager's paging control.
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

/**
 * 正在进行的活动列表
 */
public class UnderwayActivitiesListFragment extends Fragment implements ResponseListener, OnPageLoadListener {

	/**
	 * Shared singleton; the list and paging state it holds are reset in onCreateView before the
	 * first load.
	 */
	private ApiManager apiManager;
	private ActivitiesAdapter adapter;
	private ProgressBar progressBar;
	private ListPageView listView;
	/**
	 * Holds the list last handed to the adapter.
	 */
	private List<Activities> activities;

	/**
	 * 加载下一页
	 */
	@Override
	public void loadPage(int start, int size) {
		// 滚动到最底部时触发回调，显示“加载中”图标
		listView.setProggressBarVisible(true);
		// start and size are not used; the next page is chosen from the paging state kept in
		// ApiManager.
		apiManager.loadUnderwayActivitiesNextPage(true, ApiManager.appId);
	}

	/**
	 * 接受消息
	 */
	@Override
	public void onResponse(short requestId)
	{
		switch(requestId)
		{
		// Responses with any other id are ignored.
		case 203 :{
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			listView.setProggressBarVisible(false);
			
			// The adapter gets the list ApiManager holds after this response.
			activities = apiManager.getUnderwayActivitiesList().getData().getList();
			
			adapter.setActivities(activities);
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
		// A nextPage of -1 marks that no further page is available.
		return apiManager.getUnderwayActivitiesControl().getNextPage() != -1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// 装载页面
		View view = inflater.inflate(R.layout.frame_list, null);

		// 初始化API访问管理类
		apiManager = ApiManager.getInstance();
		// Registers this fragment as the response listener, together with request id 203, which
		// onResponse handles.
		apiManager.init(getActivity(), this, (short) 203);

		// 提示信息控件
		progressBar = (ProgressBar)view.findViewById(R.id.progressBar);

		// 列表控件
		listView = (ListPageView)view.findViewById(R.id.listView);
		adapter = new ActivitiesAdapter(getActivity());
		listView.setOnPageLoadListener(this);
		
		// 初始不显示列表控件
		listView.setVisibility(View.GONE);
		// The adapter is attached while the list is still hidden, so the spinner shows until the
		// first response.
		listView.setAdapter(adapter);

		// Clearing the old list and installing a new PageControlData makes loading begin at the
		// first page instead of continuing earlier state.
		apiManager.setUnderwayActivitiesList(null);
		apiManager.setUnderwayActivitiesControl(new PageControlData());

		// 加载活动列表
		apiManager.loadUnderwayActivities(true, ApiManager.appId);

		return view;
	}
}
