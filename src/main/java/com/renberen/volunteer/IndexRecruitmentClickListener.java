/*
 * Switches the index fragment's activity tabs to recruitment. resetTabs runs first, then this tab
 * gets the pressed background and blue text, and a new RecruitmentActivitiesListFragment replaces
 * what fills R.id.content.
 */
package com.renberen.volunteer;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 招募按钮监听器
 */
class IndexRecruitmentClickListener implements View.OnClickListener {
    final IndexFragment fragment;

    IndexRecruitmentClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 重置所有按钮的显示样式
        fragment.resetTabs();

        // 招募按钮变为选中样式
        fragment.recruitmentTab.setBackgroundResource(R.drawable.index_activities_press);
        fragment.recruitmentTab.setTextColor(fragment.getResources().getColor(R.color.blue));

        // 显示招募活动列表界面
        FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, new RecruitmentActivitiesListFragment());
        fragmentTransaction.commit();
    }
}
