/*
 * Switches the index fragment's activity tabs to underway. resetTabs runs first, then this tab
 * gets the pressed background and blue text, and a new UnderwayActivitiesListFragment replaces
 * what fills R.id.content.
 */
package com.renberen.volunteer;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 进行中活动按钮监听器
 */
class IndexUnderwayClickListener implements View.OnClickListener {
    final IndexFragment fragment;

    IndexUnderwayClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 重置所有按钮的显示样式
        fragment.resetTabs();

        // 进行中活动按钮变为选中样式
        fragment.underwayTab.setBackgroundResource(R.drawable.index_activities_press);
        fragment.underwayTab.setTextColor(fragment.getResources().getColor(R.color.blue));

        // 显示进行中活动列表界面
        FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, new UnderwayActivitiesListFragment());
        fragmentTransaction.commit();
    }
}
