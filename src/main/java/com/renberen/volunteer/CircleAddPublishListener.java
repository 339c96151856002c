/*
 * Publishes a circle post from CircleAddActivity. The text is stored on the activity and checked,
 * then the post goes out either directly with no images or through PublishImagesThread, which
 * uploads the selected images first.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.Toast;

import com.renberen.volunteer.request.ApiManager;

class CircleAddPublishListener implements View.OnClickListener {
    final CircleAddActivity activity;

    CircleAddPublishListener(CircleAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postContent=activity.contentEdit.getText().toString();

        // Whitespace-only text counts as empty: the toast is shown, nothing is sent, and the send
        // button stays enabled.
        if (activity.postContent.trim().length() == 0) {
            Toast.makeText(activity, "请输入要发表的内容", Toast.LENGTH_SHORT).show();
        } else {
            // 禁用发送按钮
            activity.sendButton.setEnabled(false);

            if (activity.selectedPaths.size() == 0) {
                // 没有图片，直接发表信息
                activity.apiClient.publishCircle(ApiManager.infoId, activity.postContent, "");
            } else {
                // 开启异步线程上传图片并发表信息
                new PublishImagesThread(this).start();
            }
        }
    }
}
