/*
 * Caches every child view of one circle row, found once when the row is inflated, so rebinding a
 * recycled row only updates its contents and listeners.
 */
package com.renberen.volunteer.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.core.widget.ListViewForScrollView;
import com.renberen.core.widget.NoScrollGridView;

public final class CircleViewHolder
{
    public ImageView picture;
    public TextView nameView;
    public TextView timeView;
    public TextView contentView;
    public NoScrollGridView gridView;
    public TextView praiserView;
    public ImageView shareButton;
    public ImageView praiseButton;
    public ImageView commentButton;
    /**
     * Its height is set explicitly by CircleAdapter.fitListViewHeight after each rebind.
     */
    public ListViewForScrollView listView;
    /**
     * Made visible by the comment icon's touch listener.
     */
    public RelativeLayout commentLayout;
    public EditText commentInput;
    public TextView saveButton;
    public TextView deleteButton;

    final CircleAdapter adapter;

    public CircleViewHolder(CircleAdapter circleAdapter)
    {
        adapter = circleAdapter;
    }
}
