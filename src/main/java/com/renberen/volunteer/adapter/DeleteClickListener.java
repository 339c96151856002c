/*
 * Shows a confirmation dialog when a message's delete icon is tapped, passing the tapped
 * information to InformationConfirmListener for the positive button and this listener to
 * CancelListener for the negative one.
 */
package com.renberen.volunteer.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.renberen.volunteer.model.Information;

class DeleteClickListener implements View.OnClickListener {
	 private final Information information;
	 final InformationAdapter adapter;
	 DeleteClickListener(InformationAdapter adapter,Information information) {
		 this.adapter = adapter;
		 this.information=information;
	 }

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.fragment.getActivity()).setMessage("确定删除该消息吗？")
		.setPositiveButton("确定", new InformationConfirmListener(this,information)).setNegativeButton("取消", new CancelListener(this)).show();

	}

}
