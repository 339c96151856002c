/*
 * Opens the full-screen picture pager at the tapped picture, passing every picture in the grid
 * along with the tapped index.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.PictureViewPagerActivity;

import java.util.ArrayList;

class PictureClickListener implements View.OnClickListener
{
    final PictureGridAdapter adapter;
    private final int position;

    PictureClickListener(PictureGridAdapter pictureGridAdapter, int position)
    {
        adapter = pictureGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The adapter holds a plain List, which CircleAdapter fills from Arrays.asList, while
        // putStringArrayListExtra requires an ArrayList, so the entries are copied.
        ArrayList<String> pictures = new ArrayList<String>();

        for(String picture:adapter.pictures)
        {
            pictures.add(picture);
        }

        Intent intent = new Intent(adapter.activity, PictureViewPagerActivity.class);
        intent.putStringArrayListExtra("list", pictures);
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
    }
}
