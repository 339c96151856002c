package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renberen.volunteer.common.AlbumFolder;

import java.util.ArrayList;

class PhotoAlbumItemClickListener implements AdapterView.OnItemClickListener{

	final PhotoAlbumActivity activity;
	private final ArrayList<AlbumFolder> albums;
	
	PhotoAlbumItemClickListener(PhotoAlbumActivity activity, ArrayList<AlbumFolder> albums)
	{
		this.activity = activity;
		this.albums = albums;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		 Intent intent = new Intent(activity, PhotoWallActivity.class);
		    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		    if (position == 0) {
		      intent.putExtra("code", 200);
		    } else {
		      intent.putExtra("code", 100);
		      intent.putExtra("folderPath", this.albums.get(position).getDirPath());
		    }
		    activity.startActivity(intent);
		    // The wall is brought to front over this list, so the list closes; otherwise closing
		    // the wall would show this list again instead of the screen that opened the wall.
		    activity.finish();
	}
}
