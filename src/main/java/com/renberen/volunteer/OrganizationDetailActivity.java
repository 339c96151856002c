/*
 * Shows one organization's details and lets the user join or leave it, using the shared ApiManager
 * instance, which reports finished requests through onResponse with a numeric request id. onCreate
 * registers this activity as the listener, hides the content behind a progress layout and requests
 * the organization named by the "id" intent extra. For a logged-in user whose type is not "1", it
 * also requests recommended organizations into a grid. Response 404 fills the detail views and
 * sets the join button label, and 403 fills the grid. Responses 303 and 304 report join or quit
 * results and, on success, reload the organization so a new 404 updates the button.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.adapter.RecommendOrganizationAdapter;
import com.renberen.volunteer.common.image.ImageLoader2;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.display.DeviceUtil;
import com.renberen.volunteer.model.Organization;

import java.util.List;

public class OrganizationDetailActivity extends Activity implements ResponseListener {
	ApiManager requestManager;
	String organizationId;
	ImageView backButton;
	
	private RelativeLayout progressLayout;
	private LinearLayout contentLayout;
	
	private ImageView picView;
	private TextView nameView;
	private TextView summaryView;
	private TextView codeView;
	private TextView typeView;
	private TextView setupDateView;
	private TextView volunteerCountView;
	private TextView contactView;
	private TextView telView;
	private TextView staffCountView;
	private TextView joinedCountView;
	private TextView sourceView;
	private TextView areaView;
	
	TextView joinButton;
	Organization organization;
	
	private LinearLayout recommendLayout;
	private GridView recommendGrid;
	private RecommendOrganizationAdapter recommendAdapter;
	private ProgressBar progressBar;
	private List<Organization> organizations;
	
	/*
	 * 请求响应监听器
	 */
	@Override
	public void onResponse(short requestId) {
		// Each case reads the result ApiManager stored for that request id, so the getter must
		// match the case it is used in.
		switch (requestId) {
		case 404:
			progressLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			organization = requestManager.getOrganization().getData();
			// The picture is a square one fifth of the screen width, using integer division; for
			// example, a 1080 px wide screen gives 1080 * 1 / 5 = 216 px.
			int imageSize = DeviceUtil.getScreenWidth(this) * 1 / 5;
			picView.setLayoutParams(new LinearLayout.LayoutParams(imageSize,imageSize));
			ImageLoader2.loadImage(this, picView, organization.getPicUrl(), imageSize, imageSize);
			nameView.setText(organization.getOrganizationcname());
			summaryView.setText(organization.getSummary());
			codeView.setText(organization.getOrganizationcode());
			typeView.setText(organization.getOrganizationtype());
			setupDateView.setText(organization.getSetupDate());
			volunteerCountView.setText(organization.getZyznum()+"人");
			contactView.setText(organization.getLxr());
			telView.setText(organization.getTel());
			staffCountView.setText(organization.getZzrynum()+"人");
			joinedCountView.setText(organization.getJzrynum()+"人");
			sourceView.setText(organization.getFwly());
			areaView.setText(organization.getAreaAllName());
			// The button is looked up and given a new touch listener on every 404 response,
			// including the reloads after join or quit, so the latest listener replaces the
			// earlier one.
			joinButton = (TextView) findViewById(R.id.join);
			if (ApiManager.userType.equals("1")) {
				joinButton.setVisibility(View.GONE);
			}
			joinButton.setOnTouchListener(new OrganizationDetailActionTouchListener(this));
			// The label depends on the membership state only when a user id is set. The four
			// checks are separate ifs but test one value, so at most one matches. A state outside
			// 0–3 keeps the layout's label, and only state 0 changes the enabled flag.
			if (!ApiManager.userId.equals("")) {
				if (organization.getShifyjr() == 0) {
					joinButton.setText("待审核");
					joinButton.setEnabled(false);
				} if (organization.getShifyjr() == 1) {
					joinButton.setText("退出");
				} if (organization.getShifyjr() == 2) {
					joinButton.setText("审核不通过");
				} if (organization.getShifyjr() == 3) {
					joinButton.setText("我要加入");
				}
			}
			break;
		case 403:
			// progressBar and recommendAdapter are assigned only in onCreate's else branch, so
			// this case relies on the recommendation request having been made there.
			progressBar.setVisibility(View.GONE);
			organizations = requestManager.getRecommendOrganizations().getData();
			recommendAdapter.setOrganizations(organizations);
			break;
		case 303:
			Toast.makeText(this, requestManager.getJoinRes().getMessage(), Toast.LENGTH_SHORT).show();
			// A result of 1 counts as success. The reload uses the same arguments as onCreate, and
			// its 404 response refreshes the join button.
			if (requestManager.getJoinRes().getResult() == 1) {
				requestManager.loadOrganization(false, organizationId, ApiManager.userId);
			}
			break;
		case 304:
			Toast.makeText(this, requestManager.getQuitRes().getMessage(), Toast.LENGTH_SHORT).show();
			if (requestManager.getQuitRes().getResult() == 1) {
				requestManager.loadOrganization(false, organizationId, ApiManager.userId);
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.organization_detail);
		
		// init
		requestManager = ApiManager.getInstance();
		// init is called before any load so that ApiManager's responses for these requests reach
		// this activity's onResponse.
		requestManager.init(this, this);
		organizationId = getIntent().getStringExtra("id");
		
		progressLayout = (RelativeLayout) findViewById(R.id.progressBarRelativeLayout);
		progressLayout.setVisibility(View.VISIBLE);
		contentLayout = (LinearLayout) findViewById(R.id.contentLinearLayout);
		contentLayout.setVisibility(View.GONE);
		picView = (ImageView) findViewById(R.id.pic);
		nameView = (TextView) findViewById(R.id.organizationcname);
		summaryView = (TextView) findViewById(R.id.summary);
		codeView = (TextView) findViewById(R.id.organizationcode);
		typeView = (TextView) findViewById(R.id.organizationtype);
		setupDateView = (TextView) findViewById(R.id.setupDate);
		volunteerCountView = (TextView) findViewById(R.id.zyznum);
		contactView = (TextView) findViewById(R.id.lxr);
		telView = (TextView) findViewById(R.id.tel);
		staffCountView = (TextView) findViewById(R.id.zzrynum);
		joinedCountView = (TextView) findViewById(R.id.jzrynum);
		sourceView = (TextView) findViewById(R.id.fwly);
		areaView = (TextView) findViewById(R.id.areaAllName);
		requestManager.loadOrganization(false, organizationId, ApiManager.userId);
		
		recommendLayout = (LinearLayout) findViewById(R.id.recommendOrganizationLinearLayout);
		// Recommendations are skipped when no user id is set or the user type is "1". In that case
		// the views used by response 403 stay unassigned.
		if (ApiManager.userId.equals("") || ApiManager.userType.equals("1")) {
			recommendLayout.setVisibility(View.GONE);
		} else {
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			recommendGrid = (GridView) findViewById(R.id.gridView);
			recommendAdapter = new RecommendOrganizationAdapter(this);
			recommendGrid.setAdapter(recommendAdapter);
			requestManager.loadRecommendOrganizations(true, ApiManager.userId);
		}
		
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new OrganizationDetailBackTouchListener(this));
	}
 
}
