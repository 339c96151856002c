/*
 * Area picker of the main screen: the area image shows its press drawable on touch down. On
 * release it restores the normal drawable and opens AreaListActivity for a result.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class MainAreaTouchListener implements View.OnTouchListener
{
    final MainActivity activity;

    MainAreaTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.areaPic.setBackgroundResource(R.drawable.area_press);
                break;
            case MotionEvent.ACTION_UP:
                activity.areaPic.setBackgroundResource(R.drawable.area_normal);

                Intent intent = new Intent(activity, AreaListActivity.class);
                // Request code 601 is the value MainActivity receives in onActivityResult when the
                // area list returns.
                activity.startActivityForResult(intent, 601);
                break;
        }

        return true;
    }
}
