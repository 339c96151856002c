/*
 * Handles MainActivity's profile tab. When ApiManager.userId is empty it only opens LoginActivity.
 * Otherwise it updates the header and tab highlight the same way the other tabs do, and picks the
 * content fragment from ApiManager.userType.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class MyTabClickListener implements View.OnClickListener {

	final MainActivity activity;

	MyTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// With an empty userId the tab bar and content stay as they were; only the login screen
		// opens on top.
		if (ApiManager.userId.equals("")) {
			// 显示登录页面
			activity.startActivity(new Intent(activity, LoginActivity.class));

		} else {
			activity.leftButton.setVisibility(View.GONE);
			activity.topTitle.setText("我 的");
			activity.areaLayout.setVisibility(View.GONE);
			activity.leftDropdown.setVisibility(View.GONE);

			activity.selected = true;
			// The reset runs before the highlight so this tab ends up orange.
			activity.resetTabColors();
			activity.myIcon.setBackgroundResource(R.drawable.my_press);
			activity.myText.setTextColor(activity.getResources().getColor(R.color.orange));

			// userType "1" selects OrganizationMyFragment; any other value, including an empty
			// one, selects MyFragment.
			if (ApiManager.userType.equals("1")) {
				FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
				fragmentTransaction.replace(R.id.content, new OrganizationMyFragment());
				fragmentTransaction.commit();
			} else {
				FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
				fragmentTransaction.replace(R.id.content, new MyFragment());
				fragmentTransaction.commit();
			}
		}
	}
}
