/*
 * Back button handler for the profile edit screen: pressing shows the pressed image, and releasing
 * restores the normal image and closes the activity.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class InfoEditBackTouchListener implements View.OnTouchListener {

	final InfoEditActivity activity;

	InfoEditBackTouchListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// 获得事件类型
		int eventAction = event.getAction();

		// Consuming ACTION_DOWN as well is what lets the later ACTION_UP reach this switch.
		switch (eventAction) {
		// 若为按下动作触发事件
		case MotionEvent.ACTION_DOWN: 
			activity.backButton.setBackgroundResource(R.drawable.back_press);
			break;
			
		// 若为抬起动作触发事件
		case MotionEvent.ACTION_UP:
			activity.backButton.setBackgroundResource(R.drawable.back_normal);
			// Any release closes the screen; the touch position is not checked.
			activity.finish();
			break;
			
		default:
			break;
		}

		// 返回真代表此事件已经处理
		return true;
	}
}
