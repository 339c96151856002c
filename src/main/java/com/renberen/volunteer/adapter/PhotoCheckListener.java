/*
 * Records a photo's checked state when its checkbox changes and tints the photo to match. It
 * relies on PhotoWallAdapter having tagged the checkbox with its position and its image view.
 */
package com.renberen.volunteer.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.renberen.volunteer.R;

class PhotoCheckListener implements CompoundButton.OnCheckedChangeListener{
	final PhotoWallAdapter adapter;

	PhotoCheckListener(PhotoWallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
		// Both tags are set in PhotoWallAdapter.getView before this listener is attached, so they
		// always describe the row being bound.
		Integer position = (Integer) cb.getTag(R.id.tag_first);
		ImageView imageView = (ImageView) cb.getTag(R.id.tag_second);
		// Writing by position keeps the state when the row view is recycled for another photo.
		adapter.checkedStates.put(position, isChecked);
		if (isChecked) {
			imageView.setColorFilter(adapter.context.getResources().getColor(
					R.color.photo_checked_bg));
		} else {
			// Clearing the filter removes the checked tint, so an unchecked photo shows its own
			// colours.
			imageView.setColorFilter(null);
		}
	}
}
