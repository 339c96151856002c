/*
 * Caches one area row's container and name view so that rebinding skips findViewById.
 */
package com.renberen.volunteer.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class AreaViewHolder
{
    public LinearLayout container;
    public TextView nameView;

    final AreaAdapter adapter;

    public AreaViewHolder(AreaAdapter areaAdapter)
    {
        adapter = areaAdapter;
    }
}
