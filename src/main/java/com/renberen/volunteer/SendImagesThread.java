/*
 * Background thread that uploads each attached image through the activity, joins the returned
 * image URLs with commas, and then sends the message together with them.
 */
package com.renberen.volunteer;

import com.renberen.volunteer.request.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

class SendImagesThread extends Thread {

	final InfoAddSendClickListener listener;

	SendImagesThread(InfoAddSendClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		JSONObject result;
		String imageUrls = "";

		for (String path : listener.activity.imagePaths) {
			try {
				result = new JSONObject(listener.activity.uploadImage(path));
				imageUrls += result.getString("imageUrl") + ",";
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// 去掉末尾的逗号
		if (imageUrls.length() > 0) {
			// Example: uploads returning a and b build "a,b," and this trims it to "a,b"; if no
			// upload succeeds, the string stays empty and the message goes without images.
			imageUrls = imageUrls.substring(0, imageUrls.lastIndexOf(","));
		}

		// 调用API发送消息
		listener.activity.manager.sendInformation(listener.activity.acceptorId, ApiManager.infoId, listener.activity.messageText, imageUrls);
	}
}
