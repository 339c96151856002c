/*
 * Back-button touch handler for PhotoWallActivity. A press swaps in the pressed image, and a
 * release restores the normal image and finishes the wall.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class PhotoWallBackTouchListener implements View.OnTouchListener{
	
	final PhotoWallActivity activity;
	PhotoWallBackTouchListener(PhotoWallActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		 // Java jumps straight to the matching label, so default only catches other actions.
		 // ACTION_UP has no body and drops out to the restore-and-finish lines below.
		 switch (event.getAction())
		    {
		    default:
		    	return true;
		    case MotionEvent.ACTION_DOWN:
		    	this.activity.backButton.setBackgroundResource(R.drawable.back_press);
		    	return true;
		    case MotionEvent.ACTION_UP:
		    }
		    this.activity.backButton.setBackgroundResource(R.drawable.back_normal);
		    this.activity.finish();
		    // Every action returns true, so the view keeps receiving the gesture.
		    return true;
	}
}
