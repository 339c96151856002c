/*
 * Holds the single image view of one grid cell for PhotoGridAdapter.
 */
package com.renberen.volunteer.adapter;

import android.widget.ImageView;

class PhotoGridViewHolder {
	final PhotoGridAdapter adapter;
	
	ImageView image;
	
	PhotoGridViewHolder(PhotoGridAdapter adapter){
		this.adapter = adapter;
	}
}
