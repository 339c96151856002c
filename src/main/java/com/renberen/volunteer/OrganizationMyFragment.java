/*
 * Shows a summary of the user's own organization and links four menu rows to their click
 * listeners. onCreateView registers the fragment with the shared ApiManager, hides the content
 * until data arrives and requests the organization by ApiManager.infoId. Response 404 reveals the
 * content and fills the avatar, name, volunteer count and area.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.volunteer.common.image.ImageLoader2;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Organization;

public class OrganizationMyFragment extends Fragment implements ResponseListener {
	private RelativeLayout organizationActivitiesButton;
	private RelativeLayout publicityActivitiesButton;
	private RelativeLayout releaseActivitiesButton;
	private RelativeLayout leaguerButton;
	
	private ApiManager requestManager;
	
	private ImageView headView;
	private TextView nameView;
	private TextView volunteerCountView;
	private TextView areaView;
	private Organization organization;
	private RelativeLayout progressLayout;
	private RelativeLayout contentLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because the layout is inflated with a null parent, the root element's XML layout
		// parameters are not applied; the fragment container supplies them when the view is
		// attached.
		View view = inflater.inflate(R.layout.frame_organization_my, null);
		
		// init
		requestManager = ApiManager.getInstance();
		// Registration has to come before loadOrganization so that the 404 response is delivered
		// to this fragment.
		requestManager.init(getActivity(), this);
		
		progressLayout = (RelativeLayout) view.findViewById(R.id.progressBar);
		contentLayout = (RelativeLayout) view.findViewById(R.id.contentRelativeLayout);
		contentLayout.setVisibility(View.GONE);
		headView = (ImageView) view.findViewById(R.id.head);
		nameView = (TextView) view.findViewById(R.id.organizationcname);
		volunteerCountView = (TextView) view.findViewById(R.id.zyznum);
		areaView = (TextView) view.findViewById(R.id.areaAllName);
		// Unlike the detail screen, the organization id here comes from ApiManager.infoId rather
		// than an intent extra.
		requestManager.loadOrganization(true, ApiManager.infoId, ApiManager.userId);
		
		organizationActivitiesButton = (RelativeLayout) view.findViewById(R.id.organizationActivities);
		organizationActivitiesButton.setOnClickListener(new OrganizationActivitiesClickListener(this));
		
		publicityActivitiesButton = (RelativeLayout) view.findViewById(R.id.publicityActivities);
		publicityActivitiesButton.setOnClickListener(new OrganizationPublicityClickListener(this));
		
		releaseActivitiesButton = (RelativeLayout) view.findViewById(R.id.releaseActivities);
		releaseActivitiesButton.setOnClickListener(new OrganizationReleaseClickListener(this));
		
		leaguerButton = (RelativeLayout) view.findViewById(R.id.organizationLeaguer);
		leaguerButton.setOnClickListener(new OrganizationVolunteersClickListener(this));
			
		return view;
	}
	
	/**
	 * 请求响应监听器
	 */
	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 404:
			progressLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			organization = requestManager.getOrganization().getData();
			// The avatar is a square one sixth of StorageHelper.screenWidth, using integer
			// division; for example, a width of 720 gives 120 px.
			int imageSize = StorageHelper.screenWidth * 1 / 6;
			headView.setLayoutParams(new LinearLayout.LayoutParams(imageSize,imageSize));
			ImageLoader2.loadImage(this.getActivity(), headView, organization.getPicUrl(), imageSize, imageSize);
			nameView.setText(organization.getOrganizationcname());
			// Fixed label prefixes are added in front of the count and the area name, so the
			// layout holds only the bare views.
			volunteerCountView.setText("志愿者数："+organization.getZyznum());
			areaView.setText("所属行政区："+organization.getAreaAllName());
			break;
		}
	}
}
