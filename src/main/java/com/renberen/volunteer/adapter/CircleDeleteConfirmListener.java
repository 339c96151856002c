/*
 * Sends the delete request once the user confirms. It reaches the adapter through the delete
 * listener, stores ApiManager in the adapter's requestManager, registers the adapter for the reply
 * and requests deletion by circle id. CircleAdapter.onResponse then shows the message and
 * refreshes the list.
 */
package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

import com.renberen.volunteer.model.Circle;
import com.renberen.volunteer.request.ApiManager;

class CircleDeleteConfirmListener implements android.content.DialogInterface.OnClickListener
{
    private final Circle circle;

    final CircleDeleteClickListener deleteListener;

    CircleDeleteConfirmListener(CircleDeleteClickListener circleDeleteClickListener, Circle circle)
    {
        deleteListener = circleDeleteClickListener;
        this.circle = circle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        deleteListener.adapter.requestManager = ApiManager.getInstance();
        deleteListener.adapter.requestManager.init(deleteListener.adapter.activity, deleteListener.adapter);
        deleteListener.adapter.requestManager.deleteCircle(circle.getId());
    }
}
