/*
 * When the touched view is released, asks the activity to show its managed dialog with id 1; down
 * events are consumed without action.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class InfoEditShowDialogListener implements View.OnTouchListener {

	final InfoEditActivity activity;

	InfoEditShowDialogListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// 获得事件类型
		int eventAction = event.getAction();

		switch (eventAction) {
		// 若为抬起动作触发事件
		case MotionEvent.ACTION_UP:
			// An exception from showing the dialog is printed and dropped, so the touch still
			// counts as handled.
			try {
				activity.showDialog(1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

		// 返回真代表此事件已经处理
		return true;
	}

}
