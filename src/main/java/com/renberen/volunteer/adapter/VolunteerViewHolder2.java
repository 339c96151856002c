package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one ActivitiesAdapter row.
 */
public final class VolunteerViewHolder2
{
    public ImageView image;
    public TextView nameView;
    public TextView summaryView;

    final ActivitiesAdapter adapter;

    public VolunteerViewHolder2(ActivitiesAdapter activitiesAdapter)
    {
        adapter = activitiesAdapter;
    }
}
