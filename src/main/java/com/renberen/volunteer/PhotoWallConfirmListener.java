/*
 * Confirm-button handler on the photo wall. It hands the checked photo paths back to the caller as
 * result 10, then closes the wall.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class PhotoWallConfirmListener implements View.OnClickListener{
	final PhotoWallActivity activity;
	PhotoWallConfirmListener(PhotoWallActivity activity)
	{
		this.activity = activity;
	}
	
	 public void onClick(View v)
	 {
		   ArrayList<String> paths = this.activity.getCheckedPaths();
		    Intent intent = new Intent();
		    // Code 100 means a list came back and 101 means getCheckedPaths returned null. The
		    // paths extra is added either way.
		    intent.putExtra("code", paths != null ? 100 : 101);
		    intent.putStringArrayListExtra("paths", paths);
		    this.activity.setResult(10, intent);
		    this.activity.finish();
	 }
}
