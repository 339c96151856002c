/*
 * Opens OrganizationSearchListActivity when the find fragment's organization button is clicked.
 * The intent carries no extras and is started through the fragment.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

/**
 * 组织机构按钮监听器
 */
class FindOrganizationClickListener implements View.OnClickListener {
    final FindFragment fragment;

    FindOrganizationClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 跳转到组织机构搜索列表界面
        Intent intent = new Intent(fragment.getActivity(), OrganizationSearchListActivity.class);
        fragment.startActivity(intent);
    }
}
