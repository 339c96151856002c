/*
 * Search button of the organization search list. On release it hides the soft keyboard and stores
 * the typed keyword on the activity. It shows the progress bar in place of the list and the empty
 * view, resets the request manager's stored results and paging, and then runs a new organization
 * query for ApiManager.appId, the keyword, ApiManager.userId and the screen's type.
 */
package com.renberen.volunteer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.request.ApiManager;

class OrganizationSearchTouchListener implements View.OnTouchListener
{
    final OrganizationSearchListActivity activity;

    OrganizationSearchTouchListener(OrganizationSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                View view = activity.getWindow().peekDecorView();
                // peekDecorView returns null when the window has no decor view yet, so the
                // keyboard is hidden only when there is a window token to pass.
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                activity.keyword = activity.keywordInput.getText().toString();
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.noDataView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.GONE);
                // A null result list and a new PageControlData make the query start from a fresh
                // paging state, with no earlier results kept.
                activity.requestManager.setOrganizationListRes(null);
                activity.requestManager.setOrganizationPageControl(new PageControlData());
                activity.requestManager.loadOrganizationList(false, ApiManager.appId, activity.keyword, ApiManager.userId, activity.type);
                break;
        }

        return true;
    }
}
