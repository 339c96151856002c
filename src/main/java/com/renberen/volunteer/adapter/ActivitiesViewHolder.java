/*
 * Keeps the image and two text views of one activities row, found once, so a recycled row can be
 * refilled without searching its layout again.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one ActivitiesAdapter row.
 */
public final class ActivitiesViewHolder
{
    public ImageView image;
    public TextView nameView;
    public TextView summaryView;

    final ActivitiesAdapter adapter;

    public ActivitiesViewHolder(ActivitiesAdapter activitiesAdapter)
    {
        adapter = activitiesAdapter;
    }
}
