/*
 * Holds the single text view of a comment row so recycled rows skip the lookup.
 */
package com.renberen.volunteer.adapter;

import android.widget.TextView;

public final class CommentViewHolder
{
    public TextView contentView;

    final CommentAdapter adapter;

    public CommentViewHolder(CommentAdapter commentAdapter)
    {
        adapter = commentAdapter;
    }
}
