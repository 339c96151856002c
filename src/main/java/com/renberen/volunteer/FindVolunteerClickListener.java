/*
 * Opens the volunteer search list from the find fragment, passing type 0 and the shared
 * ApiManager.appId under the "wjId" extra.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

/**
 * 志愿者按钮监听器
 */
class FindVolunteerClickListener implements View.OnClickListener {
    final FindFragment fragment;

    FindVolunteerClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 跳转到志愿者搜索列表页
        Intent intent = new Intent(fragment.getActivity(), VolunteerSearchListActivity.class);
        // Both extras are set before startActivity so the new screen finds them in its starting
        // intent.
        intent.putExtra("type", 0);
        intent.putExtra("wjId", ApiManager.appId);
        fragment.startActivity(intent);
    }
}
