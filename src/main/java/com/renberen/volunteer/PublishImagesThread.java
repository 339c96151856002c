/*
 * Uploads each path in the activity's selectedPaths on a background thread and joins the imageUrl
 * of every JSON response into a comma-separated string. It then publishes the post with that
 * string. It reads the postContent and selectedPaths that CircleAddPublishListener set before
 * starting it.
 */
package com.renberen.volunteer;

import com.renberen.volunteer.request.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

class PublishImagesThread extends Thread {
    final CircleAddPublishListener listener;

    PublishImagesThread(CircleAddPublishListener listener) {
        super();
        this.listener = listener;
    }

    public void run() {
        String result = "";

        // 遍历所有选择的图片进行上传
        for (String imagePath : listener.activity.selectedPaths) {
            // 获取服务器返回的图片地址
            String response = listener.activity.uploadImage(imagePath);
            try {
                // A response that is not valid JSON or lacks imageUrl throws JSONException. That
                // image is skipped and the rest still upload.
                JSONObject json = new JSONObject(response);
                // 把返回的图片地址拼接成字符串
                result += json.getString("imageUrl") + ",";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 去掉末尾的逗号
        String imageUrls = result.length() == 0 ? result : result.substring(0, result.lastIndexOf(","));

        // 调用接口发表信息
        listener.activity.apiClient.publishCircle(ApiManager.infoId, listener.activity.postContent, imageUrls);
    }
}
