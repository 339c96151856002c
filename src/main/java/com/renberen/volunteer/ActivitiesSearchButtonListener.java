/*
 * Runs a fresh activity search when the search button is released. It hides the soft keyboard,
 * stores the typed keyword on the activity, and shows the progress bar while hiding the
 * empty-result text and the list. It then clears the previous results and page control and asks
 * the request manager to load with the new keyword. All state it touches lives on the
 * ActivitiesSearchListActivity it is given, so those views and the request manager must exist
 * before the first touch.
 */
package com.renberen.volunteer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.model.response.PageControlData;

/**
 * 搜索按钮监听器
 */
class ActivitiesSearchButtonListener implements View.OnTouchListener {
    final ActivitiesSearchListActivity activity;

    ActivitiesSearchButtonListener(ActivitiesSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP starts a search. Returning true for every event consumes the gesture, so
        // no click listener on the same view fires.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 收回输入法
                View focusView = activity.getWindow().peekDecorView();
                if (focusView != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }

                // 记录搜索关键字
                activity.keyword = activity.keywordEdit.getText().toString();

                // 显示进度条
                activity.progressBar.setVisibility(View.VISIBLE);
                // 隐藏没有结果的提示和结果列表
                activity.noDataText.setVisibility(View.GONE);
                activity.listView.setVisibility(View.GONE);

                // 重置数据
                activity.requestManager.setActivitySearchList(null);
                // A new PageControlData replaces the old one so paging starts over for the new
                // keyword instead of continuing the previous search.
                activity.requestManager.setSearchPageControl(new PageControlData());

                // 请求数据
                activity.requestManager.loadActivitySearchList(false, ApiManager.appId, activity.keyword, ApiManager.userId, activity.type);
                break;
        }
        return true;
    }
}
