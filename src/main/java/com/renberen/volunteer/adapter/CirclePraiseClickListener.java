/*
 * Praises one circle for the current user. It stores the ApiManager instance in the adapter's
 * requestManager, registers the adapter as reply listener, then sends praise with
 * ApiManager.infoId and the circle id.
 */
package com.renberen.volunteer.adapter;

import android.view.View;

import com.renberen.volunteer.model.Circle;
import com.renberen.volunteer.request.ApiManager;

class CirclePraiseClickListener implements View.OnClickListener
{
    final CircleAdapter adapter;
    private final Circle circle;

    CirclePraiseClickListener(CircleAdapter circleAdapter, Circle circle)
    {
        adapter = circleAdapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v)
    {
        adapter.requestManager = ApiManager.getInstance();
        adapter.requestManager.init(adapter.activity, adapter);
        adapter.requestManager.praise(ApiManager.infoId, circle.getId());
    }
}
