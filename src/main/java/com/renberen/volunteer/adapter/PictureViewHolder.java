/*
 * Caches the image view of one grid cell so recycled cells skip the lookup.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;

public final class PictureViewHolder
{
    public ImageView picture;

    final PictureGridAdapter adapter;

    public PictureViewHolder(PictureGridAdapter pictureGridAdapter)
    {
        adapter = pictureGridAdapter;
    }
}
