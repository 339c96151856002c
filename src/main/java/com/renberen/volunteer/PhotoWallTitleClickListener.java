package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

/**
 * Opens the album list; the folder picked there comes back through PhotoWallActivity.onNewIntent.
 */
class PhotoWallTitleClickListener implements View.OnClickListener {

	final PhotoWallActivity activity;

	PhotoWallTitleClickListener(PhotoWallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PhotoAlbumActivity.class));
	}
}
