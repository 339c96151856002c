/*
 * Shows a circle's pictures as square thumbnails in a grid. setPictures stores the picture
 * addresses and rebinds, and getView loads each one with the image loader. Each cell gets a
 * PictureClickListener that opens the pager at that cell; the listener reads pictures and activity
 * directly, so both fields are package-visible.
 */
package com.renberen.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;

import java.util.List;

public class PictureGridAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    List<String> pictures;

    Activity activity;

    public PictureGridAdapter(Activity activity)
    {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void setPictures(List<String> pictures)
    {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Returns 0 until setPictures supplies a list.
        return pictures!=null? pictures.size():0;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // The holder is created once per inflated cell and reused from the tag when the cell is
        // recycled.
        View view = convertView;
        PictureViewHolder viewHolder;

        if(view == null)
        {
            view = inflater.inflate(R.layout.grid_item, null);

            viewHolder = new PictureViewHolder(this);

            viewHolder.picture = (ImageView)view.findViewById(R.id.picture);

            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (PictureViewHolder)view.getTag();
        }

        String picture = pictures.get(position);

        ImageLoader imageLoader = ImageLoader.getInstance();
        // Uses the same loader options as the circle avatar: exact stretch scaling with disk
        // caching.
        DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheOnDisc(true).build();
        imageLoader.displayImage(picture, viewHolder.picture, options);

        // Each cell is a square three tenths of the screen width: on a 1080-pixel screen,
        // 1080*3/10 = 324 pixels.
        int height = StorageHelper.screenWidth*3/10;
        viewHolder.picture.setLayoutParams(new LinearLayout.LayoutParams(height, height));

        // Bound on each call so a recycled cell opens the pager at its current position.
        view.setOnClickListener(new PictureClickListener(this, position));

        return view;
    }
}
