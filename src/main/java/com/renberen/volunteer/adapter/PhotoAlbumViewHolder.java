/*
 * Holds the cover image and label views of one album row for PhotoAlbumAdapter.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoAlbumViewHolder {
	final PhotoAlbumAdapter adapter;
	
	ImageView image;
	TextView pathView;
	
	PhotoAlbumViewHolder(PhotoAlbumAdapter adapter){
		this.adapter = adapter;
	}
}
