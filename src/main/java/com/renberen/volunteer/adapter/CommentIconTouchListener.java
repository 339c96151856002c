/*
 * Gives the comment icon pressed feedback and reveals the comment entry area. A touch down swaps
 * in the pressed image; lifting the finger restores the normal image and makes the layout visible.
 * Returning true consumes every event, so the icon's own click handling never runs.
 */
package com.renberen.volunteer.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renberen.volunteer.R;

class CommentIconTouchListener implements View.OnTouchListener
{
    private final ImageView icon;
    private final RelativeLayout commentLayout;

    final CircleAdapter adapter;

    CommentIconTouchListener(CircleAdapter circleAdapter, ImageView icon, RelativeLayout commentLayout)
    {
        adapter = circleAdapter;
        this.icon = icon;
        this.commentLayout = commentLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                icon.setBackgroundResource(R.drawable.comment_press);
                break;

            case MotionEvent.ACTION_UP:
                icon.setBackgroundResource(R.drawable.comment_normal);

                commentLayout.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }

        return true;
    }
}
