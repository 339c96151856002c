/*
 * Switches the index fragment's activity tabs to "all". resetTabs runs first, then this tab gets
 * the pressed background and blue text, and a new AllActivitiesListFragment replaces what fills
 * R.id.content.
 */
package com.renberen.volunteer;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 全部活动按钮监听器
 */
class IndexAllActivitiesClickListener implements View.OnClickListener {
    final IndexFragment fragment;

    IndexAllActivitiesClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 重置所有按钮的显示样式
        fragment.resetTabs();

        // 全部活动按钮变为选中样式
        fragment.allTab.setBackgroundResource(R.drawable.index_activities_press);
        fragment.allTab.setTextColor(fragment.getResources().getColor(R.color.blue));

        // 显示全部活动列表界面
        FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, new AllActivitiesListFragment());
        fragmentTransaction.commit();
    }
}
