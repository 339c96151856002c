/*
 * Send action of the message compose screen: rejects blank text, otherwise locks the send button
 * and either sends at once or hands the work to SendImagesThread when images are attached.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.Toast;

import com.renberen.volunteer.request.ApiManager;

class InfoAddSendClickListener implements View.OnClickListener {

	final InformationAddActivity activity;

	InfoAddSendClickListener(InformationAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Kept on the activity because SendImagesThread reads the text from there later.
		activity.messageText = activity.contentEdit.getText().toString();

		// 如果输入的内容为空
		if (activity.messageText.trim().length() == 0) {
			Toast.makeText(activity, "请输入消息内容", Toast.LENGTH_SHORT).show();
		} else {
			// Disabled before sending so further taps cannot submit again; nothing in this
			// listener turns it back on.
			activity.sendButton.setEnabled(false);

			// 即时通信消息提交
			if (activity.imagePaths.size() == 0) {
				// 调用API发送消息
				activity.manager.sendInformation(activity.acceptorId, ApiManager.infoId, activity.messageText, "");
			} else {
				// Image uploads run off the UI thread, and that thread sends the message itself
				// once they finish.
				new SendImagesThread(this).start();
			}
		}
	}
}
