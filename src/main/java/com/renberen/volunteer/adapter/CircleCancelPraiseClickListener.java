/*
 * Withdraws the current user's praise on one circle. It stores the ApiManager instance in the
 * adapter's requestManager, registers the adapter for the reply, then sends cancelPraise with
 * ApiManager.infoId and the circle id.
 */
package com.renberen.volunteer.adapter;

import android.view.View;

import com.renberen.volunteer.model.Circle;
import com.renberen.volunteer.request.ApiManager;

class CircleCancelPraiseClickListener implements View.OnClickListener
{
    final CircleAdapter adapter;
    private final Circle circle;

    CircleCancelPraiseClickListener(CircleAdapter circleAdapter, Circle circle)
    {
        adapter = circleAdapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v)
    {
        adapter.requestManager = ApiManager.getInstance();
        // init comes before the request so that the reply reaches CircleAdapter.onResponse.
        adapter.requestManager.init(adapter.activity, adapter);
        adapter.requestManager.cancelPraise(ApiManager.infoId, circle.getId());
    }
}
