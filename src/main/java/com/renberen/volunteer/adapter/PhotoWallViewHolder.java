/*
 * Holds the image and checkbox views of one photo wall cell for PhotoWallAdapter.
 */
package com.renberen.volunteer.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

class PhotoWallViewHolder {
	
	final PhotoWallAdapter adapter;
	
	ImageView image;
	
	CheckBox checkBox;
	
	PhotoWallViewHolder(PhotoWallAdapter adapter){
		this.adapter = adapter;
	}
}
