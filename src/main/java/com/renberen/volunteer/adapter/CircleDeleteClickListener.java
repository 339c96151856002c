/*
 * Asks for confirmation before a circle is deleted. A tap opens an alert dialog whose positive
 * button passes the circle to CircleDeleteConfirmListener and whose negative button does nothing
 * further.
 */
package com.renberen.volunteer.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.renberen.volunteer.model.Circle;

class CircleDeleteClickListener implements View.OnClickListener
{
    private final Circle circle;

    final CircleAdapter adapter;

    CircleDeleteClickListener(CircleAdapter circleAdapter, Circle circle)
    {
        adapter = circleAdapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v)
    {
        // Built on the adapter's activity because an alert dialog needs an activity context.
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.activity);

        dialog.setMessage("确定删除该圈子吗？")
                .setPositiveButton("确定", new CircleDeleteConfirmListener(this, circle))
                .setNegativeButton("取消", new CircleDeleteCancelListener(this)).show();
    }
}
