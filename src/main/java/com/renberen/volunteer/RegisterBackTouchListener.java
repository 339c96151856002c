/*
 * Back-button touch handler for the register screen. DOWN shows the pressed image, and UP restores
 * the normal image and finishes RegisterActivity.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class RegisterBackTouchListener implements View.OnTouchListener{
	final RegisterActivity activity;
	RegisterBackTouchListener(RegisterActivity activity)
	{
		this.activity = activity;
	}
	 public boolean onTouch(View v, MotionEvent event)
	    {
	      switch (event.getAction())
	      {
	      case MotionEvent.ACTION_DOWN:
	    	  this.activity.backButton.setBackgroundResource(R.drawable.back_press);
	    	  break;
	      case MotionEvent.ACTION_UP:
	    	  this.activity.backButton.setBackgroundResource(R.drawable.back_normal);
	    	  this.activity.finish();
	    	  break;
	    	  
	      }
	      // All actions are consumed, including moves and cancels, which change nothing.
	      return true;
	    }
}
