/*
 * Opens the photo wall screen for a result, so CircleAddActivity receives its outcome in
 * onActivityResult under request code 1.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

/**
 * 选择照片按钮监听器
 */
class CircleAddPhotoClickListener implements View.OnClickListener {
    final CircleAddActivity activity;

    CircleAddPhotoClickListener(CircleAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到照片墙界面
        Intent intent = new Intent(activity, PhotoWallActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
