/*
 * A new listener is made for each bound circle and keeps that circle, so a click shares the text
 * of the post it was made for, whatever the row shows later.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.model.Circle;

/**
 * Shares the bound circle's text through the system chooser.
 */
class CircleShareClickListener implements View.OnClickListener
{
    final CircleAdapter adapter;
    private final Circle circle;

    CircleShareClickListener(CircleAdapter circleAdapter, Circle circle)
    {
        adapter = circleAdapter;
        this.circle = circle;
    }

    @Override
    public void onClick(View v)
    {
        // The send intent is wrapped in a chooser, so the user picks the target app each time. The
        // adapter's activity field must be set before any click.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, circle.getContent());
        adapter.activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
