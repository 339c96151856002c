/*
 * Opens the activity search list from the index fragment with 3 in the "type" extra.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

/**
 * 活动搜索按钮监听器
 */
class IndexActivitiesSearchClickListener implements View.OnClickListener {
    final IndexFragment fragment;

    IndexActivitiesSearchClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ActivitiesSearchListActivity.class);
        // The find fragment's entry to the same screen sends no type, so this value is what
        // distinguishes the two launches.
        intent.putExtra("type", 3);
        fragment.startActivity(intent);
    }
}
