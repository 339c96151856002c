/*
 * When the area field is released, opens AreaListActivity for a result, which comes back to
 * InfoEditActivity under request code 102.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class AreaTouchListener implements View.OnTouchListener {

	final InfoEditActivity activity;
	
	AreaTouchListener(InfoEditActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 获得事件类型
		int eventAction = event.getAction();
		
		// Down events are ignored but still consumed, so the release reaches this listener.
		switch (eventAction) {
		// 若为抬起动作触发事件
		case MotionEvent.ACTION_UP:
			activity.startActivityForResult(new Intent(activity, AreaListActivity.class), 102);
			break;

		default:
			break;
		}
		
		// 返回真代表此事件已经处理
		return true;
	}
}
