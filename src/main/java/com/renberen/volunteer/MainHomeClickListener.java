/*
 * Click handler that returns MainActivity to its index tab by calling showIndexTab.
 */
package com.renberen.volunteer;

import android.view.View;

class MainHomeClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainHomeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 显示主页面
		activity.showIndexTab();
	}
}
