/*
 * Drives the add button on the circle list: pressing shows the pressed image, and releasing
 * restores the normal image and opens CircleAddActivity for a result.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 添加按钮监听器
 * 
 */
class CircleListAddListener implements View.OnTouchListener {
	final CircleListActivity activity;

	CircleListAddListener(CircleListActivity listActivity) {
		this.activity = listActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按钮按下
			activity.addButton.setBackgroundResource(R.drawable.add_press);
			break;
		case MotionEvent.ACTION_UP:
			// 按钮释放
			activity.addButton.setBackgroundResource(R.drawable.add_normal);

			// 跳转到发表信息界面
			Intent intent = new Intent(activity, CircleAddActivity.class);
			// Request code 1002 is what lets CircleListActivity tell this screen's result apart in
			// onActivityResult.
			activity.startActivityForResult(intent, 1002);
			break;
		}
		return true;
	}
}
