/*
 * Opens ActivitiesSearchListActivity when the find fragment's activities button is clicked. The
 * intent carries no extras and is started through the fragment.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

/**
 * 活动按钮监听器
 */
class FindActivitiesClickListener implements View.OnClickListener {
    final FindFragment fragment;

    FindActivitiesClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 跳转到活动搜索列表页
        Intent intent = new Intent(fragment.getActivity(), ActivitiesSearchListActivity.class);
        fragment.startActivity(intent);
    }
}
