/*
 * Close-button handler for the picture pager: a click finishes the activity reached through the
 * adapter's activity field.
 */
package com.renberen.volunteer;

import android.view.View;

class PictureAdapterCloseListener implements View.OnClickListener{
	final PictureViewPagerActivity.MyAdapter adapter;
	
	PictureAdapterCloseListener(PictureViewPagerActivity.MyAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	 public void onClick(View v)
	 {
		 adapter.activity.finish();
	 }
}
